/*
 * Handles the reply to an ACC on/off report download for AccOnOffReportPresenter. An HTTP error
 * hides the progress indicator and shows the error. A reply hides the activity's loader, then
 * either saves the returned string through the activity's file saver, named from "Acc" and the
 * chosen format, or shows the server's error message.
 */
package app.report.export;

import android.text.TextUtils;

import com.dorrimex.elvadex.reports.AccOnOffReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

public class AccOnOffDownloadCallback extends ResultCallback {
    public final AccOnOffReportPresenter presenter;
    /**
     * Format code passed to both the file-name builder and the saver, so the two agree.
     */
    public final int fileFormat;

    public AccOnOffDownloadCallback(AccOnOffReportPresenter presenter, int fileFormat) {
        this.presenter = presenter;
        this.fileFormat = fileFormat;
    }

    @Override
    public void onHttpError(int errorType) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(errorType);
    }

    @Override
    public void onSuccess(Object response) {
        final ApiResponse<String> apiResponse = (ApiResponse<String>) response;
        ((AccOnOffReportActivity)presenter.view).loader.hide();
        if (TextUtils.isEmpty(apiResponse.errorMessage)) {
            AccOnOffReportActivity activity = (AccOnOffReportActivity) presenter.view;
            activity.fileSaver.saveReport(activity, null,
                    apiResponse.result,
                    ReportNames.createReportFileName("Acc", fileFormat),
                    fileFormat, true);
        } else {
            presenter.getActivity();
            ((BaseActivity) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}

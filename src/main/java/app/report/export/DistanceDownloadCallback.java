/*
 * Handles the reply to a distance report download. It hides the activity's loader, then either
 * saves the base64 report through the file saver or shows the server's error message. HTTP
 * failures show the error for the code.
 */
package app.report.export;

import android.text.TextUtils;

import com.dorrimex.elvadex.reports.DistanceReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

public class DistanceDownloadCallback extends ResultCallback {
    public final DistanceReportPresenter presenter;

    public DistanceDownloadCallback(DistanceReportPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        final ApiResponse response = (ApiResponse) result;

        ((DistanceReportActivity) presenter.view).loadingHelper.hide();
        if (TextUtils.isEmpty(response.errorMessage)) {
            DistanceReportActivity view = ((DistanceReportActivity) (presenter.view));
            String base64Report = (String) response.result;
            // Unlike the alarm callbacks, the format is read from the activity's request model
            // when the response arrives. If that model changes after the request is sent, the file
            // name and format used change with it.
            int fileFormat = view.requestModel.getFileFormat();
            String fileName = ReportNames.createReportFileName("Distance", fileFormat);
            view.fileSaver.download(view, null, base64Report, fileName, fileFormat, true);
        } else {
            presenter.getActivity();
            ((BaseActivity) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }
    }

    /**
     * HTTP failures hide the progress indicator and then show the error for the code.
     */
    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(errorCode);
    }
}

/*
 * Handles the reply to an alarm details report download. On success it hides the activity's loader
 * and passes the base64 report to the activity's file saver, under a name built from the requested
 * format. A server error message or an HTTP failure is shown on the presenter's activity instead.
 * The report model is fixed at construction, so the file format follows the request that started
 * the download.
 */
package app.report.export;

import android.text.TextUtils;

import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.reports.AlarmDetailsReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

public class AlarmDetailsDownloadCallback extends ResultCallback {
    public final DownloadReportModel reportModel;
    public final AlarmDetailsReportPresenter presenter;

    public AlarmDetailsDownloadCallback(AlarmDetailsReportPresenter presenter,
                                        DownloadReportModel reportModel) {
        super();
        this.presenter = presenter;
        this.reportModel = reportModel;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;

        // The presenter's view is cast to the alarm details activity, so this callback works only
        // with a presenter whose view is that activity. The loader is hidden before either branch
        // runs.
        AlarmDetailsReportActivity view = ((AlarmDetailsReportActivity) (presenter.view));
        view.loadingHelper.hide();

        // TextUtils.isEmpty is true for both null and "", so a response with no error text counts
        // as success.
        if (TextUtils.isEmpty(response.errorMessage)) {
            // On success the result is read as the report in base64.
            String base64Report = (String) response.result;
            int fileFormat = reportModel.getFileFormat();
            String fileName = ReportNames.createReportFileName("AlarmDetails", fileFormat);
            view.fileSaver.download(view, null, base64Report, fileName, fileFormat, true);
        } else {
            presenter.getActivity();
            ((BaseActivity) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }
    }

    /**
     * HTTP failures hide the progress indicator before showing the error for the code.
     */
    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(errorCode);
    }
}

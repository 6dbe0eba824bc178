/*
 * Ends a moving overview report export when the reply arrives. With no error message it hides the
 * loading helper and gives the returned string to the activity's file downloader, using a
 * "MovingOverview" file name for the chosen format. Any error message is shown as an error toast
 * instead. onHttpError deals with failed requests. The presenter's view is cast to
 * MovingOverviewReportActivity, so it must be one.
 */
package app.report.export;

import android.text.TextUtils;

import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.reports.MovingOverviewReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

public class MovingOverviewExportCallback extends ResultCallback {

    public final MovingOverviewReportPresenter presenter;
    public final DownloadReportModel reportModel;

    public MovingOverviewExportCallback(MovingOverviewReportPresenter presenter, DownloadReportModel reportModel) {
        this.presenter = presenter;
        this.reportModel = reportModel;
    }

    @Override
    public void onSuccess(Object body) {
        // A body that is not an ApiResponse makes this cast throw.
        ApiResponse response = (ApiResponse) body;

        ((MovingOverviewReportActivity) presenter.view).loadingHelper.hide();

        // A null message counts as success here as well as an empty one, since TextUtils.isEmpty
        // accepts null.
        if (TextUtils.isEmpty(response.errorMessage)) {
            String result = (String) response.result;
            int fileFormat = reportModel.getFileFormat();
            MovingOverviewReportActivity activity = (MovingOverviewReportActivity) presenter.view;
            // The format code from reportModel sets both the generated file name and the format
            // the downloader is told to use.
            activity.fileDownloader.downloadFile(activity, null, result,
                    ReportNames.getFileName("MovingOverview", fileFormat), fileFormat, true);
            return;
        }
        presenter.getActivity();
        ((BaseActivity) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
    }

    /**
     * A transport failure hides the progress indicator, then reports the HTTP error code.
     */
    @Override
    public void onHttpError(int httpError) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(httpError);
    }
}

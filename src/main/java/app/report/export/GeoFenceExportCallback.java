/*
 * Finishes a geofence report export once the server replies. onSuccess hides the activity's
 * loading helper, then either passes the returned string to the activity's file downloader or
 * shows the server's error message as an error toast. onHttpError handles transport failures. Both
 * paths cast the presenter's view to a concrete activity, so that view must be a
 * GeoFenceInOutReportActivity.
 */
package app.report.export;

import android.text.TextUtils;

import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.reports.GeoFenceInOutReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

public class GeoFenceExportCallback extends ResultCallback {

    public final GeoFenceInOutPresenter presenter;
    public final DownloadReportModel reportModel;

    public GeoFenceExportCallback(GeoFenceInOutPresenter presenter, DownloadReportModel reportModel) {
        this.presenter = presenter;
        this.reportModel = reportModel;
    }

    @Override
    public void onSuccess(Object body) {
        // The reply body must be an ApiResponse; any other type makes this cast throw.
        ApiResponse response = (ApiResponse) body;

        ((GeoFenceInOutReportActivity) presenter.view).loadingHelper.hide();

        // A null or empty errorMessage counts as success, and the result is then read as a String.
        if (TextUtils.isEmpty(response.errorMessage)) {
            String result = (String) response.result;
            int fileFormat = reportModel.getFileFormat();
            GeoFenceInOutReportActivity activity = (GeoFenceInOutReportActivity) presenter.view;
            // One format code from reportModel picks both the file name built by ReportNames and
            // the format handed to the downloader.
            activity.fileDownloader.downloadFile(activity, null, result,
                    ReportNames.getFileName("GeoFence", fileFormat), fileFormat, true);
            return;
        }
        presenter.getActivity();
        ((BaseActivity) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
    }

    /**
     * A transport failure hides the progress indicator before showing the HTTP error.
     */
    @Override
    public void onHttpError(int httpError) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(httpError);
    }
}

/*
 * Handles the reply to an advance geofence report download. An HTTP error hides the progress
 * indicator and shows the error. A reply hides the activity's loading helper, then either saves
 * the returned string through the activity's file saver or shows the server's error message.
 */
package app.report.export;

import android.text.TextUtils;

import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.reports.AdvanceGeoFenceInOutReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

public class AdvanceGeoFenceDownloadCallback extends ResultCallback {
    public final AdvanceGeoFenceReportPresenter presenter;
    /**
     * Supplies the file format when the reply arrives; the same value names the file and is handed
     * to the saver.
     */
    public final DownloadReportModel downloadModel;

    public AdvanceGeoFenceDownloadCallback(AdvanceGeoFenceReportPresenter presenter,
                                           DownloadReportModel model) {
        this.presenter = presenter;
        this.downloadModel = model;
    }

    @Override
    public void onHttpError(int errorType) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(errorType);
    }

    @Override
    public void onSuccess(Object r) {
        final ApiResponse<String> apiResponse = (ApiResponse<String>) r;
        ((AdvanceGeoFenceInOutReportActivity) presenter.view).loadingHelper.hide();
        // An empty or null error message counts as success, since TextUtils.isEmpty treats both
        // alike.
        if (TextUtils.isEmpty(apiResponse.errorMessage)) {
            int fileFormat = downloadModel.getFileFormat();
            AdvanceGeoFenceInOutReportActivity activity = (AdvanceGeoFenceInOutReportActivity) presenter.view;
            activity.fileSaver.saveReport(activity, null, apiResponse.result,
                    ReportNames.createReportFileName("Advance GeoFence", fileFormat),
                    fileFormat, true);
        } else {
            presenter.getActivity();
            ((BaseActivity) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}

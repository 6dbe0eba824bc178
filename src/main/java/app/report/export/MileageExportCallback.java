/*
 * Completes a mileage report export when the server answers. On a reply without an error message
 * it hides the loading helper and hands the returned string to the activity's file downloader
 * under a "Mileage" file name. Otherwise it shows the message as an error toast. onHttpError
 * covers failed requests. The presenter's view is cast to MileageReportActivity throughout, so it
 * must be that activity.
 */
package app.report.export;

import android.text.TextUtils;

import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.reports.MileageReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

public class MileageExportCallback extends ResultCallback {

    public final MileageReportPresenter presenter;
    public final DownloadReportModel reportModel;

    public MileageExportCallback(MileageReportPresenter presenter, DownloadReportModel reportModel) {
        this.presenter = presenter;
        this.reportModel = reportModel;
    }

    @Override
    public void onSuccess(Object body) {
        // Throws ClassCastException if the body is not an ApiResponse.
        ApiResponse response = (ApiResponse) body;

        ((MileageReportActivity) presenter.view).loadingHelper.hide();

        // TextUtils.isEmpty is true for null too, so a missing message is treated as success.
        if (TextUtils.isEmpty(response.errorMessage)) {
            String result = (String) response.result;
            int fileFormat = reportModel.getFileFormat();
            MileageReportActivity activity = (MileageReportActivity) presenter.view;
            // The file name and the downloader's format argument both come from the same
            // reportModel format code.
            activity.fileDownloader.downloadFile(activity, null, result,
                    ReportNames.getFileName("Mileage", fileFormat), fileFormat, true);
            return;
        }
        presenter.getActivity();
        ((BaseActivity) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
    }

    /**
     * On an HTTP failure the progress indicator is hidden first, then the error code is shown.
     */
    @Override
    public void onHttpError(int httpError) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(httpError);
    }
}

/*
 * Completes a report download request. On an HTTP failure it hides the progress indicator and
 * shows the error. On a reply it closes the progress dialog, then either passes the Base64 report
 * text to the activity's downloader or shows the server's error message. The presenter's view is
 * cast to GarneTorReportActivity and BaseActivity throughout, so it must be that activity.
 */
package app.garnetor.presenter;

import android.text.TextUtils;

import com.dorrimex.elvadex.eco_driver_reports.GarneTorReportActivity;
import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

/**
 * Handles the downloaded eco-driver report and saves the file under a name built from the
 * report type.
 */
public class DownloadReportCallback extends ResultCallback {

    public final GarneTorReportPresenter presenter;
    public final DownloadReportModel model;

    public DownloadReportCallback(GarneTorReportPresenter presenter,
                                  DownloadReportModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onHttpError(int error) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(error);
    }

    @Override
    public void onSuccess(Object value) {
        ApiResponse response = (ApiResponse) value;
        ((GarneTorReportActivity) presenter.view).progressDialog.dismiss();
        // A null or empty error message means success.
        if (TextUtils.isEmpty(response.errorMessage)) {
            String fileName = null;
            String base64Report = (String) response.result;
            // The requested file format comes from the request model and is used for both the file
            // name and the downloader call.
            int reportExtType = model.getFileFormat();
            String reportType = "";
            int ecoReportType = ((GarneTorReportActivity) presenter.view).ecoReportType;
            // Types 18 and 19 get their own names; any other value, including 20, falls to
            // RashTurn.
            if (ecoReportType == 18) {
                reportType = "HarshAcceleration";
            } else if (ecoReportType == 19) {
                reportType = "HarshBreaking";
            } else {
                reportType = "RashTurn";
            }
            fileName = ReportNames.createReportFileName(reportType, reportExtType);

            ((GarneTorReportActivity) presenter.view).reportDownloader.download(((GarneTorReportActivity) presenter.view),
                    null, base64Report, fileName, reportExtType, true);
        } else {
            GarneTorReportPresenter.GarneTorReportView view = presenter.view;
            presenter.getActivity();
            // Every server error message is shown as it is, with TYPE_ERROR.
            switch (response.errorMessage) {
                default:
                    ((BaseActivity) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    break;
            }
        }
    }

}

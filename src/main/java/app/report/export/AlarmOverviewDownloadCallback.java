/*
 * Handles the reply to an alarm overview or statistics report download. It either saves the base64
 * report through the activity's file saver or shows the server or HTTP error. The file format
 * comes from the report model given at construction.
 */
package app.report.export;

import android.text.TextUtils;

import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.reports.AlarmOverviewAndStatisticsReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

public class AlarmOverviewDownloadCallback extends ResultCallback {
    public final DownloadReportModel reportModel;
    public final AlarmOverviewPresenter presenter;

    public AlarmOverviewDownloadCallback(AlarmOverviewPresenter presenter,
                                         DownloadReportModel reportModel) {
        super();
        this.presenter = presenter;
        this.reportModel = reportModel;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;

        // Hiding the loader first clears it whether the response carries the report or an error
        // message.
        AlarmOverviewAndStatisticsReportActivity view = ((AlarmOverviewAndStatisticsReportActivity) (presenter.view));
        view.loadingHelper.hide();

        if (TextUtils.isEmpty(response.errorMessage)) {
            String base64Report = (String) response.result;
            int fileFormat = reportModel.getFileFormat();
            // The activity's isOverview flag picks the name prefix, so one callback serves both
            // screens. For example, an overview download gets a name built from "AlarmOverview"
            // and the format, and any other download gets one built from "Alarm".
            String fileName = view.isOverview ? "AlarmOverview" : "Alarm";
            fileName = ReportNames.createReportFileName(fileName, fileFormat);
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

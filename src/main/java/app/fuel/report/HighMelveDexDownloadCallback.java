/*
 * Turns the server's answer to a high-fuel report download into either a saved file or an error
 * toast, using the file format from the request model kept here. The presenter's view must be a
 * HighFuelAlarmReportFragment hosted by a BaseActivity, because both outcomes cast it.
 */
package app.fuel.report;

import android.text.TextUtils;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.melvedex.HighFuelAlarmReportFragment;
import app.export.ReportNames;
import app.api.handlers.ResultCallback;

import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class HighMelveDexDownloadCallback extends ResultCallback {
    public final HighFuelAlarmReportPresenter presenter;
    public final DownloadSensorReportModel report;

    public HighMelveDexDownloadCallback(HighFuelAlarmReportPresenter presenter, DownloadSensorReportModel report) {
        this.presenter = presenter;
        this.report = report;
    }

    @Override
    public void onHttpError(int code) {
        // An HTTP failure hides the progress indicator and reports only the status code through
        // the hosting activity.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse)response;
        ((HighFuelAlarmReportFragment) presenter.view).progress.dismiss();
        // A null or empty message counts as success, as TextUtils.isEmpty treats both alike. The
        // fragment's progress dialog is dismissed just above, so it closes on both branches.
        if (TextUtils.isEmpty(apiResponse.errorMessage)){
            HighFuelAlarmReportFragment fragment = (HighFuelAlarmReportFragment) presenter.view;
            String result = (String) apiResponse.result;
            int fileFormat = report.getFileFormat();
            // The one format value from the request is passed both to ReportNames for the
            // "HighFuel" file name and to the saver, so the two use the same format.
            fragment.fileSaver.download(null, fragment, result, ReportNames.getFileName("HighFuel", fileFormat), fileFormat, true);
        }else {
            presenter.getContext();
            ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}

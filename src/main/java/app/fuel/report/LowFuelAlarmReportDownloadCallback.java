/*
 * Turns the server's answer to a low-fuel alarm report download into a saved file or an error
 * toast, taking the file format from the request model kept here. The presenter's view must be a
 * LowFuelAlarmReportFragment inside a BaseActivity, because both outcomes cast it.
 */
package app.fuel.report;

import android.text.TextUtils;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.melvedex.LowFuelAlarmReportFragment;
import app.export.ReportNames;
import app.api.handlers.ResultCallback;

import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class LowFuelAlarmReportDownloadCallback extends ResultCallback {
    public final LowFuelAlarmReportPresenter presenter;
    public final DownloadSensorReportModel report;

    public LowFuelAlarmReportDownloadCallback(LowFuelAlarmReportPresenter presenter, DownloadSensorReportModel report) {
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
        ((LowFuelAlarmReportFragment) presenter.view).loader.dismiss();
        // A null or empty message counts as success, as TextUtils.isEmpty treats both alike. The
        // fragment's loader is dismissed first, so it closes on both branches.
        if (TextUtils.isEmpty(apiResponse.errorMessage)){
            LowFuelAlarmReportFragment fragment = (LowFuelAlarmReportFragment) presenter.view;
            String result = (String) apiResponse.result;
            int fileFormat = report.getFileFormat();
            // The one format value from the request goes both to ReportNames for the
            // "LowFuelAlarm" file name and to the saver, so the two agree.
            fragment.fileSaver.download(null, fragment, result, ReportNames.getFileName("LowFuelAlarm", fileFormat), fileFormat, true);
        }else {
            presenter.getContext();
            ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}

/*
 * Turns the server's answer to a high-temperature sensor report download into a file written by
 * the fragment's saver or an error toast, reading the file format from the request model kept
 * here. The presenter's view must be a HighTempSensorReportFragment inside a BaseActivity, since
 * both outcomes cast it.
 */
package app.fuel.report;

import android.text.TextUtils;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.melvedex.HighTempSensorReportFragment;
import app.export.ReportNames;
import app.api.handlers.ResultCallback;

import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class HighTempSensorReportDownloadCallback extends ResultCallback {
    public final HighTempSensorReportPresenter presenter;
    public final DownloadSensorReportModel report;

    public HighTempSensorReportDownloadCallback(HighTempSensorReportPresenter presenter, DownloadSensorReportModel report) {
        this.presenter = presenter;
        this.report = report;
    }

    @Override
    public void onHttpError(int code) {
        // An HTTP failure clears the progress shown by the presenter's download and reports only
        // the status code.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse)response;
        presenter.view.hideProgressIndicator();
        // A null or empty message means success, as TextUtils.isEmpty treats both alike. The
        // progress is already hidden on either branch.
        if (TextUtils.isEmpty(apiResponse.errorMessage)){
            String result = (String) apiResponse.result;
            int fileFormat = report.getFileFormat();
            HighTempSensorReportFragment fragment = (HighTempSensorReportFragment) presenter.view;
            // The same format value feeds both ReportNames for the "HighTempSensor" file name and
            // writeFile, so the name and the write call agree.
            fragment.fileSaver.writeFile(null, fragment, result,
                    ReportNames.getFileName("HighTempSensor", fileFormat), fileFormat, true);
        }else {
            presenter.getContext();
            ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}

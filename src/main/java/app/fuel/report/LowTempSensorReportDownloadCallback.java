/*
 * Handles the answer to a low-temperature sensor report download. On success it closes the
 * fragment's progress dialog, then either passes the returned file content to the fragment's file
 * saver or shows the server's message. HTTP failures go to the activity's error display. The
 * presenter's view must be a LowTempSensorReportFragment, which is also a BaseFragment, or the
 * casts fail.
 */
package app.fuel.report;

import android.text.TextUtils;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.melvedex.LowTempSensorReportFragment;

import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Handles the result of a low-temperature sensor report download for the fragment behind the
 * presenter.
 */
public class LowTempSensorReportDownloadCallback extends ResultCallback {
    public final LowTempSensorReportPresenter presenter;
    /**
     * The download request; its file format both names the saved file and is passed to the saver.
     */
    public final DownloadSensorReportModel model;

    public LowTempSensorReportDownloadCallback(LowTempSensorReportPresenter presenter, DownloadSensorReportModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;

        ((LowTempSensorReportFragment)presenter.view).progressDialog.dismiss();

        // An empty error message means response.result holds the file content, which is passed on
        // to be saved under a report name built from the chosen format.
        if(TextUtils.isEmpty(response.errorMessage)) {

            LowTempSensorReportFragment fragment = (LowTempSensorReportFragment) presenter.view;
            // The result is cast to String, so a successful answer must carry the file content as
            // text.
            fragment.fileSaver.writeFile(null, fragment, (String) response.result, ReportNames.getFileName("LowTempSensor", model.getFileFormat()),model.getFileFormat(),true);

        }
        else{
            presenter.getContext();
            showError(response.errorMessage);
        }
    }

    @Override
    public void onHttpError(int errorCode) {
        // The HTTP path hides the indicator through the view interface, while onSuccess dismisses
        // the fragment's dialog directly.
        presenter.view.hideProgressIndicator();
        ((BaseActivity)(((BaseFragment)presenter.view).getActivity())).showError(errorCode);
    }

    private void showError(String errorMessage) {
        // Every message goes to the default branch, so all errors are shown the same way.
        switch (errorMessage.hashCode()) {
            default:
                ((BaseActivity)(((BaseFragment)presenter.view).getActivity())).showMessage(errorMessage, MDToast.TYPE_ERROR);
        }
    }
}

/*
 * Result callback for one automated trip report download. Both outcomes first hide the progress
 * indicator. Then it either shows an error, or passes the returned text to the fragment's file
 * saver under a name built from "AutomatedTrip" and the chosen format. It casts presenter.view to
 * AutomatedTripReportFragment and BaseFragment, and the host activity to BaseActivity, so all
 * three must hold.
 */
package app.trip.report;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.export.StringUtils;
import app.talnonex.ui.AutomatedTripReportFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Handles the report download for one trip and passes the returned text to the fragment's report
 * exporter.
 */
public class AutomatedTripReportDownloadCallback extends ResultCallback {

    public final AutomatedTripReportPresenter presenter;
    /**
     * File format chosen in the download dialog, used both in the report file name and by the exporter.
     */
    public final int fileFormat;

    public AutomatedTripReportDownloadCallback(AutomatedTripReportPresenter presenter, int fileFormat) {
        this.presenter = presenter;
        this.fileFormat = fileFormat;
    }

    @Override
    public void onHttpError(int code) {
        // An HTTP failure only hides progress and lets the activity turn the status code into a
        // message.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        ((AutomatedTripReportFragment) presenter.view).progressIndicator.hide();
        // A non-empty error message means no file is written.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            AutomatedTripReportFragment fragment = (AutomatedTripReportFragment) presenter.view;
            // The result is cast to String, so a successful response is expected to carry the
            // report content as text.
            fragment.fileSaver.writeFile(null, fragment, (String) response.result, ReportNames.createReportFileName("AutomatedTrip", fileFormat), fileFormat, true);
        }
    }
}

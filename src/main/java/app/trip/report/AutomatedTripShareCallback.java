package app.trip.report;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.export.StringUtils;
import app.talnonex.ui.AdvancedAutomatedTripReportFragment;

/**
 * Gets the automated trip report file and hands it to the fragment's file saver.
 */
public class AutomatedTripShareCallback extends ResultCallback {
    public final AutomatedTripViewModel viewModel;
    /**
     * File format chosen in the download dialog, used both for the file name and by the downloader.
     */
    public final int fileFormat;

    public AutomatedTripShareCallback(AutomatedTripViewModel viewModel, int fileFormat) {
        this.viewModel = viewModel;
        this.fileFormat = fileFormat;
    }

    @Override
    public void onHttpError(int code) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) (((BaseFragment) viewModel.view).getActivity())).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        ((AdvancedAutomatedTripReportFragment) viewModel.view).progressIndicator.dismiss();
        // On an error message nothing is downloaded.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            viewModel.getContext();
            String errorMessage = response.errorMessage;
            errorMessage.hashCode();
            ((BaseActivity) (((BaseFragment) viewModel.view).getActivity())).showMessage(errorMessage, MDToast.TYPE_ERROR);
            return;
        }
        // The result is taken to be the report file in base64 as a String.
        String base64Report = (String) response.result;
        AdvancedAutomatedTripReportFragment fragment = (AdvancedAutomatedTripReportFragment) viewModel.view;
        fragment.fileSaver.download(null, fragment, base64Report, ReportNames.createReportFileName("AdvancedAutomatedTrip", fileFormat), fileFormat, true);
    }
}

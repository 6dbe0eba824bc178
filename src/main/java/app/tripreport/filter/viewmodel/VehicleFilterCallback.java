/*
 * Handles a response whose ApiResponse result decides whether the filter dialog may be applied. It
 * hides the progress indicator, shows any error as a toast, and on a TRUE result calls the
 * dialog's submitFilter with the view model's current selections. Every action goes through the
 * view model's viewActions, cast to the dialog, its fragment base class or the host BaseActivity.
 */
package app.tripreport.filter.viewmodel;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.tripreport.filter.TripReportFilterDialog;

public class VehicleFilterCallback extends ResultCallback {

    public final TripReportFilterViewModel viewModel;

    public VehicleFilterCallback(TripReportFilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        viewModel.viewActions.hideProgressIndicator();
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            // Two permission codes are shown as localized messages, and any other error text is
            // shown as received; the return below keeps submitFilter from running whenever an
            // error is present.
            switch (apiResponse.errorMessage) {
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
                    String responseString = viewModel.getContext().getString(R.string.subuser_vehicle_permission_restricted);
                    ((BaseDialogFragment) viewModel.viewActions).showMessage(responseString, MDToast.TYPE_ERROR);
                    break;
                case "USER_VEHICLE_PERMISSION_RESTRICTED":
                    responseString = viewModel.getContext().getString(R.string.user_vehicle_permission_restricted);
                    ((BaseDialogFragment) viewModel.viewActions).showMessage(responseString, MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseDialogFragment) viewModel.viewActions).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                    break;
            }
            return;
        }
        // A false or null result does nothing visible.
        if (Boolean.TRUE.equals(apiResponse.result)) {
            ((TripReportFilterDialog) viewModel.viewActions).submitFilter(viewModel.useCurrentDate, viewModel.selectedVehicleNumber,
                    viewModel.selectedVehicleId, viewModel.selectedRouteId);
        }
    }

    @Override
    public void onHttpError(int error) {
        // HTTP errors only hide the progress indicator and report through the host activity, so
        // the filter is not submitted.
        viewModel.viewActions.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) viewModel.viewActions).getActivity()).showError(error);
    }
}

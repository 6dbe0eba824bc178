/*
 * Receives the result of the vehicle access check started by VehicleSelectedCallback, and always
 * hides the progress indicator first. An HTTP error goes to the activity's showError. A reply with
 * a non-empty errorMessage counts as refused. Two known codes are shown as localized strings, and
 * any other code is shown as is. The vehicle selection is then reset to the placeholder at index 0
 * of vehicles. An empty errorMessage leaves the chosen vehicle in place.
 */
package app.jobcard.presenter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

public class VehiclePermissionCallback extends ResultCallback<ApiResponse<Boolean>> {

    public final AddJobCardViewModel viewModel;

    public VehiclePermissionCallback(AddJobCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int errorCode) {
        this.viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) this.viewModel.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(ApiResponse<Boolean> data) {
        viewModel.view.hideProgressIndicator();
        // The placeholder reset that follows fires VehicleSelectedCallback again. Its id -1 takes
        // the branch that only clears toastMessage, so no new check starts and the two callbacks
        // do not loop.
        if (StringUtils.isNotEmpty(data.errorMessage)) {
            switch (data.errorMessage) {
                case "USER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseFragment) viewModel.view).showMessage(data.errorMessage, MDToast.TYPE_ERROR);
                    break;
            }
            // reset to the placeholder entry
            viewModel.vehicleSelection.set(viewModel.vehicles.get(0));
        }
    }
}

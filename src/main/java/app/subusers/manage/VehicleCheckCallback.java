/*
 * Handles the reply to a vehicle check made before adding a sub-user. A TRUE result opens
 * CreateSubUserActivity with the loaded vehicles and vehicle groups. A FALSE result shows an info
 * toast. HTTP errors hide the progress indicator and go to the host activity.
 */
package app.subusers.manage;

import android.content.Intent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.subuser.CreateSubUserActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;

public class VehicleCheckCallback extends ResultCallback {

    public final ManageUsersViewModel viewModel;

    public VehicleCheckCallback(ManageUsersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int error) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(error);
    }

    @Override
    public void onSuccess(Object result) {
        // The if below unboxes this value, so a null result throws NullPointerException there.
        Boolean hasVehicles = (Boolean) result;
        viewModel.view.hideProgressIndicator();
        if (hasVehicles) {
            Intent intent = new Intent(viewModel.getContext(), CreateSubUserActivity.class);
            // Unlike CreateSubUserCallback, no subUserModel extra is sent, only the vehicle lists.
            intent.putExtra("allVehicles", viewModel.vehicles);
            intent.putExtra("allVehicleGroups", viewModel.vehicleGroups);
            // Request code 100 matches CreateSubUserCallback, so the fragment handles both replies
            // the same way.
            viewModel.fragmentRef.get().startActivityForResult(intent, 100);
        } else {
            // Shown as an info toast, not an error, when no vehicles exist.
            String errorMessage = viewModel.getContext().getString(R.string.no_vehicles_added);
            ((BaseFragment) viewModel.view).showMessage(errorMessage, MDToast.TYPE_INFO);
        }
    }
}

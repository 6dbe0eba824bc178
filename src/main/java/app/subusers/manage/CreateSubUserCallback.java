/*
 * Handles the reply to a create-sub-user request from the manage-users screen. On success it opens
 * CreateSubUserActivity with the returned sub-user and the vehicle lists loaded by
 * ManageUsersViewModel.loadSubUsers. Otherwise it shows a mapped error toast. HTTP errors hide the
 * progress indicator and go to the host activity.
 */
package app.subusers.manage;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dorrimex.elvadex.subuser.CreateSubUserActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;

public class CreateSubUserCallback extends ResultCallback {

    public final ManageUsersViewModel viewModel;

    public CreateSubUserCallback(ManageUsersViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int error) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(error);
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse result = (ApiResponse) response;
        viewModel.view.hideProgressIndicator();
        String errorMessage = result.errorMessage;
        // A null or empty errorMessage counts as success, since TextUtils.isEmpty accepts both.
        if (TextUtils.isEmpty(errorMessage)) {
            Intent intent = new Intent(viewModel.getContext(), CreateSubUserActivity.class);
            // result.result must be Parcelable, or the cast throws ClassCastException.
            intent.putExtra("subUserModel", (Parcelable) result.result);
            intent.putExtra("allVehicles", viewModel.vehicles);
            intent.putExtra("allVehicleGroups", viewModel.vehicleGroups);
            // Started from the fragment with request code 100, so the reply reaches the fragment's
            // onActivityResult.
            viewModel.fragmentRef.get().startActivityForResult(intent, 100);
        } else {
            // Codes that getErrorMessage does not know are shown as the raw server text.
            errorMessage = ManageUsersViewModel.getErrorMessage(viewModel, errorMessage);
            ((BaseFragment) viewModel.view).showMessage(errorMessage, MDToast.TYPE_ERROR);
        }
    }
}

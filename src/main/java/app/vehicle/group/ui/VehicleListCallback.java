/*
 * Handles a yes-or-no reply on whether the user has vehicles, before the create-group dialog
 * opens. Yes opens a new CreateVehicleGroupFragment with cloned vehicles from the presenter, and
 * no shows an info toast.
 */
package app.vehicle.group.ui;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.vehicle.group.CreateVehicleGroupFragment;

public class VehicleListCallback extends ResultCallback {
    public final ManageVehicleGroupsPresenter parent;

    public VehicleListCallback(ManageVehicleGroupsPresenter presenter) {
        this.parent = presenter;
    }

    @Override
    public void onHttpError(int code) {
        ManageVehicleGroupsPresenter.ManageGroupsView view = this.parent.view;
        view.hideProgressIndicator();
        BaseActivity activity = (BaseActivity) ((BaseFragment)view).getActivity();
        activity.showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a non-null Boolean, since the test below unboxes it.
        Boolean hasAttachedVehicles = (Boolean) result;

        ManageVehicleGroupsPresenter.ManageGroupsView view = this.parent.view;
        view.hideProgressIndicator();

            if (hasAttachedVehicles) {
                CreateVehicleGroupFragment dialog = new CreateVehicleGroupFragment();
                // The dialog has no title bar and uses the app's AlertDialogTheme style.
                dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                Bundle arg = new Bundle();
                // copyVehicles gives the dialog clones under the key vehicleModels, not the
                // presenter's own objects.
                arg.putParcelableArrayList("vehicleModels", this.parent.copyVehicles());
                dialog.setArguments(arg);
                // The class name serves as the fragment tag.
                dialog.show(this.parent.getFragmentManager(), CreateVehicleGroupFragment.class.getName());
            } else {
                ((BaseFragment) view).showMessage(this.parent.getContext().getString(R.string.no_vehicles_added), MDToast.TYPE_INFO);
            }

    }
}

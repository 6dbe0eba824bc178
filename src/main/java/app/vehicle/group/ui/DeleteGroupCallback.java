/*
 * Handles the reply to deleting one vehicle group from the list screen. On success it removes the
 * group from the presenter's shared vehicleGroups list and tells the RecyclerView adapter which
 * row went. It shows the empty-state container when no groups remain. On failure it maps two known
 * server codes to localized messages and shows any other message as it came.
 */
package app.vehicle.group.ui;

import android.view.View;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleGroupModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.vehicle.group.VehicleGroupListFragment;

public class DeleteGroupCallback extends ResultCallback {
    public final ManageVehicleGroupsPresenter parent;
    public final VehicleGroupModel group;

    public DeleteGroupCallback(ManageVehicleGroupsPresenter presenter, VehicleGroupModel group) {
        this.parent = presenter;
        this.group = group;
    }

    @Override
    public void onHttpError(int code) {
        ManageVehicleGroupsPresenter.ManageGroupsView view = this.parent.view;
        view.hideProgressIndicator();
        // The view must be a BaseFragment hosted by a BaseActivity.
        BaseActivity activity = (BaseActivity) ((BaseFragment)view).getActivity();
        activity.showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        @SuppressWarnings("unchecked")
        final ApiResponse<Boolean> response = (ApiResponse<Boolean>) result;

        ManageVehicleGroupsPresenter.ManageGroupsView view = this.parent.view;
        ((VehicleGroupListFragment) view).loader.hide();

        // A null result is treated as a failure.
        if (Boolean.TRUE.equals(response.result)) {
            ((BaseFragment) view).showMessage(this.parent.getContext().getString(R.string.group_deleted), MDToast.TYPE_SUCCESS);

            // Relies on equality of the group model; if the group is missing, the index is -1 and
            // nothing is removed.
            int index = this.parent.vehicleGroups.indexOf(this.group);
            if (index >= 0) {
                // The list is changed before notifyItemRemoved, so the adapter sees the new size
                // when told about that position.
                this.parent.vehicleGroups.remove(index);
                ((VehicleGroupListFragment) view).recyclerView.getAdapter().notifyItemRemoved(index);
            }

            // For example, deleting the only group leaves a size of 0 and reveals the empty-state
            // container.
            if (this.parent.vehicleGroups.size() == 0) {
                ((VehicleGroupListFragment) view).binding.container.setVisibility(View.VISIBLE);
            }
        } else {
            String errorMessage;
            // A null errorMessage is shown as it is.
            switch (String.valueOf(response.errorMessage)) {
                // These two server codes are replaced by localized strings, so the raw code text
                // is not shown for them.
                case "NOT_AUTHORISED_TO_DELETE_GROUP":
                    errorMessage = this.parent.getContext().getString(R.string.not_authorized_to_delete_group);
                    break;
                case "VEHICLE_GROUP_NOT_FOUND":
                    errorMessage = this.parent.getContext().getString(R.string.vehicle_group_not_found);
                    break;
                // Any other message, including an empty one, is shown unchanged.
                default:
                    errorMessage = response.errorMessage;
            }

            ((BaseFragment) view).showMessage(errorMessage, MDToast.TYPE_ERROR);
        }
    }
}

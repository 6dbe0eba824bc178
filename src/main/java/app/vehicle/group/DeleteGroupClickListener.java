/*
 * Handles the confirm button of the delete-group dialog. It shows the list screen's progress
 * indicator and sends a delete request for the group. The request carries the group's id and the
 * current user's type and id. The response goes through a CaseBooleanCallback that wraps a
 * DeleteGroupCallback, which is given the presenter and the group being deleted.
 */
package app.vehicle.group;

import android.content.DialogInterface;

import app.api.callbacks.VehicleGroupApiHolder;
import app.vehicle.group.ui.DeleteGroupCallback;
import app.vehicle.group.ui.ManageVehicleGroupsPresenter;

import com.dorrimex.elvadex.models.VehicleGroupModel;

import app.api.callbacks.CaseBooleanCallback;

import java.util.HashMap;

public class DeleteGroupClickListener implements DialogInterface.OnClickListener {

    public final VehicleGroupListFragment fragment;
    public final VehicleGroupModel group;

    public DeleteGroupClickListener(VehicleGroupListFragment fragment, VehicleGroupModel group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ManageVehicleGroupsPresenter presenter = fragment.viewModel;
        presenter.view.showProgressIndicator();
        VehicleGroupApiHolder api = presenter.vehicleRepository;
        long groupId = group.getGroupId();
        String userId = presenter.user.getUserId();
        String userType = presenter.user.getUserType();
        DeleteGroupCallback callback = new DeleteGroupCallback(presenter, group);
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", groupId);
        params.put("requestedBy", userType);
        params.put("requestedById", userId);
        api.api.deleteVehicleGroup(params).enqueue(new CaseBooleanCallback(api, callback));
    }
}

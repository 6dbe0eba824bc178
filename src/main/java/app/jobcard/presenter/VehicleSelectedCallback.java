package app.jobcard.presenter;

import b.l.i_2;

import com.dorrimex.elvadex.jobcard_management.jobcard.AddJobCardFragment;

import h.a.y.b_2;

import java.util.ArrayList;

/**
 * Runs on each change to the vehicle selection. Id -1 is the placeholder entry from resetVehicles,
 * so it clears the toast and skips the access check.
 */
public class VehicleSelectedCallback extends i_2.a_2 {
    public final AddJobCardViewModel viewModel;

    public VehicleSelectedCallback(AddJobCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void c(i_2 observable, int i) {
        if (this.viewModel.vehicleSelection.a.getEntityId() != -1) {
            viewModel.toastMessage.b(viewModel.vehicleSelection.a.getInfoMessage());
            ((AddJobCardFragment) viewModel.view).close();

            // permission ids checked for the selected vehicle
          ArrayList<Integer> permissions = new ArrayList<>();
            // Only permission id 31 is checked. The response is handled by
            // VehiclePermissionCallback.
            permissions.add(31);

            b_2 disposable = viewModel.dropDownRepository.checkUserAccess(this.viewModel.vehicleSelection.a.getEntityId(), permissions, new VehiclePermissionCallback(viewModel));
            // Kept in the disposables set so the request can be disposed together with the view
            // model's other work.
            viewModel.disposables.c(disposable);
        } else {
            viewModel.toastMessage.b(null);
        }
    }
}

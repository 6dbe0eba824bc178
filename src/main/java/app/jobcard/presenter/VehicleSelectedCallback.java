/*
 * Reacts to each change of the view model's vehicleSelection. For a real vehicle, meaning an id
 * other than -1, it shows the vehicle's info message, shows progress and asks the repository to
 * check the user's access to that vehicle. VehiclePermissionCallback handles the reply. The
 * placeholder id -1 only clears the message.
 */
package app.jobcard.presenter;

import androidx.databinding.Observable;
import io.reactivex.disposables.Disposable;



import java.util.ArrayList;

public class VehicleSelectedCallback extends Observable.OnPropertyChangedCallback {
    public final AddJobCardViewModel viewModel;

    public VehicleSelectedCallback(AddJobCardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        if (this.viewModel.vehicleSelection.get().getEntityId() != -1) {
            viewModel.toastMessage.set(viewModel.vehicleSelection.get().getInfoMessage());
            viewModel.view.showProgressIndicator();

            // permission ids checked for the selected vehicle
          ArrayList<Integer> permissions = new ArrayList<>();
            permissions.add(31);

            Disposable disposable = viewModel.dropDownRepository.checkUserAccess(this.viewModel.vehicleSelection.get().getEntityId(), permissions, new VehiclePermissionCallback(viewModel));
            // Tracked with the view model's other requests in the shared disposables.
            viewModel.disposables.add(disposable);
        } else {
            viewModel.toastMessage.set(null);
        }
    }
}

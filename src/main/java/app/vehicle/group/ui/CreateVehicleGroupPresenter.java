/*
 * Holds the state the create-group callbacks share: the dialog view, the vehicle group repository,
 * the current user and the group being built.
 */
package app.vehicle.group.ui;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleGroupModel;

import app.api.callbacks.VehicleGroupApiHolder;
import app.api.callbacks.VehicleService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

public class CreateVehicleGroupPresenter extends FragmentViewModel {
    public VehicleService loader;

    /**
     * The callbacks cast this to BaseDialogFragment and to CreateVehicleGroupFragment, so the view
     * must be both.
     */
    public CreateGroupView view;
    public VehicleGroupApiHolder vehicleRepository;

    public UserModel user;
    /**
     * CreateGroupCallback fills this just before it queues the save.
     */
    public VehicleGroupModel vehicleGroup;

    public CreateVehicleGroupPresenter(Fragment fragmentHost, CreateGroupView view) {
        super(fragmentHost);
        component.injectCreateVehicleGroupDialogFragmentViewModel(this);
        this.view = view;
        // The host activity's application must be a ElvadexApplication, or this cast throws.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
    }

    public interface CreateGroupView extends CommandHandler {
    }
}

package app.fuel.add;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.models.FuelEntryDetailsModel;

import app.api.callbacks.FuelEntryDetailsCallback;
import app.api.callbacks.FuelEntryService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.fuel.FuelEntryDetailsFragment;

import java.util.HashMap;

/**
 * Shared by the details load, edit load and delete callbacks, which read view and the activity
 * through it.
 */
public class FuelEntryDetailsPresenter extends FragmentViewModel {

    public FuelEntryDetailsModel fuelEntry;

    public FuelEntryService viewModel;

    public View2 view;

    public interface View2 extends CommandHandler {

    }

    /**
     * The view is assigned only after injection, so it is still null while
     * injectFuelEntryDetailsFragmentViewModel runs.
     */
    public FuelEntryDetailsPresenter(Fragment fragment, FuelEntryDetailsPresenter.View2 view) {

        super(fragment);

        //Inject dependencies
        component.injectFuelEntryDetailsFragmentViewModel(this);

        this.view = view;

    }

    /**
     * Loads the entry the fragment was opened for (its fuelDetailId) into the details binding.
     */
    public void loadDetails() {
        view.showProgressIndicator();
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", ((FuelEntryDetailsFragment) view).fuelDetailId);
        viewModel.api.viewFuelEntryDetails(params).enqueue(new FuelEntryDetailsCallback(viewModel, new FuelEntryLoadCallback(this)));
    }

    /**
     * Deletes the entry the delete button was pressed for (fuelEntry); FuelEntryDeleteCallback
     * goes back to the list.
     */
    public void deleteFuelEntry() {
        view.showProgressIndicator();
        viewModel.deleteFuelEntry(fuelEntry.getFuelDetailId(), new FuelEntryDeleteCallback(this));
    }
}

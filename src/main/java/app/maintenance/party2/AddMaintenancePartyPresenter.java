/*
 * Holds the state behind the add-party screen and loads the list of states for its dropdown. The
 * constructor injects dependencies, reads the current user from the application, and gives the
 * view a list that holds only the placeholder entry. loadStates then fetches states through the
 * repository's API and, on success, rebuilds the list with the placeholder first, appends the
 * fetched entries and hands the result to the view. The view is cast to
 * AddMaintenancePartyFragment and BaseFragment, so it must be that fragment.
 */
package app.maintenance.party2;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenancePartyModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.DropDownRepository;
import app.api.callbacks.EntityIdAndValueCallback;
import app.api.callbacks.MaintenancePartyClient;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.maintenance.party.AddMaintenancePartyFragment;

import java.util.ArrayList;

public class AddMaintenancePartyPresenter extends FragmentViewModel {

    public AddMaintenancePartyView view;
    public DropDownRepository apiRepository;
    public ArrayList<EntityIdAndValueModel> stateList;
    public UserModel user;
    public MaintenancePartyModel party;
    public MaintenancePartyClient viewModel;

    public AddMaintenancePartyPresenter(Fragment fragment, AddMaintenancePartyView view) {
        super(fragment);
        this.view = view;
        // apiRepository is never assigned in this class, so this inject call must supply it before
        // loadStates runs.
        component.injectAddMaintenancePartyFragmentViewModel(this);
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        addDefaultState();
        ((AddMaintenancePartyFragment) view).populateStates(stateList);
    }

    public void loadStates() {
        view.showProgressIndicator();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {

                @SuppressWarnings("unchecked")
                ArrayList<EntityIdAndValueModel> stateList = (ArrayList<EntityIdAndValueModel>) result;
                view.hideProgressIndicator();
                // Rebuilding the list instead of appending to the old one keeps exactly one
                // placeholder at index 0 however often states are loaded; for example, 5 fetched
                // states give a list of 6.
                addDefaultState();
                // The local stateList shadows the field here, so the outer instance has to be
                // named to reach the field.
                AddMaintenancePartyPresenter.this.stateList.addAll(stateList);
                ((AddMaintenancePartyFragment) view).populateStates(AddMaintenancePartyPresenter.this.stateList);
            }

            @Override
            public void onHttpError(int errorFlag) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorFlag);
            }
        };
        // The request runs asynchronously; the callback above receives its result through
        // EntityIdAndValueCallback.
        apiRepository.api.getStateList().enqueue(new EntityIdAndValueCallback(apiRepository, callback));
    }

    // Starts the list over with the "select state" entry first.
    public final void addDefaultState() {
        // Each call makes a new list, so a list passed to the view earlier is not changed by later
        // calls.
        stateList = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_state));
        stateList.add(model);
    }

    public interface AddMaintenancePartyView extends CommandHandler {

    }
}

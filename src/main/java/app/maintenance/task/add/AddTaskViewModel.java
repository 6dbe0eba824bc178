package app.maintenance.task.add;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;
import com.dorrimex.elvadex.models.UserModel;

import javax.inject.Inject;

import app.api.callbacks.MaintenanceTaskClient;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

/**
 * View model for the add/edit form; its repository and task fields are filled by injection in the
 * constructor.
 */
public class AddTaskViewModel extends FragmentViewModel {

    @Inject
    public MaintenanceTaskClient repository;
    @Inject
    public MaintenanceTaskModel task;
    public AddTaskNavigator navigator;
    public UserModel user;

    public AddTaskViewModel(Fragment fragment, AddTaskNavigator alertNavigator) {
        super(fragment);
        // Injection runs before the navigator is set, so nothing injected may call the navigator
        // during setup.
        component.injectAddMaintenanceTaskFragmentViewModel(this);
        // The request the form fills on save; the injector provides no model for it.
        task = new MaintenanceTaskModel();
        this.navigator = alertNavigator;
        ElvadexApplication application = (ElvadexApplication) getActivity().getApplication();
        user = application.getCurrentUser();
    }

    /**
     * Empty marker; its showProgressIndicator and hideProgressIndicator methods come from CommandHandler.
     */
    public interface AddTaskNavigator extends CommandHandler {

    }
}

/*
 * Holds the state shared by the maintenance details screen and MaintenanceDeleteCallback: the
 * view, the list model, and the repository that the component fills in when the presenter is
 * constructed.
 */
package app.maintenance.details;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.models.MaintenanceListModel;

import app.api.callbacks.MaintenanceDetailsDeleter;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

public class MaintenancePresenter extends FragmentViewModel {
    public MaintenanceListModel listModel;
    public MaintenanceView view;
    public MaintenanceDetailsDeleter repository;

    public MaintenancePresenter(Fragment fragment, MaintenanceView view) {
        super(fragment);
        component.injectViewMaintenanceDetailsFragmentViewModel(this);
        this.view = view;
    }

    /**
     * Adds no members, so the progress calls that the callbacks make on the view come from
     * CommandHandler.
     */
    public interface MaintenanceView extends CommandHandler {
    }

}

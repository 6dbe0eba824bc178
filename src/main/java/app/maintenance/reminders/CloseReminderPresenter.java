/*
 * Holds the state for the close-reminder dialog: the view, the injected reminder service and
 * application, and the current user. The constructor must run injection before reading the user,
 * since elvadexApp is only set by the injector; CloseReminderCallback reads the view field to
 * report results.
 */
package app.maintenance.reminders;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.MaintenanceReminderService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import androidx.databinding.ObservableField;

public class CloseReminderPresenter extends FragmentViewModel {
    public CloseReminderView view;

    // Filled in by the injector.
    public MaintenanceReminderService reminderRepository;
    public ElvadexApplication elvadexApp;
    /**
     * Read once in the constructor, so a user change made after the dialog opens is not seen here.
     */
    public UserModel user;

    public ObservableField<String> errorLiveData;
    public ObservableField<String> messageLiveData;

    public CloseReminderPresenter(Fragment fragment, CloseReminderView view) {
        super(fragment);
        component.injectCloseMaintenanceReminderViewModel(this);
        this.view = view;
        this.errorLiveData = new ObservableField<>();
        this.messageLiveData = new ObservableField<>();
        // elvadexApp is set by the injector, so this line must follow the inject call.
        this.user = elvadexApp.getCurrentUser();
    }

    public interface CloseReminderView extends CommandHandler {
    }


}

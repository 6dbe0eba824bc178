package app.maintenance.reminders;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.MaintenanceReminderService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

/**
 * Backs the close-reminder dialog.
 */
public class CloseReminderPresenter extends FragmentViewModel {
    public CloseReminderView view;

    // Filled in by the injector.
    public MaintenanceReminderService reminderRepository;
    public ElvadexApplication elvadexApp;
    public UserModel user;

    public b.l.l_2<String> errorLiveData;
    public b.l.l_2<String> messageLiveData;

    public CloseReminderPresenter(Fragment fragment, CloseReminderView view) {
        super(fragment);
        injector.injectCloseMaintenanceReminderViewModel(this);
        this.view = view;
        this.errorLiveData = new b.l.l_2<>();
        this.messageLiveData = new b.l.l_2<>();
        // elvadexApp is set by the injector, so this line must follow the inject call.
        this.user = elvadexApp.getCurrentUser();
    }

    public interface CloseReminderView extends CommandHandler {
    }


}

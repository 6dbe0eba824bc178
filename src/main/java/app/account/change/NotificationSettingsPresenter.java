/*
 * Keeps what the notification settings screen shares with its callbacks: the view, the current
 * user (read from the application when the presenter is built) and a list of alarm statuses.
 */
package app.account.change;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.NotifyStatusResponseModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.UserAddressService;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

/**
 * View model of the notification settings screen.
 */
public class NotificationSettingsPresenter extends BaseActivityViewModel {

    public UserAddressService viewModel;
    public UserModel user;
    public NotificationSettingsView view;
    /**
     * Not assigned in this class, so it stays null until other code sets it.
     */
    public ArrayList<NotifyStatusResponseModel> notifyStatuses;


    public NotificationSettingsPresenter(AppCompatActivity activity, NotificationSettingsView view) {
        super(activity);
        component.injectNotificationSettingsActivityViewModel(this);
        this.view = view;
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
    }

    public interface NotificationSettingsView extends CommandHandler {

    }

}

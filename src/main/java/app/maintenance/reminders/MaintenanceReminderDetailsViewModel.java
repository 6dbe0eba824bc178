/*
 * Builds the view-model state for a single reminder's details screen. The constructor injects
 * dependencies and keeps the listener and reminder. It then computes summaryText once from the
 * reminder's four notification flags, so later changes to the reminder do not show until a new
 * view model is built.
 */
package app.maintenance.reminders;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;

import app.api.callbacks.MaintenanceReminderService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import androidx.databinding.ObservableField;

public class MaintenanceReminderDetailsViewModel extends FragmentViewModel {
    public ReminderDetailsListener listener;
    public MaintenanceReminderModel reminder;
    public ObservableField<String> summaryText;
    public MaintenanceReminderService repository;

    public MaintenanceReminderDetailsViewModel(Fragment fragment, ReminderDetailsListener listener, MaintenanceReminderModel reminder) {
        super(fragment);
        component.injectMaintenanceReminderDetailsFragmentViewModel(this);
        this.listener = listener;
        this.reminder = reminder;
        // summaryText is an ObservableField so that data binding can read it; it is set only once,
        // at the end of the constructor.
        summaryText = new ObservableField<>();
        // Comma-separated list of the enabled notification channels
        StringBuilder builder = new StringBuilder();
        if (this.reminder.isEmail()) {
            builder.append(getContext().getString(R.string.email)).append(",");
        }
        if (this.reminder.isSms()) {
            builder.append(getContext().getString(R.string.sms)).append(",");
        }
        if (this.reminder.isOnDashboard()) {
            builder.append(getContext().getString(R.string.display_on_dashboard)).append(",");
        }
        if (this.reminder.isPushNotification()) {
            // Push notification is appended last and gets no comma, so with it on the text already
            // ends without a comma and the trim below does nothing.
            builder.append(getContext().getString(R.string.app_notification));
        }
        // Trims the trailing comma left when push notification is off. With only email and SMS on,
        // "Email,SMS," becomes "Email,SMS". With nothing on, the builder is empty and is left
        // untouched.
        if (builder.length() > 0 && builder.lastIndexOf(",") == builder.length() - 1) {
            builder.deleteCharAt(builder.length() - 1);
        }
        summaryText.set(builder.toString());
    }

    public interface ReminderDetailsListener extends CommandHandler {
    }

}

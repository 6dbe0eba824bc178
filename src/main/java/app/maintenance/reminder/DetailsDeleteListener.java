/*
 * Handles the confirm button of the delete prompt on the reminder-details screen. It dismisses the
 * prompt, shows progress through the presenter's listener and asks the repository to delete the
 * presenter's reminder by id. DeleteReminderDetailsCallback receives the outcome.
 */
package app.maintenance.reminder;

import android.content.DialogInterface;

import app.maintenance.reminders.DeleteReminderDetailsCallback;
import app.maintenance.reminders.MaintenanceReminderDetailsViewModel;

public class DetailsDeleteListener implements DialogInterface.OnClickListener {
    public final ReminderDetailsFragment fragment;

    public DetailsDeleteListener(ReminderDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MaintenanceReminderDetailsViewModel presenter = fragment.presenter;
        presenter.listener.showProgressIndicator();
        presenter.repository.deleteReminder(presenter.reminder.getReminderId(), new DeleteReminderDetailsCallback(presenter));
    }
}

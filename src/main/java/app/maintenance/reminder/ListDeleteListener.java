/*
 * Handles the confirm button of the delete prompt on the reminders list. It dismisses the prompt,
 * shows progress through the list view model's listener and sends a delete for the reminder
 * captured at construction. DeleteReminderListCallback receives the view model and that same
 * reminder, so the result can be tied back to the right entry.
 */
package app.maintenance.reminder;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.MaintenanceReminderModel;

import app.maintenance.reminders.DeleteReminderListCallback;
import app.maintenance.reminders.MaintenanceReminderListViewModel;

public class ListDeleteListener implements DialogInterface.OnClickListener {
    public final ViewRemindersFragment fragment;
    public final MaintenanceReminderModel reminder;

    public ListDeleteListener(ViewRemindersFragment fragment, MaintenanceReminderModel reminder) {
        this.fragment = fragment;
        this.reminder = reminder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MaintenanceReminderListViewModel listViewModel = fragment.viewModel;
        listViewModel.listener.showProgressIndicator();
        listViewModel.reminderService.deleteReminder(reminder.getReminderId(), new DeleteReminderListCallback(listViewModel, reminder));
    }
}

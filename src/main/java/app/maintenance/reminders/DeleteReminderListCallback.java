/*
 * Handles the server's reply to deleting a reminder from the list screen. On a true result it
 * removes that reminder from the view model's shared reminders list and tells the RecyclerView
 * adapter which row went, so the list updates without a reload. The listener must be a
 * ViewRemindersFragment, because its loadingDialog and recyclerView are used directly.
 */
package app.maintenance.reminders;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.reminder.ViewRemindersFragment;

public class DeleteReminderListCallback extends ResultCallback {
    public final MaintenanceReminderListViewModel viewModel;
    /**
     * The reminder the delete was sent for. When the reply arrives it is looked up by indexOf, not
     * by a position stored in advance.
     */
    public final MaintenanceReminderModel reminder;

    public DeleteReminderListCallback(MaintenanceReminderListViewModel viewModel, MaintenanceReminderModel reminder) {
        this.viewModel = viewModel;
        this.reminder = reminder;
    }

    @Override
    public void onHttpError(int errorCode) {
        viewModel.listener.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.listener).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object object) {
        // On success the fragment's loading dialog is dismissed directly, whereas an HTTP error
        // goes through hideProgressIndicator.
        ApiResponse apiResponse = (ApiResponse) object;
        ((ViewRemindersFragment) viewModel.listener).loadingDialog.dismiss();
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseFragment) viewModel.listener).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        } else {
            if (Boolean.TRUE.equals(apiResponse.result)) {
                ((BaseFragment) viewModel.listener).showMessage(viewModel.getContext().getString(R.string.maintenance_reminder_deleted_successfully), MDToast.TYPE_SUCCESS);
                // If the reminder is no longer in the list, indexOf returns -1 and nothing is
                // removed.
                int indexOfReminderDeleted = viewModel.reminders.indexOf(reminder);
                if (indexOfReminderDeleted >= 0) {
                    // Removing from the list and notifying with the same index keeps the adapter's
                    // rows in step with the list. For example, removing index 3 of 12 leaves 11
                    // rows and animates row 3 away.
                    viewModel.reminders.remove(indexOfReminderDeleted);
                    ((ViewRemindersFragment) viewModel.listener).recyclerView.getAdapter().notifyItemRemoved(indexOfReminderDeleted);
                }
            } else {
                ((BaseFragment) viewModel.listener).showMessage(viewModel.getContext().getString(R.string.error_something_went_wrong), MDToast.TYPE_ERROR);
            }
        }
    }
}

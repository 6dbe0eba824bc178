/*
 * Handles the response to a request to close a reminder, for a CloseReminderPresenter whose view
 * is a CloseMaintenanceReminderFragment dialog. A true result shows a success message, dismisses
 * the dialog and notifies its listener; any other outcome shows an error.
 */
package app.maintenance.reminders;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.maintenance.reminder.CloseMaintenanceReminderFragment;

public class CloseReminderCallback extends ResultCallback {
    public final CloseReminderPresenter view;

    public CloseReminderCallback(CloseReminderPresenter view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse<Boolean> apiResponse = (ApiResponse<Boolean>) o;
        // Progress is hidden before any branch, so each outcome clears it.
        view.view.hideProgressIndicator();
        // A general error takes priority; a false or null result with no message shows the generic
        // error for code -1.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseDialogFragment) view.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        } else if (Boolean.TRUE.equals(apiResponse.result)) {
            // After the success toast the dialog is dismissed and then the listener's
            // onReminderUpdated is called; the fragment's listener must be non-null.
            view.view.showMessage(((CloseMaintenanceReminderFragment) view.view).getString(R.string.reminder_closed), MDToast.TYPE_SUCCESS);
            ((CloseMaintenanceReminderFragment) view.view).dismiss();
            ((CloseMaintenanceReminderFragment) view.view).listener.onReminderUpdated();
        } else {
            ((BaseDialogFragment) view.view).showMessage(((BaseDialogFragment) view.view).getErrorMessage(-1), MDToast.TYPE_ERROR);
        }
    }

    @Override
    public void onHttpError(int message) {
        // The HTTP code is turned into text by the host activity's getErrorMessage and shown as a
        // toast on the dialog rather than through showError.
        view.view.hideProgressIndicator();
        ((BaseDialogFragment) view.view).showMessage(((BaseActivity) ((BaseDialogFragment) view.view).getActivity()).getErrorMessage(message), MDToast.TYPE_ERROR);
    }
}

/*
 * Receives one reminder from the server and opens it in the add-reminder form through the list
 * view model's openFragment, which clears the back stack first. If the response carries an error
 * message, that message is shown instead and no screen opens.
 */
package app.maintenance.reminders;

import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.reminder.AddMaintenanceReminderFragment;

/**
 * Handles fetching one reminder before opening it for editing. The progress indicator is hidden first, on
 * both success and HTTP error.
 */
public class OpenReminderDetailsCallback extends ResultCallback {
    public final MaintenanceReminderListViewModel viewModel;

    public OpenReminderDetailsCallback(MaintenanceReminderListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int errorCode) {
        viewModel.listener.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.listener).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object object) {
        ApiResponse apiResponse = (ApiResponse) object;
        viewModel.listener.hideProgressIndicator();
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseFragment) viewModel.listener).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        } else {
            MaintenanceReminderModel model = ((MaintenanceReminderModel) apiResponse.result);
            // Copies the id of the nested maintenance task onto the reminder itself before it goes
            // to the form; this throws if the response carries no task model.
            model.setMaintenanceTaskId(model.getMaintenanceTaskModel().getMaintenanceTaskId());
            viewModel.openFragment(AddMaintenanceReminderFragment.newInstance(model));
        }
    }
}

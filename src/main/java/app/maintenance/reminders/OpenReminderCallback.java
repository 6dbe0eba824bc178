/*
 * Handles the response to loading a single reminder from the details screen and opens it for
 * editing. On success it copies the task id from the nested task model onto the reminder and
 * builds an AddMaintenanceReminderFragment for it. It then clears the whole back stack and shows
 * the new fragment in the container. Errors only hide progress and show a message; validation
 * errors in the response are not examined here.
 */
package app.maintenance.reminders;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.reminder.AddMaintenanceReminderFragment;

public class OpenReminderCallback extends ResultCallback {
    public final MaintenanceReminderDetailsViewModel view;

    public OpenReminderCallback(MaintenanceReminderDetailsViewModel maintenanceReminderDetailsPresenter) {
        this.view = maintenanceReminderDetailsPresenter;
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse<MaintenanceReminderModel> apiResponse = (ApiResponse<MaintenanceReminderModel>) o;
        view.listener.hideProgressIndicator();
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseFragment) view.listener).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        } else {
            // Any response without an error message is treated as success, so result and its task
            // model are expected to be non-null here or the next line throws.
            MaintenanceReminderModel model = apiResponse.result;
            model.setMaintenanceTaskId(model.getMaintenanceTaskModel().getMaintenanceTaskId());
            AddMaintenanceReminderFragment fragment = AddMaintenanceReminderFragment.newInstance(model);
            FragmentManager fragmentManager = view.getActivity().getSupportFragmentManager();
            // Popping with a null name and the inclusive flag empties the entire back stack, so
            // the edit screen becomes the only entry after this transaction.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment, AddMaintenanceReminderFragment.class.getName());
            // The edit fragment is added to the back stack under its class name, so back
            // navigation pops this transaction and restores the container to its prior state.
            transaction.addToBackStack(AddMaintenanceReminderFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void onHttpError(int message) {
        view.listener.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) view.listener).getActivity()).showError(message);
    }
}

/*
 * Handles the server reply to saving a maintenance task for AddTaskViewModel, whose navigator is
 * cast to AddMaintenanceTaskFragment and must be one. An HTTP error hides the progress dialog and
 * lets the activity report the code. A reply still counts as failed when it has an error message
 * or any validation entry, each shown as a toast or inline field error. Only a reply with neither
 * shows the added or updated toast and swaps in a fresh task list.
 */
package app.maintenance.task.add;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.task.AddMaintenanceTaskFragment;
import app.maintenance.task.ViewMaintenanceTasksFragment;

import java.util.Map;

public class AddTaskCallback extends ResultCallback {

    public final AddTaskViewModel viewModel;

    public AddTaskCallback(AddTaskViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        viewModel.navigator.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.navigator).getActivity()).showError(code);
    }


    @Override
    public void onSuccess(Object response) {
        ApiResponse simpleResponse = (ApiResponse) response;
        AddMaintenanceTaskFragment fragment = ((AddMaintenanceTaskFragment) viewModel.navigator);
        fragment.presenter.dismiss();
        boolean success = true;
        // success starts true and each error source clears it, so a message and several field
        // errors can all appear at once.
        if (StringUtils.isNotEmpty(simpleResponse.errorMessage)) {
            success = false;
            ((BaseFragment) viewModel.navigator).showMessage(simpleResponse.errorMessage, MDToast.TYPE_ERROR);
        }
        if (simpleResponse.errorValidations != null) {
            for (Map.Entry<String, String> entry : simpleResponse.errorValidations.entrySet()) {
                String key = entry.getKey(), value = entry.getValue();
                success = false;
                // Keys that have a form field get an inline error on that field's layout; any
                // other key becomes an error toast.
                switch (key) {
                    case "taskName":
                        AddMaintenanceTaskFragment addAlertFragment = ((AddMaintenanceTaskFragment) viewModel.navigator);
                        addAlertFragment.binding.descriptionLayout.setErrorEnabled(true);
                        addAlertFragment.binding.descriptionLayout.setError(value);
                        break;
                    case "discription":
                        addAlertFragment = ((AddMaintenanceTaskFragment) viewModel.navigator);
                        addAlertFragment.binding.titleLayout.setErrorEnabled(true);
                        addAlertFragment.binding.titleLayout.setError(value);

                        break;
                    default:
                        ((BaseFragment) viewModel.navigator).showMessage(value, MDToast.TYPE_ERROR);
                        break;
                }
            }
        }
        if (success) {
            // A null id means the saved task was new, choosing the added message over the updated
            // one.
            if (viewModel.task.getMaintenanceTaskId() == null) {
                ((BaseFragment) viewModel.navigator).showMessage(viewModel.getContext().getString(R.string.task_added_successfully), MDToast.TYPE_SUCCESS);
            } else {
                ((BaseFragment) viewModel.navigator).showMessage(viewModel.getContext().getString(R.string.task_updated_successfully), MDToast.TYPE_SUCCESS);
            }
            Fragment newFragment = new ViewMaintenanceTasksFragment();
            FragmentManager fragmentManager = viewModel.getActivity().getSupportFragmentManager();
            // A null name with the inclusive flag pops the whole back stack, so Back cannot return
            // to the form; the new list then replaces the container contents without a back-stack
            // entry.
            fragmentManager.popBackStack(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, newFragment, ViewMaintenanceTasksFragment.class.getName());
            transaction.commit();

        }
    }
}

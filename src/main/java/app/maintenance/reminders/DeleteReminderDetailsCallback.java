/*
 * Handles the server's reply to deleting a reminder from its details screen. It hides the progress
 * indicator, then either shows an error or, on a true result, shows a success message and replaces
 * the whole back stack with a fresh reminder list. Every branch casts the view model's listener,
 * so it must be a BaseFragment hosted in a BaseActivity.
 */
package app.maintenance.reminders;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.reminder.ViewRemindersFragment;

public class DeleteReminderDetailsCallback extends ResultCallback {
    public final MaintenanceReminderDetailsViewModel viewModel;

    public DeleteReminderDetailsCallback(MaintenanceReminderDetailsViewModel viewModel) {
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
            // A null result falls to the error branch like a false one.
            if (Boolean.TRUE.equals(apiResponse.result)) {
                ((BaseFragment) viewModel.listener).showMessage(viewModel.getContext().getString(R.string.maintenance_reminder_deleted_successfully), MDToast.TYPE_SUCCESS);
                ViewRemindersFragment fragment = new ViewRemindersFragment();
                FragmentManager fm = viewModel.getActivity().getSupportFragmentManager();
                // Popping with a null name and the inclusive flag clears every back-stack entry,
                // so Back from the new list cannot return to the deleted reminder's details.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction ft = fm.beginTransaction();
                // No addToBackStack follows, so the new list becomes the root content of the
                // container.
                ft.replace(R.id.container, fragment, ViewRemindersFragment.class.getName());
                ft.commit();
            } else {
                ((BaseFragment) viewModel.listener).showMessage(viewModel.getContext().getString(R.string.error_something_went_wrong), MDToast.TYPE_ERROR);
            }
        }
    }
}

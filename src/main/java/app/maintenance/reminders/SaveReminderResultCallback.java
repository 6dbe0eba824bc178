/*
 * Handles the response to the insert/update reminder request. It dismisses the fragment's loading
 * dialog, then reports a general error and field validation errors, routing known field keys to
 * their input layouts. When neither kind of error appears, it shows an added or updated message
 * and replaces the whole screen stack with the reminders list.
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
import app.maintenance.reminder.AddMaintenanceReminderFragment;
import app.maintenance.reminder.ViewRemindersFragment;

import java.util.Map;

public class SaveReminderResultCallback extends ResultCallback {
    public final AddReminderPresenter presenter;

    public SaveReminderResultCallback(AddReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse<Boolean> apiResponse = (ApiResponse<Boolean>) o;
        ((AddMaintenanceReminderFragment) presenter.view).loadingDialog.dismiss();
        // Starts true and is cleared by either error check; both checks always run, so one
        // response can show a toast and mark several fields.
        boolean success = true;
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            success = false;
            ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }

        if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
            success = false;
            for (Map.Entry<String, String> entry : apiResponse.errorValidations.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Known keys set the error on the matching input layout (target and remind-before
                // mileage go through fragment helpers); an unknown key with an empty message is
                // dropped silently.
                switch (key) {
                    case "currentKmMileage":
                        ((AddMaintenanceReminderFragment) presenter.view).binding.currentKmLayout.setErrorEnabled(true);
                        ((AddMaintenanceReminderFragment) presenter.view).binding.currentKmLayout.setError(value);
                        break;
                    case "targetKmMileage":
                        ((AddMaintenanceReminderFragment) presenter.view).showTargetKmError(value);
                        break;
                    case "remindBeforeMileage":
                        ((AddMaintenanceReminderFragment) presenter.view).showRemindBeforeKmError(value);
                        break;
                    case "remindBeforeDays":
                        ((AddMaintenanceReminderFragment) presenter.view).binding.remindBeforeDaysLayout.setErrorEnabled(true);
                        ((AddMaintenanceReminderFragment) presenter.view).binding.remindBeforeDaysLayout.setError(value);
                        break;
                    case "remindDate":
                        ((AddMaintenanceReminderFragment) presenter.view).binding.remindDateLayout.setErrorEnabled(true);
                        ((AddMaintenanceReminderFragment) presenter.view).binding.remindDateLayout.setError(value);
                        break;
                    case "description":
                        ((AddMaintenanceReminderFragment) presenter.view).binding.descriptionLayout.setErrorEnabled(true);
                        ((AddMaintenanceReminderFragment) presenter.view).binding.descriptionLayout.setError(value);
                        break;
                    default:
                        if (StringUtils.isNotEmpty(value))
                            ((BaseFragment) presenter.view).showMessage(value, MDToast.TYPE_ERROR);
                }
            }

        }
        if (success) {
            // A null reminder id means a new reminder, so the message says added; an existing id
            // says updated.
            if (presenter.reminder.getReminderId() == null) {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().
                        getString(R.string.reminder_added_successfully), MDToast.TYPE_SUCCESS);
            } else {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.reminder_updated_successfully), MDToast.TYPE_SUCCESS);
            }
            ViewRemindersFragment viewRemindersFragment = new ViewRemindersFragment();
            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            // Clears every back stack entry, and the list fragment is then shown without adding
            // its own entry, so back from the list does not return to the form.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, viewRemindersFragment, ViewRemindersFragment.class.getName());
            transaction.commit();


        }


    }

    @Override
    public void onHttpError(int message) {
        // This path hides the progress indicator rather than dismissing loadingDialog, and reports
        // the code through the activity's showError.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(message);
    }
}

/*
 * Applies the answer to a per-vehicle request made while the user picks a vehicle on the add/edit
 * form. The response is a list of id/value entries, and the presence of four fixed ids turns the
 * presenter's matching *Enabled flags on or off. When the reminder being edited belongs to this
 * vehicle, its saved choices switch on the paired flags again. An error message, a null list or an
 * HTTP failure reset the vehicle dropdown to its placeholder at index 0, and the HTTP failure also
 * clears the reminder's four choices.
 */
package app.maintenance.reminders;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.reminder.AddMaintenanceReminderFragment;

import java.util.ArrayList;
import java.util.Map;

public class ReminderStateCallback extends ResultCallback {
    public final AddReminderPresenter presenter;
    /**
     * Vehicle the request was made for; used to decide whether the edited reminder's saved choices
     * apply.
     */
    public final long vehicleId;

    public ReminderStateCallback(AddReminderPresenter presenter, long vehicleId) {
        this.presenter = presenter;
        this.vehicleId = vehicleId;
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse<ArrayList<EntityIdAndValueModel>> apiResponse = (ApiResponse<ArrayList<EntityIdAndValueModel>>) o;
        ((AddMaintenanceReminderFragment) presenter.view).loadingDialog.dismiss();
        // Only the general error branch resets the vehicle selection; validation errors are shown
        // but leave the chosen vehicle in place.
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
            ((AddMaintenanceReminderFragment) presenter.view).selectVehicle(0);
        } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry : apiResponse.errorValidations.entrySet()) {
                ((BaseFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            }
        } else {
            ArrayList<EntityIdAndValueModel> metadata = apiResponse.result;
            EntityIdAndValueModel mileageModel = new EntityIdAndValueModel();
            // Probe models carrying only an id; contains() compares them with list entries through
            // EntityIdAndValueModel's equals.
            mileageModel.setEntityId(8l);
            EntityIdAndValueModel dateModel = new EntityIdAndValueModel();
            dateModel.setEntityId(7l);
            EntityIdAndValueModel emailModel = new EntityIdAndValueModel();
            emailModel.setEntityId(18l);
            EntityIdAndValueModel smsModel = new EntityIdAndValueModel();
            smsModel.setEntityId(9l);
            if (metadata != null) {
                // Each absent id switches off its own flag and one paired flag, while a present id
                // switches its flag on without touching the pair, so a pair set earlier stays set.
                if (metadata.contains(mileageModel)) {
                    presenter.mileageEnabled.set(true);
                } else {
                    presenter.mileageEnabled.set(false);
                    presenter.dashboardEnabled.set(false);
                }
                if (metadata.contains(dateModel)) {
                    presenter.dateEnabled.set(true);
                } else {
                    presenter.dateEnabled.set(false);
                    presenter.pushEnabled.set(false);
                }
                if (metadata.contains(emailModel)) {
                    presenter.emailEnabled.set(true);
                } else {
                    presenter.emailEnabled.set(false);
                    presenter.ignored.set(false);
                }
                if (metadata.contains(smsModel)) {
                    presenter.smsEnabled.set(true);
                } else {
                    presenter.smsEnabled.set(false);
                    presenter.ignoredFlag.set(false);
                }
                // Restore the saved choices when editing a reminder of this vehicle.
                if (presenter.reminder.getReminderId() != null && presenter.reminder.getVehicleId() == vehicleId) {
                    if (presenter.reminder.isEmail()) {
                        presenter.dashboardEnabled.set(true);
                    }
                    if (presenter.reminder.isSms()) {
                        presenter.pushEnabled.set(true);
                    }
                    if (presenter.reminder.isOnDashboard()) {
                        presenter.ignored.set(true);
                    }
                    if (presenter.reminder.isPushNotification()) {
                        presenter.ignoredFlag.set(true);
                    }

                }
            } else {
                // A null list is treated as nothing being available: the four flags are cleared
                // and the dropdown goes back to the placeholder.
                presenter.mileageEnabled.set(false);
                presenter.dateEnabled.set(false);
                presenter.emailEnabled.set(false);
                presenter.smsEnabled.set(false);
                ((AddMaintenanceReminderFragment) presenter.view).selectVehicle(0);

            }

        }
    }

    @Override
    public void onHttpError(int message) {
        ((AddMaintenanceReminderFragment) presenter.view).loadingDialog.dismiss();
        // On HTTP failure the flags and the reminder's four saved choices are cleared before the
        // placeholder is reselected, so a later save does not carry choices from the previous
        // vehicle.
        presenter.mileageEnabled.set(false);
        presenter.dateEnabled.set(false);
        presenter.emailEnabled.set(false);
        presenter.smsEnabled.set(false);
        presenter.reminder.setEmail(false);
        presenter.reminder.setSms(false);
        presenter.reminder.setOnDashboard(false);
        presenter.reminder.setPushNotification(false);
        ((AddMaintenanceReminderFragment) presenter.view).selectVehicle(0);

        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(message);
    }
}

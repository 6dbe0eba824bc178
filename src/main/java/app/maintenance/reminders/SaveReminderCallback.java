/*
 * Handles the first response in saving a reminder and, when it returns true, starts the actual
 * insert/update call. Known permission error codes are turned into localized messages, and any
 * other error text is shown as received. Before sending, it clears the fields that do not belong
 * to the reminder's remindBy value. The request runs on the io scheduler and reports on the main
 * thread through consumers that hand the outcome to SaveReminderResultCallback. Its disposable is
 * added to the presenter's collection.
 */
package app.maintenance.reminders;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.MaintenanceReminderService;
import app.api.callbacks.ReminderSaveErrorConsumer;
import app.api.callbacks.ReminderSaveResponseConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SaveReminderCallback extends ResultCallback {
    public final AddReminderPresenter presenter;

    public SaveReminderCallback(AddReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse<Boolean> apiResponse = (ApiResponse<Boolean>) o;
        // Progress is hidden first, and switched on again only if the second request is about to
        // start; a false or null result without a message does nothing further.
        presenter.view.hideProgressIndicator();
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            // Two fixed error codes map to localized strings; any other non-empty message is shown
            // as received.
            switch (apiResponse.errorMessage) {
                case "USER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.user_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                case "SUBUSER_VEHICLE_PERMISSION_RESTRICTED":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.subuser_vehicle_permission_restricted), MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
            }
        } else if (Boolean.TRUE.equals(apiResponse.result)) {
            presenter.view.showProgressIndicator();


            // Clear the values that do not belong to the chosen reminder type.
            if (presenter.reminder.getRemindBy() == 2) {
                presenter.reminder.setRemindDate(null);
                presenter.reminder.setRemindBeforeDays(null);
            } else {
                presenter.reminder.setCurrentKmMileage(null);
                presenter.reminder.setTargetKmMileage(null);
                presenter.reminder.setRemindBeforeMileage(null);
            }

            MaintenanceReminderService reminderService = presenter.reminderRepository;
            SaveReminderResultCallback resultCallback = new SaveReminderResultCallback(presenter);
            // The request is built from the service's api directly rather than through a service
            // method; the two consumers receive the service and the result callback, and results
            // are observed on the main thread so the callback can touch views.
            Disposable disposable = reminderService.api.insertUpdateMaintenanceReminder(presenter.reminder)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ReminderSaveResponseConsumer(reminderService, resultCallback), new ReminderSaveErrorConsumer(reminderService, resultCallback));
            presenter.disposables.add(disposable);
        }
    }

    @Override
    public void onHttpError(int message) {
        // Hides progress before showing the error, so a failed first request leaves the form
        // usable.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(message);
    }
}

/*
 * Backs the add/edit maintenance reminder screen: it holds the reminder being edited, the vehicle
 * and task dropdown lists and a set of observable flags that other callbacks in this package
 * update. The constructor injects the repositories and reads the current user. It then seeds both
 * lists with a placeholder and hands them to the view, which must be an
 * AddMaintenanceReminderFragment. loadVehicles and loadTasksForVehicle then fetch real entries
 * asynchronously and replace those lists. ReminderStateCallback and SaveReminderCallback read and
 * write the public fields directly, so renaming or re-typing them affects those classes too.
 */
package app.maintenance.reminders;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.MaintenanceReminderService;
import app.api.callbacks.MaintenanceTaskClient;
import app.api.callbacks.VehicleService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.maintenance.reminder.AddMaintenanceReminderFragment;

import java.util.ArrayList;
import java.util.Map;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class AddReminderPresenter extends FragmentViewModel {


    // Filled in by the injector.
    public MaintenanceReminderService reminderRepository;
    /**
     * Despite its name, vehicleRepository supplies the task list through getMaintenanceTasks,
     * while taskRepository supplies the vehicle list; reminderRepository above is read by
     * SaveReminderCallback for its api.
     */
    public MaintenanceTaskClient vehicleRepository;
    public VehicleUtilityRepository taskRepository;
    public VehicleService userRepository;

    /**
     * Reminder being created or edited; a null reminder id marks a new one, ReminderStateCallback
     * compares its vehicle id to restore saved choices, and SaveReminderCallback clears fields on
     * it before sending it.
     */
    public MaintenanceReminderModel reminder;
    public ObservableField<String> errorLiveData;
    public ObservableField<String> messageLiveData;

    /**
     * Collects the subscriptions from both list loads and from the save request, so they are all
     * held by this presenter.
     */
    public CompositeDisposable disposables;

    /**
     * Current user read from the application at construction; its id is sent with both list
     * requests, and its type also goes with the task request.
     */
    public UserModel user;
    public AddReminderView view;
    /**
     * Dropdown contents: index 0 is the placeholder added by the reset methods, and API results
     * are appended after it.
     */
    public ArrayList<EntityIdAndValueModel> vehicleOptions, taskOptions;

    /**
     * The four *Enabled flags record which fixed ids ReminderStateCallback found in the response;
     * the other four are paired flags that are cleared with them and switched on from the
     * reminder's saved choices when editing.
     */
    public ObservableBoolean mileageEnabled, dateEnabled,
            emailEnabled, smsEnabled, dashboardEnabled,
            pushEnabled, ignored, ignoredFlag;

    public AddReminderPresenter(Fragment fragment, AddReminderView view, MaintenanceReminderModel reminder) {
        super(fragment);
        // Injection runs before anything else so that the repository fields are set before the
        // presenter is used.
        component.injectAddMaintenanceReminderFragmentViewModel(this);
        disposables = new CompositeDisposable();
        messageLiveData = new ObservableField<>();
        this.view = view;
        errorLiveData = new ObservableField<>();
        this.reminder = reminder;

        // The activity must already be attached and its application must be ElvadexApplication, or
        // this cast throws.
        ElvadexApplication elvadexApp = ((ElvadexApplication) getActivity().getApplication());
        user = elvadexApp.getCurrentUser();
        mileageEnabled = new ObservableBoolean();
        dateEnabled = new ObservableBoolean();
        emailEnabled = new ObservableBoolean();
        smsEnabled = new ObservableBoolean();
        dashboardEnabled = new ObservableBoolean();
        pushEnabled = new ObservableBoolean();
        ignored = new ObservableBoolean();
        ignoredFlag = new ObservableBoolean();

        mileageEnabled.set(false);
        dateEnabled.set(false);
        emailEnabled.set(false);
        smsEnabled.set(false);
        dashboardEnabled.set(false);
        pushEnabled.set(false);
        ignored.set(false);
        ignoredFlag.set(false);
        // Both dropdowns start as one-entry lists holding only the placeholder, and stay so until
        // a load succeeds with results; the casts require the view to be an
        // AddMaintenanceReminderFragment.
        resetVehicleOptions();
        resetTaskOptions();
        ((AddMaintenanceReminderFragment) view).setVehicleList(vehicleOptions);
        ((AddMaintenanceReminderFragment) view).setTaskList(taskOptions);
    }

    /**
     * Fetches the task list for the user and replaces the task dropdown; the view is told to show
     * its progress indicator before and hide it after.
     */
    public void loadTasksForVehicle() {
        AddMaintenanceReminderFragment fragment = (AddMaintenanceReminderFragment) view;
        fragment.showProgressIndicator();
        // Only the user's id and type are sent; no vehicle id is part of this request.
        Disposable disposable = vehicleRepository.getMaintenanceTasks(
                user.getUserId(), user.getUserType(),
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse<ArrayList<EntityIdAndValueModel>> apiResponse = (ApiResponse<ArrayList<EntityIdAndValueModel>>) o;
                        view.hideProgressIndicator();
                        // A general error message wins; otherwise each validation message is shown
                        // as its own toast; only when neither is present are results used.
                        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                            ((BaseFragment) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                        } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
                            for (Map.Entry<String, String> entry : apiResponse.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                            }
                        } else if (apiResponse.result != null && apiResponse.result.size() > 0) {
                            // The list is rebuilt instead of appended to, so repeated loads don't
                            // pile up entries; for example, three returned tasks give four entries
                            // with the placeholder first. A null or empty result leaves the
                            // previous list in place.
                            resetTaskOptions();
                            taskOptions.addAll(apiResponse.result);
                            ((AddMaintenanceReminderFragment) view).setTaskList(taskOptions);
                        }
                    }

                    @Override
                    public void onHttpError(int message) {
                        // The indicator is hidden before the error is shown, so a failed request
                        // does not leave the view in a loading state.
                        view.hideProgressIndicator();
                        ((BaseActivity) ((BaseFragment) view).getActivity()).showError(message);
                    }
                });
        disposables.add(disposable);


    }

    /**
     * Same flow as loadTasksForVehicle but for the vehicle dropdown, sending only the user id and
     * replacing vehicleOptions on a non-empty result.
     */
    public void loadVehicles() {
        AddMaintenanceReminderFragment fragment = (AddMaintenanceReminderFragment) view;
        fragment.showProgressIndicator();
        Disposable disposable = taskRepository.loadUtilityVehicleDropdown(user.getUserId(),
                new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse<ArrayList<EntityIdAndValueModel>> apiResponse = (ApiResponse<ArrayList<EntityIdAndValueModel>>) o;
                        view.hideProgressIndicator();
                        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                            ((BaseFragment) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                        } else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
                            for (Map.Entry<String, String> entry : apiResponse.errorValidations.entrySet()) {
                                ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                            }
                        } else if (apiResponse.result != null && apiResponse.result.size() > 0) {
                            resetVehicleOptions();
                            vehicleOptions.addAll(apiResponse.result);
                            ((AddMaintenanceReminderFragment) view).setVehicleList(vehicleOptions);
                        }
                    }

                    @Override
                    public void onHttpError(int message) {
                        view.hideProgressIndicator();
                        ((BaseActivity) ((BaseFragment) view).getActivity()).showError(message);
                    }
                });
        disposables.add(disposable);

    }

    /**
     * Assigns a fresh list instead of clearing the old one, so a list already passed to the
     * fragment is left unchanged and callers must pass the new one to setTaskList. The placeholder
     * has only a display value and no id set, and getContext() must be non-null here.
     */
    public final void resetTaskOptions() {
        taskOptions = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_task));
        taskOptions.add(model);
    }

    /**
     * Same as resetTaskOptions but for vehicles; loadVehicles calls it only after a successful
     * non-empty response.
     */
    public final void resetVehicleOptions() {
        vehicleOptions = new ArrayList<>();
        EntityIdAndValueModel model = new EntityIdAndValueModel();
        model.setEntityValue(getContext().getString(R.string.spinner_select_vehicle));
        vehicleOptions.add(model);
    }


    /**
     * Marker type for the view; code in this package casts it to AddMaintenanceReminderFragment
     * and BaseFragment, so a different implementation would fail those casts.
     */
    public interface AddReminderView extends CommandHandler {
    }


}

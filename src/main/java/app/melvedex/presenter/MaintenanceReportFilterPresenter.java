/*
 * Backs a maintenance-report filter dialog by filling four spinners (vehicle, driver, party, task)
 * from remote lookups, then turning the chosen entries into a MaintenanceReportRequestModel that
 * goes to the fragment's listener. The constructor seeds each option list with one placeholder
 * entry and binds an adapter, so every spinner shows something before any load returns. Each load
 * method shows the progress indicator and sends its request through an injected client with a
 * ResultCallback. On success it replaces the option list and binds a new adapter. The view is cast
 * to MaintenanceReportFilterFragment, BaseDialogFragment and DialogFragment throughout, so the
 * object passed in must be all of these or the casts throw ClassCastException.
 */
package app.melvedex.presenter;

import android.widget.ArrayAdapter;

import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.ApiResponseSink;
import app.api.callbacks.DriverApiClient;
import app.api.callbacks.MaintenanceReportDriverDropDownErrorConsumer;
import app.api.callbacks.MaintenancePartyClient;
import app.api.callbacks.MaintenanceTaskClient;
import app.api.callbacks.VehicleService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.report.filter.MaintenanceReportFilterFragment;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MaintenanceReportFilterPresenter extends FragmentViewModel {

    public interface MaintenanceReportFilterView extends CommandHandler {
    }

    public ObservableField<String> driverSelection;
    public ObservableField<String> partySelection;
    public ObservableField<String> taskSelection;

    public Date startDate;
    public Date endDate;

    /**
     * Backing lists for the spinners; each reset method puts a placeholder at index 0 and the
     * loads only append after it, which is why applyFilters can read position 0 as "no filter".
     */
    public ArrayList<EntityIdAndValueModel> vehicleOptions;
    public ArrayList<EntityIdAndValueModel> driverOptions;
    public ArrayList<EntityIdAndValueModel> partyOptions;
    public ArrayList<EntityIdAndValueModel> taskOptions;

    /**
     * Not created in this class; it must be non-null by the time applyFilters runs, since every
     * path there writes into it.
     */
    public MaintenanceReportRequestModel reportRequest;

    public UserModel user;

    /**
     * Vehicle lookups go through dataRepository, drivers through reportRepository, parties through
     * partyRepository and tasks through taskRepository.
     */
    public VehicleUtilityRepository dataRepository;
    public VehicleService reportSource;

    public DriverApiClient reportRepository;
    public MaintenanceTaskClient taskRepository;

    public MaintenancePartyClient partyRepository;
    /**
     * When true, applyFilters overwrites the request's from/to dates with today's bounds; when
     * false it leaves the dates already in the request and only marks it as custom.
     */
    public boolean useCurrentDate;

    public MaintenanceReportFilterView view;

    /**
     * Holds the subscription returned by each load so they can all be disposed together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public MaintenanceReportFilterPresenter(Fragment fragment, MaintenanceReportFilterView view) {
        super(fragment);
        // Injection fills the repository fields before any load method can use them.
        component.injectMaintenanceReportDateFilterDialogFragmentViewModel(this);
        this.view = view;
        useCurrentDate = true;
        driverSelection = new ObservableField<>();
        partySelection = new ObservableField<>();
        taskSelection = new ObservableField<>();
        // Read once here; every load and applyFilters take the user id (and for some calls the
        // user type) from this object.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        // The lists must exist before the adapters below are built, because each adapter wraps the
        // list instance current at that moment.
        resetVehicleOptions();
        resetDriverOptions();
        resetPartyOptions();
        resetTaskOptions();
        ((MaintenanceReportFilterFragment) view).binding.spinnerVehicle.setAdapter(new ArrayAdapter<>(((MaintenanceReportFilterFragment) view).getContext(), R.layout.custom_text_view_dark, vehicleOptions));
        ((MaintenanceReportFilterFragment) view).binding.spinnerDriver.setAdapter(new ArrayAdapter<>(((MaintenanceReportFilterFragment) view).getContext(), R.layout.custom_text_view_dark, driverOptions));
        ((MaintenanceReportFilterFragment) view).binding.spinnerParty.setAdapter(new ArrayAdapter<>(((MaintenanceReportFilterFragment) view).getContext(), R.layout.custom_text_view_dark, partyOptions));
        ((MaintenanceReportFilterFragment) view).binding.spinnerTask.setAdapter(new ArrayAdapter<>(((MaintenanceReportFilterFragment) view).getContext(), R.layout.custom_text_view_dark, taskOptions));
    }

    /**
     * Fetches the driver list for the current user. The progress indicator is shown while the call runs, and
     * hideProgressIndicator is called on both the error and the success path.
     */
    public void loadDrivers() {

        view.showProgressIndicator();

        // Sent under the key "entityId" in the request map built below.
        String userId = user.getUserId();
        ResultCallback callback=new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(code);
            }

            @Override
            public void onSuccess(Object obj) {
                ApiResponse driversResponse = (ApiResponse) obj;

                view.hideProgressIndicator();
                // A non-empty errorMessage takes precedence, and the result is then ignored.
                if (StringUtils.isNotEmpty(driversResponse.errorMessage))
                    ((BaseDialogFragment) view).showMessage(driversResponse.errorMessage, MDToast.TYPE_ERROR);
                else {
                    // Only a non-empty result replaces the list, so a null or empty reply leaves
                    // the earlier driver entries on screen.
                    if (driversResponse.result != null && ((ArrayList) driversResponse.result).size() > 0) {
                        // Reset creates a new list object, so the old adapter still points at the
                        // old list; that is why a new adapter is bound after the addAll.
                        resetDriverOptions();
                        driverOptions.addAll((Collection) driversResponse.result);
                        MaintenanceReportFilterFragment fragment = (MaintenanceReportFilterFragment) view;
                        fragment.binding.spinnerDriver.setAdapter(new ArrayAdapter<>(fragment.getContext(), R.layout.custom_text_view_dark, driverOptions));
                    }
                }
            }
        };

        HashMap map = new HashMap();
        map.put("entityId", userId);
        // Work runs on the io scheduler and results come back on the main thread, so the callback
        // can touch views; the sink and the error consumer both route into the same callback.
        disposables.add(reportRepository.driverUtilityApi.getDriverDropDownForMaintenanceReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseSink(reportRepository, callback), new MaintenanceReportDriverDropDownErrorConsumer(reportRepository, callback)));
    }

    /**
     * Same flow as loadDrivers, except the party client builds the request from the user id and
     * type and returns the disposable itself.
     */
    public void loadParties() {

        view.showProgressIndicator();

        ResultCallback callback= new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(code);
            }

            @Override
            public void onSuccess(Object obj) {
                ApiResponse partiesResponse = (ApiResponse) obj;

                view.hideProgressIndicator();
                if (StringUtils.isNotEmpty(partiesResponse.errorMessage))
                    ((BaseDialogFragment) view).showMessage(partiesResponse.errorMessage, MDToast.TYPE_ERROR);
                else {
                    if (partiesResponse.result != null && ((ArrayList) partiesResponse.result).size() > 0) {
                        resetPartyOptions();
                        partyOptions.addAll((Collection) partiesResponse.result);
                        MaintenanceReportFilterFragment fragment = (MaintenanceReportFilterFragment) view;
                        fragment.binding.spinnerParty.setAdapter(new ArrayAdapter<>(fragment.getContext(), R.layout.custom_text_view_dark, partyOptions));
                    }
                }
            }
        };

        disposables.add(partyRepository.getMaintenanceParties(user.getUserId(), user.getUserType(),callback));

    }

    /**
     * Same flow as loadParties, using the task client and the task spinner.
     */
    public void loadTasks() {

        view.showProgressIndicator();

        ResultCallback callback=new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(code);
            }

            @Override
            public void onSuccess(Object obj) {
                ApiResponse tasksResponse = (ApiResponse) obj;

                view.hideProgressIndicator();
                if (StringUtils.isNotEmpty(tasksResponse.errorMessage))
                    ((BaseDialogFragment) view).showMessage(tasksResponse.errorMessage, MDToast.TYPE_ERROR);
                else {
                    if (tasksResponse.result != null && ((ArrayList) tasksResponse.result).size() > 0) {
                        resetTaskOptions();
                        taskOptions.addAll((Collection) tasksResponse.result);
                        MaintenanceReportFilterFragment fragment = (MaintenanceReportFilterFragment) view;
                        fragment.binding.spinnerTask.setAdapter(new ArrayAdapter<>(fragment.getContext(), R.layout.custom_text_view_dark, taskOptions));
                    }
                }
            }
        };
        disposables.add(taskRepository.getMaintenanceTasks(user.getUserId(), user.getUserType(),callback));
    }

    /**
     * Unlike the other loads, this resets the list before checking the result, so an empty or null
     * reply clears the spinner back to just the placeholder and rebinds it.
     */
    public void loadVehicles() {

        view.showProgressIndicator();

        ResultCallback callback=new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(code);
            }

            @Override
            public void onSuccess(Object obj) {
                ApiResponse vehiclesResponse = (ApiResponse) obj;

                view.hideProgressIndicator();
                if (StringUtils.isNotEmpty(vehiclesResponse.errorMessage))
                    ((BaseDialogFragment) view).showMessage(vehiclesResponse.errorMessage, MDToast.TYPE_ERROR);
                else {
                    resetVehicleOptions();
                    if (vehiclesResponse.result != null && ((ArrayList) vehiclesResponse.result).size() > 0) {
                        vehicleOptions.addAll((Collection) vehiclesResponse.result);
                    }
                    MaintenanceReportFilterFragment fragment = (MaintenanceReportFilterFragment) view;
                    fragment.binding.spinnerVehicle.setAdapter(new ArrayAdapter<>(fragment.getContext(), R.layout.custom_text_view_dark, vehicleOptions));
                }
            }
        };

        disposables.add(dataRepository.loadUtilityVehicleDropdown(user.getUserId(),callback));
    }

    /**
     * Each reset replaces the list object rather than clearing it, and the placeholder gets only a
     * localized display value with no entity id set.
     */
    public final void resetDriverOptions() {
        driverOptions = new ArrayList<>();
        EntityIdAndValueModel emptyDriver = new EntityIdAndValueModel();
        emptyDriver.setEntityValue(getContext().getString(R.string.select_all_drivers));
        driverOptions.add(emptyDriver);
    }

    public final void resetTaskOptions() {
        taskOptions = new ArrayList<>();
        EntityIdAndValueModel emptyTask = new EntityIdAndValueModel();
        emptyTask.setEntityValue(getContext().getString(R.string.spinner_select_task));
        taskOptions.add(emptyTask);
    }

    public final void resetPartyOptions() {
        partyOptions = new ArrayList<>();
        EntityIdAndValueModel empParty = new EntityIdAndValueModel();
        empParty.setEntityValue(getContext().getString(R.string.spinner_select_party));
        partyOptions.add(empParty);
    }

    public final void resetVehicleOptions() {

        vehicleOptions = new ArrayList<>();
        EntityIdAndValueModel emptyVehicle = new EntityIdAndValueModel();
        emptyVehicle.setEntityValue(getContext().getString(R.string.select_all_vehicles));
        vehicleOptions.add(emptyVehicle);
    }


    /**
     * Copies the spinner choices into reportRequest, sets the date mode and paging/user fields,
     * then passes the request to the fragment's listener and dismisses the dialog. Driver, party
     * and task are only touched when the fragment's matching "required" flag is set; otherwise the
     * request keeps its previous id for that field.
     */
    public final void applyFilters() {
        // Position 0 of each spinner is the "select all" placeholder, which means no filter
        if (((MaintenanceReportFilterFragment) view).driverListRequired) {

            // Position 0 maps to null and so to a null driver id; any other position, e.g. 2, maps
            // to the second driver appended after the placeholder, and its entity id is used.
            EntityIdAndValueModel driver = (((MaintenanceReportFilterFragment) view).binding.spinnerDriver
                    .getSelectedItemPosition() == 0) ? null : (EntityIdAndValueModel) ((MaintenanceReportFilterFragment) view).binding.spinnerDriver
                    .getSelectedItem();

            if (driver == null) {
                reportRequest.setDriverId(null);
            } else {
                reportRequest.setDriverId(driver.getEntityId());
            }
        }

        if (((MaintenanceReportFilterFragment) view).partyListRequired) {
            EntityIdAndValueModel maintenanceParty = (((MaintenanceReportFilterFragment) view).binding.spinnerParty.getSelectedItemPosition() == 0) ? null : (EntityIdAndValueModel) ((MaintenanceReportFilterFragment) view).binding.spinnerParty.getSelectedItem();
            if (maintenanceParty == null) {
                reportRequest.setPartyId(null);
            } else {
                reportRequest.setPartyId(maintenanceParty.getEntityId());
            }
        }

        if (((MaintenanceReportFilterFragment) view).taskListRequired) {
            EntityIdAndValueModel maintenanceTask = (((MaintenanceReportFilterFragment) view).binding.spinnerTask.getSelectedItemPosition() == 0) ? null : (EntityIdAndValueModel) ((MaintenanceReportFilterFragment) view).binding.spinnerTask.getSelectedItem();
            if (maintenanceTask == null) {
                reportRequest.setTaskId(null);
            } else {
                reportRequest.setTaskId(maintenanceTask.getEntityId());
            }
        }

        if (useCurrentDate) {
            reportRequest.setCurrentDate(true);
            reportRequest.setCustomDate(false);
            // Both bounds come from the current time, giving the start and end of today.
            reportRequest.setFromDate(AppUtils.startOfDay(new Date()));
            reportRequest.setToDate(AppUtils.endOfDay(new Date()));
        } else {
            reportRequest.setCurrentDate(false);
            reportRequest.setCustomDate(true);
        }

        // Page goes back to 1 so a newly applied filter always starts from the first page of
        // results.
        reportRequest.setPage(1);
        reportRequest.setSubUserId(user.getUserId());
        // Sub-user id and user id both receive the same current user id.
        reportRequest.setUserId(user.getUserId());
        reportRequest.setUserType(user.getUserType());

        ((MaintenanceReportFilterFragment) view).listener.onFilterApplied(reportRequest);
        ((DialogFragment) view).dismiss();
    }

    /*
     * The clear buttons beside the spinners: each puts its spinner back on the "all" entry.
     */

    public void clearVehicle() {
        ((MaintenanceReportFilterFragment) view).binding.spinnerVehicle.setSelection(0);
    }

    public void clearDriver() {
        ((MaintenanceReportFilterFragment) view).binding.spinnerDriver.setSelection(0);
    }

    public void clearParty() {
        ((MaintenanceReportFilterFragment) view).binding.spinnerParty.setSelection(0);
    }

    public void clearTask() {
        ((MaintenanceReportFilterFragment) view).binding.spinnerTask.setSelection(0);
    }
}

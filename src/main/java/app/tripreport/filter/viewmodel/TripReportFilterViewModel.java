/*
 * Backs the trip report filter dialog by seeding the vehicle and route spinners with two
 * placeholder entries and then fetching the user's vehicles and, for automated trips, routes. Each
 * adapter is rebuilt when a non-empty list arrives. The view model reaches into the dialog by
 * casting viewActions to TripReportFilterDialog for its binding, flags and context, so it works
 * only with that dialog and only after its binding is inflated. Requests are collected in
 * disposables, which the dialog disposes in onDestroy. showDatePicker records which date bound is
 * being picked before it opens the picker.
 */
package app.tripreport.filter.viewmodel;

import android.widget.ArrayAdapter;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.RouteDropDownModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.ArrayListForwarder;
import app.api.callbacks.ThrowableHandler;
import app.api.callbacks.TripService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.tripreport.filter.TripReportFilterDialog;
import app.util.MapHelper;
import report.datefilter.DatePickerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class TripReportFilterViewModel extends FragmentViewModel {
    public ViewActions viewActions;
    public CompositeDisposable disposables;
    public VehicleUtilityRepository vehicleRepository;
    public TripService tripRepository;
    public UserModel user;

    /**
     * Selections that VehicleFilterCallback passes on when it submits the filter.
     */
    public String selectedVehicleNumber;
    public Long selectedVehicleId;
    public Long selectedRouteId;
    /**
     * In both spinner lists, index 0 is the select prompt and index 1 is All, and loaded items
     * follow from index 2.
     */
    public ArrayList<RouteDropDownModel> routeList;

    public ArrayList<UtilityVehicleDropDownModel> vehicleList;

    public ObservableField<String> startDateText;
    public ObservableField<String> endDateText;
    public ObservableField<String> infoText;

    /**
     * Starts true; while it is set, the dialog's submitFilter replaces any picked dates with
     * today's range.
     */
    public boolean useCurrentDate;

    public TripReportFilterViewModel(Fragment fragment, ViewActions viewActions) {
        super(fragment);
        this.viewActions = viewActions;
        disposables = new CompositeDisposable();
        // The user is looked up once here, and both loaders later read its id.
        component.injectTripReportDialogFragmentViewModel(this);
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        useCurrentDate = true;

        startDateText = new ObservableField<>();
        endDateText = new ObservableField<>();
        infoText = new ObservableField<>();

        addDefaultVehicles();
        // Placeholder adapters are attached right away, so the spinners show the prompt and All
        // entries before any response arrives.
        ArrayAdapter<UtilityVehicleDropDownModel> vehicleDropDownModelArrayAdapter = new ArrayAdapter<>(((TripReportFilterDialog) viewActions).getContext(), R.layout.custom_text_view_dark, vehicleList);
        ((TripReportFilterDialog) viewActions).binding.spVehicleNo.setAdapter(vehicleDropDownModelArrayAdapter);

        if (((TripReportFilterDialog) viewActions).isAutomatedTrip) {
            addDefaultRoutes();
            ArrayAdapter<RouteDropDownModel> routeDropDownModelArrayAdapter = new ArrayAdapter<>(((TripReportFilterDialog) viewActions).getContext(), R.layout.custom_text_view_dark, routeList);
            ((TripReportFilterDialog) viewActions).binding.spRoute.setAdapter(routeDropDownModelArrayAdapter);
        }
    }

    private void addDefaultVehicles() {
        // Each call builds a new list, so a reload starts again from the two placeholders instead
        // of appending to earlier results; for example, 3 loaded vehicles give 5 entries, with the
        // first vehicle at position 2.
        vehicleList = new ArrayList<>();
        UtilityVehicleDropDownModel utilityVehicleDropDownModel = new UtilityVehicleDropDownModel();
        utilityVehicleDropDownModel.setVehicleNumber(getContext().getString(R.string.spinner_select_vehicle));

        UtilityVehicleDropDownModel all = new UtilityVehicleDropDownModel();
        all.setVehicleNumber(getContext().getString(R.string.all));

        vehicleList.add(utilityVehicleDropDownModel);
        vehicleList.add(all);
    }

    private void addDefaultRoutes() {
        routeList = new ArrayList<>();
        RouteDropDownModel routeDropDownModel = new RouteDropDownModel();
        routeDropDownModel.setRouteName(getContext().getString(R.string.spinner_select_route));

        RouteDropDownModel all = new RouteDropDownModel();
        all.setRouteName(getContext().getString(R.string.all));

        routeList.add(routeDropDownModel);
        routeList.add(all);
    }

    public void loadVehicles() {
        viewActions.showProgressIndicator();
        // The response is an ApiResponse. A non-empty errorMessage is shown as a toast; otherwise
        // a non-empty result list replaces the spinner entries after the placeholders. A null or
        // empty result leaves the current adapter unchanged.
        Disposable disposable = tripRepository.getUtilityVehicleDropdown(user.getUserId(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                ApiResponse apiResponse = (ApiResponse) response;
                viewActions.hideProgressIndicator();
                if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
                    ((BaseDialogFragment) viewActions).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                } else {
                    if (apiResponse.result != null && ((ArrayList) apiResponse.result).size() > 0) {
                        addDefaultVehicles();
                        vehicleList.addAll((Collection<UtilityVehicleDropDownModel>) apiResponse.result);
                        ArrayAdapter<UtilityVehicleDropDownModel> vehicleDropDownModelArrayAdapter = new ArrayAdapter<>(((TripReportFilterDialog) viewActions).getContext(), R.layout.custom_text_view_dark, vehicleList);
                        ((TripReportFilterDialog) viewActions).binding.spVehicleNo.setAdapter(vehicleDropDownModelArrayAdapter);
                    }
                }
            }

            @Override
            public void onHttpError(int error) {
                // HTTP failures go to the host activity's showError, which requires that activity
                // to be a BaseActivity.
                viewActions.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) viewActions).getActivity()).showError(error);
            }
        });
        disposables.add(disposable);
    }

    public void loadRoutes() {
        viewActions.showProgressIndicator();
        // Read once here, before the request, to pick the endpoint below.
        boolean isAdvancedAutomatedTrip = ((TripReportFilterDialog) viewActions).isAdvancedAutomatedTrip;
        String userId = user.getUserId();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // Unlike loadVehicles, this callback treats the response as the route list itself,
                // with no error message to check.
                ArrayList<RouteDropDownModel> routes = (ArrayList<RouteDropDownModel>) response;
                viewActions.hideProgressIndicator();
                if (routes != null && routes.size() > 0) {
                    addDefaultRoutes();
                    routeList.addAll(routes);
                    ArrayAdapter<RouteDropDownModel> routeDropDownModelArrayAdapter = new ArrayAdapter<>(((TripReportFilterDialog) viewActions).getContext(), R.layout.custom_text_view_dark, routeList);
                    ((TripReportFilterDialog) viewActions).binding.spRoute.setAdapter(routeDropDownModelArrayAdapter);
                }
            }

            @Override
            public void onHttpError(int error) {
                viewActions.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) viewActions).getActivity()).showError(error);
            }
        };
        // Both endpoints are called through the same tripApi method, with the user id sent as
        // entityId.
        HashMap request = MapHelper.hashMapOf("entityId", userId);
        // advanced automated trips list all routes, the others only round-trip routes
        String path = isAdvancedAutomatedTrip ? "/tripRoute/getAllRoutesDropdown" : "/tripRoute/getAllRoundTripRoutes";
        // The request runs on the IO scheduler and results arrive on the main thread, where the
        // callback swaps the spinner adapter; the forwarder and handler route success and failure
        // into the callback.
        Disposable disposable = tripRepository.tripApi.getAllRoundTripRoutes(path, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArrayListForwarder(tripRepository, callback), new ThrowableHandler(tripRepository, callback));
        disposables.add(disposable);
    }

    /**
     * Records on the dialog which bound the next picked date fills, then shows the picker through
     * getChildFragmentManager; the dialog's onDateSelected reads that flag.
     */
    public void showDatePicker(boolean isStartDate) {
        ((TripReportFilterDialog) viewActions).isStartDateSelection = isStartDate;
        DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(null, null);
        datePickerFragment.show(getChildFragmentManager(), DatePickerFragment.class.getName());
    }

    /**
     * Adds nothing to CommandHandler, which supplies the progress indicator methods called here;
     * the dialog implements it.
     */
    public interface ViewActions extends CommandHandler {

    }
}

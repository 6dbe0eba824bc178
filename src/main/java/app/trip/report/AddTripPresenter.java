/*
 * Backs the add-trip screen, which has three dropdown lists: routes, vehicles and drivers. Each
 * list starts with a prompt entry, is loaded from the server for the current user, and its
 * replacement is pushed to the fragment. The constructor injects the repositories, reads the
 * current user, creates the disposables and flags, seeds each list and hands all three to
 * `AddTripFragment`, so the spinners have content before any load. Each load shows progress,
 * subscribes and stores its `Disposable`; its callback hides progress and, on a non-empty result,
 * rebuilds the list from its prompt entry and sets it on the fragment. `TripPermissionCallback`
 * and `TripSaveCallback` read `trip`, `view`, `apiRepository` and `disposables` from this
 * presenter.
 */
package app.trip.report;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.api.callbacks.DriverApiClient;
import app.api.callbacks.RouteListConsumer;
import app.api.callbacks.RouteThrowableConsumer;
import app.api.callbacks.TripService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.talnonex.ui.AddTripFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddTripModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.RouteDropDownModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class AddTripPresenter extends FragmentViewModel {

    public ObservableField<String> messageLive;
    /**
     * `routesLoading` and `vehiclesLoading` end true when their last load returned at least one
     * item and false when it returned none; they record whether items were found, not whether a
     * request is pending.
     */
    public ObservableBoolean routesLoading, driversLoading, vehiclesLoading;
    public ArrayList<RouteDropDownModel> routes;
    public ArrayList<UtilityVehicleDropDownModel> vehicles;
    public ArrayList<EntityIdAndValueModel> drivers;
    /**
     * When set, `loadDrivers` places it right after the prompt entry and ahead of the fetched
     * drivers. If the server also returns that driver, it appears twice.
     */
    public EntityIdAndValueModel selectedDriver;
    /**
     * Sent by `TripPermissionCallback` once permission is granted; `TripSaveCallback` checks its
     * id to choose between the added and updated messages.
     */
    public AddTripModel trip;
    public AddTripView view;
    /**
     * Collects the subscriptions of all three loads and of the save started by
     * `TripPermissionCallback`; clearing it cancels any still pending.
     */
    public CompositeDisposable disposables;
    public UserModel user;
    @Inject
    public TripService apiRepository;
    @Inject
    public DriverApiClient driverRepository;
    @Inject
    public VehicleUtilityRepository dropDownRepository;

    public AddTripPresenter(Fragment fragment, AddTripView view) {
        super(fragment);
        component.injectAddTripFragmentViewModel(this);
        this.view = view;
        messageLive = new ObservableField<>();
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        disposables = new CompositeDisposable();
        ObservableField<String> testString = new ObservableField<>();
        ObservableField<ArrayList<String>> driverArrayList = new ObservableField<>();
        ObservableField<ArrayList<String>> vehicleArrayList = new ObservableField();
        ObservableField<ArrayList<String>> routeArrayList = new ObservableField<>();
        ObservableField<Object> vehicleObservableField = new ObservableField<Object>();
        ObservableField<Object> driverObservableField = new ObservableField<Object>();
        ObservableField<Object> routeObservableField = new ObservableField<Object>();
        driversLoading = new ObservableBoolean();
        routesLoading = new ObservableBoolean();
        vehiclesLoading = new ObservableBoolean();
        // The lists are seeded before the setters below so the fragment never receives null.
        initRouteList();
        initVehicleList();
        initDriverList();
        ((AddTripFragment) this.view).setRoutes(routes);
        ((AddTripFragment) this.view).setVehicles(vehicles);
        ((AddTripFragment) this.view).setDrivers(drivers);
    }

    /**
     * A server error message is shown as a toast. A null or empty result leaves the current list
     * as it is. Example: with `selectedDriver` set and 3 drivers returned, the list becomes
     * prompt, selected driver, then the 3 fetched drivers, 5 entries in all.
     */
    public void loadDrivers() {
        this.view.showProgressIndicator();
        Disposable subscription = driverRepository.fetchDriverDropDown(user.getUserId(),
                new ResultCallback() {
                    @Override
                    public void onHttpError(int result) {
                        AddTripPresenter.this.view.hideProgressIndicator();
                        ((BaseActivity) ((BaseFragment) AddTripPresenter.this.view).getActivity()).showError(result);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ApiResponse response = (ApiResponse) result;
                        view.hideProgressIndicator();
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                        } else {
                            if (response.result != null && ((ArrayList) response.result).size() > 0) {
                                // This creates a new list object, so the fragment must receive it
                                // again through `setDrivers`; older references keep the previous
                                // list.
                                initDriverList();
                                if (selectedDriver != null) {
                                    drivers.add(selectedDriver);
                                }
                                drivers.addAll(((ArrayList<EntityIdAndValueModel>) response.result));
                                ((AddTripFragment) view).setDrivers(drivers);
                            }
                        }
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Unlike the other loads, this callback casts the result straight to a list of
     * `RouteDropDownModel` and has no error-message branch. A null or empty list keeps the current
     * routes and sets `routesLoading` to false.
     */
    public void loadRoutes() {
        this.view.showProgressIndicator();
        String userId = this.user.getUserId();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int result) {
                AddTripPresenter.this.view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) AddTripPresenter.this.view).getActivity()).showError(result);
            }

            @Override
            public void onSuccess(Object result) {
                ArrayList<RouteDropDownModel> response = (ArrayList<RouteDropDownModel>) result;
                view.hideProgressIndicator();
                if (response != null && response.size() > 0) {
                    routesLoading.set(true);
                    initRouteList();
                    routes.addAll(response);
                    ((AddTripFragment) view).setRoutes(routes);
                } else routesLoading.set(false);
            }
        };
        // The server receives only `entityId`, filled with the current user's id.
        HashMap params = new HashMap();
        params.put("entityId", userId);
        // The request runs on the io scheduler and the callbacks run on the Android main thread,
        // where touching the fragment is allowed.
        Disposable subscription = apiRepository.tripApi.getAllRouteDropDown(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RouteListConsumer(apiRepository, callback), new RouteThrowableConsumer(apiRepository, callback));
        disposables.add(subscription);
    }

    /**
     * Follows the same steps as `loadDrivers`, except that no current selection is carried over
     * into the rebuilt list.
     */
    public void loadVehicles() {
        this.view.showProgressIndicator();
        Disposable subscription = apiRepository.getUtilityVehicleDropdown(this.user.getUserId(),
                new ResultCallback() {
                    @Override
                    public void onHttpError(int result) {
                        AddTripPresenter.this.view.hideProgressIndicator();
                        ((BaseActivity) ((BaseFragment) AddTripPresenter.this.view).getActivity()).showError(result);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ApiResponse response = (ApiResponse) result;
                        view.hideProgressIndicator();
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                        } else {
                            if (response.result != null && ((ArrayList) response.result).size() > 0) {
                                vehiclesLoading.set(true);
                                initVehicleList();
                                vehicles.addAll((ArrayList<UtilityVehicleDropDownModel>) response.result);
                                ((AddTripFragment) view).setVehicles(vehicles);
                            } else vehiclesLoading.set(false);
                        }
                    }
                });
        disposables.add(subscription);
    }

    /**
     * The prompt entry carries only display text and no id.
     */
    public final void initDriverList() {
        drivers = new ArrayList<>();
        EntityIdAndValueModel driver = new EntityIdAndValueModel();
        driver.setEntityValue(getContext().getString(R.string.spinner_select_driver));
        drivers.add(driver);
    }

    /**
     * Resets the route list to a new list whose only entry is the "select route" prompt.
     */
    public final void initRouteList() {
        routes = new ArrayList<>();
        RouteDropDownModel route = new RouteDropDownModel();
        route.setRouteName(getContext().getString(R.string.spinner_select_route));
        routes.add(route);
    }

    /**
     * Resets the vehicle list to a new list whose only entry is the "select vehicle" prompt,
     * stored as its vehicle number.
     */
    public final void initVehicleList() {
        vehicles = new ArrayList<>();
        UtilityVehicleDropDownModel vehicle = new UtilityVehicleDropDownModel();
        vehicle.setVehicleNumber(getContext().getString(R.string.spinner_select_vehicle));
        vehicles.add(vehicle);
    }

    /**
     * Declares nothing of its own; the methods cast it to `AddTripFragment` and `BaseFragment`.
     */
    public interface AddTripView extends CommandHandler {
    }
}

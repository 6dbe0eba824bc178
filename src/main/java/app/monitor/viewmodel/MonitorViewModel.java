/*
 * Holds the monitor screen's state and issues its network requests, with the category selector
 * deciding which list loads. The constructor injects dependencies, captures the current user, and
 * seeds the categories with a placeholder whose id is -1. It then registers a listener on
 * selectedCategory: id 1 shows vehicle groups, id 2 shows asset trackers, and -1 flags that no
 * category is chosen. loadCategories fetches the real categories and may preselect one from the
 * fragment's vehicleCategory, which fires that listener. Each request's Disposable is added to
 * disposables, and the callback classes write results back to the fragment and to vehicleGroups.
 */
package app.monitor.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MonitorVehicleGroupResponseModel;
import com.dorrimex.elvadex.models.MonitorVehicleStatusModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.AssetTrackerApiHolder;
import app.api.callbacks.VehicleGroupApiHolder;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.monitor.MonitorFragment;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

public class MonitorViewModel extends FragmentViewModel {

    @Inject
    public ElvadexApplication application;
    @Inject
    public VehicleGroupApiHolder monitorRepository;
    @Inject
    public AssetTrackerApiHolder assetTrackerRepository;
    @Inject
    public VehicleService categoryRepository;

    /**
     * Cast to MonitorFragment and BaseFragment throughout this class and its callbacks, so the
     * supplied view must be both.
     */
    public MonitorView view;
    public UserModel user;
    /**
     * Replaced wholesale by VehicleGroupListCallback on every successful load, possibly with null.
     */
    public ArrayList<MonitorVehicleGroupResponseModel> vehicleGroups;
    /**
     * Collects the Disposable returned by each repository call made here.
     */
    public CompositeDisposable disposables;

    public ObservableArrayList<EntityIdAndValueModel> categories;

    /**
     * assetTrackerVisible also chooses which repository loadMonitorList calls, so it must be set
     * before that call, as the category listener does.
     */
    public ObservableBoolean assetTrackerVisible, vehicleGroupVisible, noCategorySelected;

    public ObservableField<EntityIdAndValueModel> selectedCategory;

    /**
     * Empty until loadVehicleStatuses gets a non-empty list; the category listener treats size 0
     * as "statuses not loaded yet".
     */
    public ArrayList<MonitorVehicleStatusModel> vehicleStatuses;


    public MonitorViewModel(Fragment fragment, MonitorView view) {
        super(fragment);

        // Injection must run before application is read two statements later, otherwise that field
        // is still null.
        component.injectMonitorFragmentViewModel(this);

        this.view = view;

        // The user is captured once, so every later request sends this snapshot's id and type.
        user = application.getCurrentUser();

        vehicleGroups = new ArrayList<>();
        disposables = new CompositeDisposable();
        categories = new ObservableArrayList<>();

        assetTrackerVisible = new ObservableBoolean(false);
        vehicleGroupVisible = new ObservableBoolean(false);
        noCategorySelected = new ObservableBoolean(false);

        selectedCategory = new ObservableField<>();

        vehicleStatuses = new ArrayList<>();

        // Default categories
        resetCategoryList();

        // Every set of selectedCategory that changes its value runs this callback, including the
        // preselection in loadCategories.
        selectedCategory.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                // 1: vehicles
                if (selectedCategory.get().getEntityId() == 1L) {

                    assetTrackerVisible.set(false);

                    vehicleGroupVisible.set(true);

                    // With no statuses yet, only the status list is fetched here; with statuses
                    // present, the group list is loaded using the fragment's current
                    // vehicleStatus.
                    if (vehicleStatuses.size() == 0) {
                        loadVehicleStatuses();
                    } else {
                        loadMonitorList(true);
                    }

                // 2: asset trackers
                } else if (selectedCategory.get().getEntityId() == 2L) {

                    assetTrackerVisible.set(true);

                    vehicleGroupVisible.set(false);

                    loadMonitorList(true);

                } else {
                    // Any id other than 1 or 2, including the -1 placeholder, hides both lists.
                    assetTrackerVisible.set(false);
                    vehicleGroupVisible.set(false);
                }

                // This check is separate from the chain above, so -1 both hides the lists there
                // and sets the flag here.
                if (selectedCategory.get().getEntityId() == -1) {
                    noCategorySelected.set(true);
                    ((MonitorFragment) view).showEmptyState();
                } else {
                    noCategorySelected.set(false);
                }

            }
        });
    }


    /**
     * Example: with the placeholder (-1) selected and showMessage true, the no_category_selected
     * toast is shown and no request is made; with showMessage false it returns silently. Otherwise
     * assetTrackerVisible picks the asset tracker list, and every other category falls to the
     * vehicle group list filtered by the fragment's vehicleStatus.
     */
    public void loadMonitorList(boolean showMessage) {
        boolean canLoad = true;

        if (selectedCategory.get().getEntityId() == -1) {
            canLoad = false;
            if (showMessage) {
                ((BaseFragment) view).showMessage(getContext().getString(R.string.no_category_selected), MDToast.TYPE_ERROR);
            }
        }

        if (canLoad) {
            if (assetTrackerVisible.get()) {

                view.showProgressIndicator();

                disposables.add(assetTrackerRepository.getAssetTrackerMonitorList(
                        user.getUserId(),
                        user.getUserType(),
                        new AssetTrackerListCallback(this)));

            } else {

                view.showProgressIndicator();

                disposables.add(monitorRepository.getVehicleGroupsForMonitor(
                        user.getUserId(),
                        user.getUserType(),
                        ((MonitorFragment) view).vehicleStatus,
                        new VehicleGroupListCallback(this)));
            }
        }
    }


    public void loadCategories() {
        view.showProgressIndicator();

        disposables.add(categoryRepository.getVehicleCategoryDropDown(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                @SuppressWarnings("unchecked")
                ArrayList<EntityIdAndValueModel> items = (ArrayList<EntityIdAndValueModel>) result;
                ((MonitorFragment) view).alertHelper.hide();

                // Resetting before addAll keeps the placeholder at index 0 and stops repeated
                // loads from duplicating entries.
                resetCategoryList();
                categories.addAll(items);

                if (((MonitorFragment) view).vehicleCategory != null) {
                    // Preselect the category
                    EntityIdAndValueModel targetCategory = new EntityIdAndValueModel(
                            ((MonitorFragment) view).vehicleCategory.intValue(),
                            null);
                    // indexOf relies on EntityIdAndValueModel equality matching on id alone, since
                    // the probe carries a null value. If no item matches, the index is -1 and
                    // nothing is preselected.
                    int category_position = items.indexOf(targetCategory);
                    if (category_position >= 0) {
                        EntityIdAndValueModel category = items.get(category_position);
                        // Setting the field fires the property callback above, which starts the
                        // matching list load.
                        selectedCategory.set(category);
                    }
                }
            }

            @Override
            public void onHttpError(int statusCode) {

                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }
        }));
    }


    public void loadVehicleStatuses() {
        view.showProgressIndicator();

        disposables.add(monitorRepository.getVehicleStatusList(new ResultCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(Object data) {
                ApiResponse result = (ApiResponse) data;
                ((MonitorFragment) view).alertHelper.hide();

                // A response with error text only shows a toast, leaving vehicleStatuses and the
                // adapter untouched.
                if (result != null && StringUtils.hasText(result.errorMessage)) {
                    ((BaseFragment) view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
                } else if (result.result != null && !((ArrayList<MonitorVehicleStatusModel>) result.result).isEmpty()) {
                    // Only a non-empty list replaces the field, so an empty response leaves the
                    // size-0 "not loaded" state as it was.
                    vehicleStatuses = (ArrayList<MonitorVehicleStatusModel>) result.result;

                    ((MonitorFragment) view).vehicleStatusAdapter(
                            vehicleStatuses,
                            vehicleStatuses.size());
                }
            }

            @Override
            public void onHttpError(int statusCode) {

                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }
        }));
    }


    /**
     * Declared final so the constructor's call cannot be redirected to a subclass override; it
     * rebuilds the list to just the -1 placeholder.
     */
    public final void resetCategoryList() {
        categories.clear();
        categories.add(new EntityIdAndValueModel(-1L, getContext().getString(R.string.spinner_select_category)));
    }


    /**
     * Adds no methods to CommandHandler; callers get fragment behaviour by casting it to
     * MonitorFragment.
     */
    public interface MonitorView extends CommandHandler {
    }


}

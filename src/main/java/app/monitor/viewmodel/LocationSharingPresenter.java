/*
 * Drives a location-sharing history screen. It fills a vehicle dropdown and a status dropdown from
 * the server, then loads the history list page by page. Each history request uses the selected
 * spinner values and the page, sort and search state kept on the fragment. The view passed in is
 * cast to the concrete fragment to reach its spinners, loader and recycler list, so it must be
 * that fragment. Subscriptions go into one composite disposable, and a new history request cancels
 * any unfinished one. A shared sentinel item marks the trailing load-more row, and a failed empty
 * first page offers a retry dialog that calls back into onRetry.
 */
package app.monitor.viewmodel;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleLocationHistoryModel;
import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.LocationHistoryErrorConsumer;
import app.api.callbacks.LocationHistoryResponseConsumer;
import app.api.callbacks.StatusDropDownErrorConsumer;
import app.api.callbacks.StatusDropDownResponseConsumer;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.monitor.LocationSharingFragment;
import app.monitor.adapter.LocationHistoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Also serves as the error-dialog callback: onRetry reloads the history and onClose leaves the
 * screen.
 */
public class LocationSharingPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    /**
     * Despite its name this holds the view; every callback casts it to the fragment or to its base
     * classes.
     */
    public LocationSharingView presenter;
    public VehicleService apiClient;
    public CompositeDisposable disposables;
    public UserModel user;
    public ElvadexApplication app;
    public ArrayList<VehicleModel> vehicles;
    public ArrayList<EntityIdAndValueModel> statuses;
    /**
     * One shared instance is appended as the last row after a full page, and later pages locate it
     * with indexOf to remove it before appending.
     */
    public VehicleLocationHistoryModel loadMoreItem;
    /**
     * Handed to the adapter and changed in place, so adapter notifications refer to positions in
     * this list.
     */
    public ArrayList<VehicleLocationHistoryModel> history;
    /**
     * Kept apart from the composite so that a new history load can cancel the latest request on
     * its own.
     */
    public Disposable listDisposable;

    /**
     * Both spinners get placeholder-only lists at once, so the dropdowns have an entry before any
     * network call; fetchVehicles and loadStatuses later rebuild them.
     */
    public LocationSharingPresenter(Fragment fragment, LocationSharingView presenter) {
        super(fragment);

        this.presenter = presenter;
        // Runs before the spinners are set up. The API client used by every fetch is not assigned
        // anywhere in this class.
        component.injectLocationSharingFragmentViewModel(this);

        ElvadexApplication app = (ElvadexApplication) getActivity().getApplication();
        this.user = app.getCurrentUser();
        disposables = new CompositeDisposable();
        loadMoreItem = new VehicleLocationHistoryModel();
        history = new ArrayList<>();

        // Init vehicle dropdown
        initVehicleSpinner();

        // Init history status dropdown
        initStatusSpinner();
    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    /**
     * Loads the user's vehicles into the dropdown. The flag says whether the status dropdown is
     * already filled; when it is false, a successful load chains loadStatuses so the two dropdowns
     * load one after the other. An HTTP error shows a toast and loads no statuses.
     */
    public void fetchVehicles(boolean hasDropdownLoaded) {
        presenter.showProgressIndicator();
        Disposable sub = apiClient.getVehicles(user.getUserId(), new ResultCallback() {
            @Override
            public void onHttpError(int statusCode) {
                presenter.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) presenter).getActivity()).showError(statusCode);
            }

            @Override
            public void onSuccess(Object data) {
                ArrayList<VehicleModel> response = (ArrayList<VehicleModel>)data;
                presenter.hideProgressIndicator();
                // Null and empty are treated alike, leaving the placeholder-only dropdown from the
                // constructor in place.
                if(response == null || response.size() == 0 )
                    ((BaseFragment)presenter).showMessage(getContext().getString(R.string.error_no_vehicles_found), MDToast.TYPE_ERROR);
                else {

                    // Init the spinner
                    initVehicleSpinner();

                    // Populate the arraylist with the fetched vehicles
                    vehicles.addAll(response);

                    // Show the vehicles in the dropdown
                    ((LocationSharingFragment) presenter).setVehicleOptions(vehicles);

                    if(!hasDropdownLoaded)
                        loadStatuses();
                }
            }
        });
        // Collected so the subscription can be disposed together with the others.
        disposables.add(sub);
    }

    /**
     * Requests the page held in the fragment's page field, 10 rows at a time. Page 1 replaces the
     * list and sets a new adapter; a later page removes the load-more row and appends. The
     * fragment must raise page before asking for more, because a failed later page steps it back.
     */
    public void loadLocationHistory() {
        ((LocationSharingFragment)presenter).loader.show();

        // Cancelling an unfinished request stops its callback, so an older page cannot land after
        // a newer one.
        if (listDisposable != null && !listDisposable.isDisposed()) {
            listDisposable.dispose();
        }
        String userId = app.getCurrentUser().getUserId();
        // Both spinners must have a selection, since each selected item is cast and dereferenced
        // without a null check.
        Long vehicleId = ((VehicleModel)((LocationSharingFragment)presenter).binding.sortSpinner.getSelectedItem()).getVehicleId();
        int page = ((LocationSharingFragment)presenter).page;
        Long status = ((EntityIdAndValueModel)((LocationSharingFragment)presenter).binding.filterSpinner.getSelectedItem()).getEntityId();
        String sortOrder = ((LocationSharingFragment)presenter).sortOrder;
        String sortField = ((LocationSharingFragment)presenter).sortField;
        String searchQuery = ((LocationSharingFragment) presenter).searchQuery;
        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onHttpError(int statusCode) {
                        presenter.hideProgressIndicator();
                        // A 403 gets its own access-denied dialog and leaves the page number
                        // unchanged.
                        if(statusCode == 403)
                            ((BaseFragment) presenter).showAccessDeniedDialog();
                        else {
                            // A failure on an empty first page shows a dialog whose retry comes
                            // back through onRetry. Later pages show a toast and step the page
                            // back.
                            if (((LocationSharingFragment) presenter).page == 1 && history.size() == 0)
                                ((BaseActivity) ((BaseFragment) presenter).getActivity()).showErrorDialog(statusCode, LocationSharingPresenter.this);
                            else {
                                ((BaseActivity) ((BaseFragment) presenter).getActivity()).showError(statusCode);
                                ((LocationSharingFragment) presenter).page--;
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ApiResponse<PaginationResponseModel<ArrayList<VehicleLocationHistoryModel>>> response = (ApiResponse<PaginationResponseModel<ArrayList<VehicleLocationHistoryModel>>>)data;
                        ((LocationSharingFragment)presenter).loader.hide();

                        // First page is being loaded
                        if(((LocationSharingFragment)presenter).page == 1) {

                            // If there is some error
                            if(response != null && StringUtils.isNotEmpty(response.errorMessage))
                                ((BaseFragment)presenter).showMessage(response.errorMessage, MDToast.TYPE_ERROR);

                            // If data is not there
                            else if(response == null || response.result == null || response.result.getContent() == null || response.result.getContent().size() == 0) {
                                // Clearing and notifying keeps an existing adapter from still
                                // showing rows from an earlier filter when the new result is
                                // empty.
                                history.clear();
                                if(((LocationSharingFragment) presenter).recyclerView.getAdapter() != null)
                                    ((LocationSharingFragment) presenter).recyclerView.getAdapter().notifyDataSetChanged();
                                ((LocationSharingFragment) presenter).binding.emptyView.setVisibility(View.VISIBLE);
                            }

                            // Has data
                            else {
                                ((LocationSharingFragment) presenter).binding.emptyView.setVisibility(View.GONE);
                                history.clear();
                                history.addAll(response.result.getContent());
                                // A page of exactly the requested size is taken as possibly having
                                // more, so the sentinel is added: 10 rows make 11 list items,
                                // while 7 rows make 7.
                                if(response.result.getContent().size() >= 10)
                                    history.add(loadMoreItem);
                                LocationSharingFragment fragment = (LocationSharingFragment) presenter;
                                // Each first page gets a new adapter rather than a notification on
                                // the old one.
                                fragment.recyclerView.setAdapter(new LocationHistoryAdapter(history, fragment, fragment));
                            }
                        }
                        // More data is being loaded so append it to the list
                        else {
                            // Remove progress item from recycler list
                            int position = history.indexOf(loadMoreItem);
                            // Without a sentinel, the insertion starts at the current end of the
                            // list.
                            if(position != -1) {
                                history.remove(position);
                                ((LocationSharingFragment)presenter).recyclerView.getAdapter().notifyItemRemoved(position);
                            } else
                                position = history.size();

                            // A refused page carries its message and no result
                            if (response.result == null) {
                                ((BaseFragment)presenter).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                                // Returning here leaves the sentinel removed, so the list offers
                                // no further page.
                                return;
                            }

                            // If there is some more data in next page
                            if (response.result.getContent() != null && response.result.getContent().size() > 0) {
                                history.addAll(response.result.getContent());
                                // For example, 10 rows plus a sentinel at 10: the sentinel is
                                // removed, 10 new rows and a new sentinel are added, and 11
                                // insertions are reported from position 10.
                                if(response.result.getContent().size() >= 10)
                                    history.add(loadMoreItem);
                                ((LocationSharingFragment)presenter).recyclerView.getAdapter().notifyItemRangeInserted(position, history.size() - position);
                            }
                        }
                    }
                };
        // The keys are the server's query names. The size of 10 matches the threshold for adding
        // the sentinel, so changing one means changing the other.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vehicleId", vehicleId);
        params.put("userId", userId);
        params.put("page", page);
        params.put("status", status);
        params.put("size", 10);
        params.put("sort", sortOrder);
        params.put("sortNamedir", sortField);
        params.put("searchParam", searchQuery);
        // Network work runs on the IO scheduler and results arrive on the main thread, where the
        // list and views are touched.
        listDisposable = apiClient.api.getAllVehicleLocationHistory(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationHistoryResponseConsumer(apiClient, callback), new LocationHistoryErrorConsumer(apiClient, callback));
        disposables.add(listDisposable);
    }

    /**
     * Fetches the status options; it uses the progress indicator rather than the fragment's
     * loader.
     */
    public void loadStatuses() {
        presenter.showProgressIndicator();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int statusCode) {
                presenter.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) presenter).getActivity()).showError(statusCode);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse<ArrayList<EntityIdAndValueModel>> response = (ApiResponse<ArrayList<EntityIdAndValueModel>>)data;
                presenter.hideProgressIndicator();
                // An error message takes precedence over any result, and an empty result keeps the
                // placeholder-only status list.
                if(response != null && StringUtils.isNotEmpty(response.errorMessage))
                    ((BaseFragment)presenter).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                else if(response.result != null && !response.result.isEmpty()) {

                    // Init the spinner
                    initStatusSpinner();

                    // Populate the arraylist with the fetched statuses
                    statuses.addAll(response.result);

                    // Show the statuses in the dropdown
                    ((LocationSharingFragment) presenter).setEntityOptions(statuses);
                }
            }
        };
        Disposable sub = apiClient.api.getVehicleLocationStatusDropDown()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatusDropDownResponseConsumer(apiClient, callback), new StatusDropDownErrorConsumer(apiClient, callback));
        disposables.add(sub);
    }

    /**
     * Replaces the vehicle list with a new one holding only a select-all placeholder and pushes it
     * to the fragment. fetchVehicles calls this before adding results, so repeated fetches do not
     * accumulate duplicates.
     */
    public void initVehicleSpinner() {
        vehicles = new ArrayList<>();
        VehicleModel allType = new VehicleModel();
        allType.setVehicleName(getContext().getString(R.string.spinner_select_all_vehicle));
        vehicles.add(allType);
        ((LocationSharingFragment)presenter).setVehicleOptions(vehicles);
    }

    /**
     * Reached from the dialog shown for a failed empty first page. It repeats the request with the
     * fragment's current spinner and page state.
     */
    @Override
    public void onRetry() {
        loadLocationHistory();
    }

    /**
     * Marker type for the view; the presenter still needs the concrete fragment behind it.
     */
    public interface LocationSharingView extends CommandHandler {

    }

    /**
     * Performs the same reset as initVehicleSpinner for the status dropdown, whose placeholder
     * sets only a label.
     */
    public void initStatusSpinner(){
        statuses = new ArrayList<>();
        EntityIdAndValueModel all = new EntityIdAndValueModel();
        all.setEntityValue(getContext().getString(R.string.spinner_select_vehicle_location_status));
        statuses.add(all);
        ((LocationSharingFragment)presenter).setEntityOptions(statuses);
    }

}

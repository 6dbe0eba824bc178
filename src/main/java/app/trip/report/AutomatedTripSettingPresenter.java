/*
 * Drives the automated trip settings screen: a paged list of per-vehicle settings, an overall
 * "active for all vehicles" flag, and switching either of them. checkActiveStatus asks the server
 * for the overall flag and stores it in loading, then starts loadSettings unless told not to.
 * loadSettings fetches the fragment's current pageNumber, ten items at a time, and appends it to
 * settings. While more pages remain, a sentinel loadMoreItem is kept at the end of the list.
 * setStatus sends a switch, and AutomatedTripStatusCallback handles the reply by reloading from
 * page 1 or updating one row. The view is cast to AutomatedTripSettingFragment, which owns
 * pageNumber, sorting, isLastPage and the recycler view.
 */
package app.trip.report;

import android.view.View;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AutomatedTripSettingModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.BooleanResultCallback;
import app.api.callbacks.TripReportErrorConsumer;
import app.api.callbacks.TripService;
import app.api.callbacks.TripServiceResponseConsumer;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.talnonex.ui.AutomatedTripSettingFragment;
import app.talnonex.ui.TripSettingReloadListener;
import app.trips.adapters.AutomatedTripSettingAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AutomatedTripSettingPresenter extends FragmentViewModel {

    public TripService service;
    public UserModel user;
    public ArrayList<AutomatedTripSettingModel> settings;
    /**
     * This sentinel row stands for "load more". It is appended after a page that is not the last,
     * and found with indexOf and removed before the next page is added.
     */
    public AutomatedTripSettingModel loadMoreItem;

    /**
     * loading holds the overall active status that setStatus inverts, not a progress state.
     * listLoading is true while a page request is in flight. pageLoading turns true after a page
     * fails and false when a page is requested or succeeds.
     */
    public ObservableBoolean loading, listLoading, pageLoading;
    public Disposable subscription;
    public CompositeDisposable disposables;
    /**
     * This is the row being switched. When it is null, setStatus and AutomatedTripStatusCallback
     * act on all vehicles instead of one.
     */
    public AutomatedTripSettingModel editingSetting;

    public SettingsView view;

    public AutomatedTripSettingPresenter(Fragment fragment, SettingsView view) {
        super(fragment);
        component.injectAutomatedTripSettingFragmentViewModel(this);
        this.view = view;
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        settings = new ArrayList<>();
        loadMoreItem = new AutomatedTripSettingModel();
        this.loading = new ObservableBoolean();
        this.listLoading = new ObservableBoolean();
        this.pageLoading = new ObservableBoolean();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Requests the page held in the fragment's pageNumber. Page 1 builds a new adapter over
     * settings, and later pages are spliced in at the sentinel's position.
     */
    public void loadSettings() {
        listLoading.set(true);
        pageLoading.set(false);

        ResultCallback settingListCallback = new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                listLoading.set(false);
                pageLoading.set(true);
                // An error on the first page with nothing loaded shows an indefinite snackbar with
                // a reload action. Any other error shows the activity's error and steps pageNumber
                // back, so the same page is asked for again.
                if (((AutomatedTripSettingFragment) view).pageNumber == 1 && settings.size() == 0) {
                    AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) view;
                    String message = ((BaseActivity) fragment.getActivity()).getErrorMessage(code);
                    SnackbarHelper snackbarHelper = fragment.connectivityMonitor;
                    // Snackbar.LENGTH_INDEFINITE
                    snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
                    snackbarHelper.showError(message, fragment.binding.coordinatorLayout, new TripSettingReloadListener(fragment, true));
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(code);
                    ((AutomatedTripSettingFragment) view).pageNumber--;
                }
            }

            @Override
            public void onSuccess(Object obj) {
                ApiResponse response = (ApiResponse) obj;
                listLoading.set(false);
                // The server reported an error, so pageNumber is rolled back when it is above 1; a
                // failed page 3 leaves pageNumber at 2 for the next attempt.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    pageLoading.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) view;
                    if (fragment.pageNumber > 1)
                        fragment.pageNumber--;
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    pageLoading.set(true);
                    // Each validation message becomes its own toast, in the map's iteration order,
                    // before the same page rollback as above.
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet())
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) view;
                    if (fragment.pageNumber > 1)
                        fragment.pageNumber--;
                } else {
                    pageLoading.set(false);
                    ((AutomatedTripSettingFragment) view).isLastPage = ((PaginationResponseModel)response.result).isLast();
                    ArrayList<AutomatedTripSettingModel> pageItems = (ArrayList<AutomatedTripSettingModel>) ((PaginationResponseModel)response.result).getContent();

                    // On page 1 an empty result only reveals contentLayout. Otherwise the items
                    // are added and the recycler gets a fresh adapter; reload clears settings
                    // before this path runs through it.
                    if (((AutomatedTripSettingFragment) view).pageNumber == 1) {
                        if (pageItems == null || pageItems.size() == 0)
                            ((AutomatedTripSettingFragment) view).binding.contentLayout.setVisibility(View.VISIBLE);
                        else {
                            ((AutomatedTripSettingFragment) view).binding.contentLayout.setVisibility(View.GONE);
                            settings.addAll(pageItems);
                            if(!((PaginationResponseModel)response.result).isLast()) {
                                settings.add(loadMoreItem);
                            }

                            AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) view;
                            fragment.section = new AutomatedTripSettingAdapter(settings, fragment, fragment);
                            fragment.recyclerView.setAdapter(fragment.section);
                        }

                    } else {
                        // For later pages, the new items go where the sentinel stood. With 10
                        // items plus the sentinel, the sentinel at index 10 is removed, 10 items
                        // fill indexes 10 to 19, and a new sentinel goes to 20 if more remain,
                        // giving notifyItemRangeInserted(10, 11). If no sentinel is found,
                        // insertion starts at the end of the list.
                        int loadMoreItemPosition = settings.indexOf(loadMoreItem);
                        if (loadMoreItemPosition != -1) {
                            settings.remove(loadMoreItemPosition);
                            ((AutomatedTripSettingFragment) view).recyclerView.getAdapter().notifyItemRemoved(loadMoreItemPosition);
                        } else
                            loadMoreItemPosition = settings.size();
                        // An empty later page inserts nothing, and the sentinel already removed
                        // above stays gone.
                        if (pageItems != null && pageItems.size() > 0) {
                            settings.addAll(pageItems);
                            if(!((PaginationResponseModel)response.result).isLast()) {
                                settings.add(loadMoreItem);
                            }

                            ((AutomatedTripSettingFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(loadMoreItemPosition,
                                    pageItems.size() + (((PaginationResponseModel) response.result).isLast() ? 0 : 1)/*Load more item*/);
                        }
                    }
                }
            }
        };

        // The query uses the user id as entityId, the fragment's pageNumber, a fixed size of 10
        // and no search term, and takes its sort values from the fragment.
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", user.getUserId());
        params.put("page", ((AutomatedTripSettingFragment) view).pageNumber);
        params.put("size", 10);
        params.put("searchParam", null);
        params.put("sort", ((AutomatedTripSettingFragment) view).sortOrder);
        params.put("sortNamedir", ((AutomatedTripSettingFragment) view).sortField);
        // The work runs on the io scheduler and results arrive on the main thread, where the
        // callback updates views. Success and failure both end in settingListCallback, through the
        // two consumer wrappers.
        this.subscription = service.tripApi.getAutomatedTripSettingList(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TripServiceResponseConsumer(service, settingListCallback),
                        new TripReportErrorConsumer(service, settingListCallback));
        // The subscription is kept in disposables together with any other requests, so they can be
        // disposed as a group.
        disposables.add(this.subscription);
    }

    /**
     * With showDialog false, a successful answer goes on to loadSettings. With true, only the
     * overall flag is refreshed; AutomatedTripStatusCallback does this after one row changes.
     */
    public void checkActiveStatus(final boolean showDialog) {
        view.showProgressIndicator();

        ResultCallback activeStatusCallback = new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                ((AutomatedTripSettingFragment) view).loadingHelper.hide();
                AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) view;
                String message = ((BaseActivity) fragment.getActivity()).getErrorMessage(code);
                SnackbarHelper snackbarHelper = fragment.connectivityMonitor;
                // Snackbar.LENGTH_INDEFINITE
                snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
                // A failed status check offers a reload through an indefinite snackbar, built with
                // false rather than the true that the page-1 list error uses.
                snackbarHelper.showError(message, fragment.binding.coordinatorLayout, new TripSettingReloadListener(fragment, false));
            }

            @Override
            public void onSuccess(Object obj) {
                ApiResponse response = (ApiResponse) obj;
                view.hideProgressIndicator();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) view;
                    // The same pageNumber rollback as the list load is applied here when the
                    // server reports an error.
                    if (fragment.pageNumber > 1)
                        fragment.pageNumber--;
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet())
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) view;
                    if (fragment.pageNumber > 1)
                        fragment.pageNumber--;
                } else {
                    // Only a true result counts as active; a null result is treated as false.
                    loading.set(Boolean.TRUE.equals(response.result));
                    if (!showDialog)
                        loadSettings();
                }
            }
        };

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getUserId());
        // This call is queued with enqueue rather than subscribed, so it is not added to
        // disposables.
        service.tripApi.isAutomatedTripActiveForAllVehicles(params).enqueue(new BooleanResultCallback(service, activeStatusCallback));
    }

    /**
     * Empties the list and refreshes any existing adapter before fetching the fragment's current
     * pageNumber. AutomatedTripStatusCallback sets pageNumber to 1 before calling this.
     */
    public void reload() {
        settings.clear();
        AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) view;
        if (fragment.recyclerView.getAdapter() != null)
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        loadSettings();
    }

    /**
     * Sends the change the user confirmed: the setting being edited is switched over, or, with
     * none, automated trips of all vehicles are switched against the current overall status.
     */
    public void setStatus() {
        // The new status is the opposite of the current one. With no row selected and loading
        // true, enabled becomes false and all vehicles are switched off; a row whose status is
        // false gives true.
        boolean enabled = editingSetting == null ? !loading.get() : !editingSetting.isStatus();
        view.showProgressIndicator();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", user.getUserId());
        // A null vehicleId stands for the request covering every vehicle.
        params.put("vehicleId", editingSetting == null ? null : editingSetting.getVehicleId());
        params.put("status", enabled);
        // The callback keeps the value it sent, so on success it can apply the same value locally
        // without another fetch.
        service.tripApi.setAutomatedTripStatus(params)
                .enqueue(new BooleanResultCallback(service, new AutomatedTripStatusCallback(this, enabled)));
    }

    public interface SettingsView extends CommandHandler {
    }
}

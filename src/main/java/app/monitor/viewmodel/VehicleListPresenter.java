/*
 * Loads a user's vehicle list with details, page by page, for the devices screen. It first fetches
 * counts of expired trackers and vehicles to show or hide two banners. Every successful count
 * reply ends by calling loadVehicles, so the list load follows the count; an HTTP error on the
 * count shows a refresh option and loads no list. Pages of 10 accumulate in one list shared with
 * the adapter, with a sentinel row at the end while the server says more pages remain.
 * refreshAfterResult restarts the whole sequence from page one.
 */
package app.monitor.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.TrackerExpiryCountModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.PaginationResponseForwarder;
import app.api.callbacks.TrackerExpiryCountCallback;
import app.api.callbacks.VehicleListErrorConsumer;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.monitor.DeviceRefreshListener;
import app.monitor.DevicesFragment;
import app.monitor.adapter.VehicleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VehicleListPresenter extends FragmentViewModel {

    /**
     * Every callback casts this to the concrete devices fragment, so another view type would not
     * work.
     */
    public VehicleListView view;
    public VehicleService apiClient;
    public UserModel user;
    /**
     * Shared sentinel appended after a page that is not the last and removed again before the next
     * page is appended.
     */
    public VehicleDetailsModel loadMoreItem;
    public ArrayList<VehicleDetailsModel> vehicles;
    /**
     * progress is true while a page request runs; pageProgress is set false at each request start
     * and true only after an HTTP error.
     */
    public ObservableBoolean progress, pageProgress;
    public CompositeDisposable disposables;

    /**
     * Held on its own as well as in the composite.
     */
    public Disposable vehicleListDisposable;

    /**
     * Injection runs before the view is stored. The API client used by every request is not
     * assigned in this class.
     */
    public VehicleListPresenter(Fragment fragment, VehicleListView view) {
        super(fragment);
        component.injectDevicesFragmentViewModel(this);
        this.view = view;
        ElvadexApplication app = (ElvadexApplication) getActivity().getApplication();
        this.user = app.getCurrentUser();
        loadMoreItem = new VehicleDetailsModel();
        vehicles = new ArrayList<>();
        progress = new ObservableBoolean();
        pageProgress = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    /**
     * Unlike the list load, this goes through an enqueued call rather than an Rx stream, so it
     * leaves no disposable in the composite. The indicator shown here is hidden in both callbacks
     * through the fragment's presenter field.
     */
    public void fetchExpiredDeviceCount() {
        view.showProgressIndicator();
        String userId = user.getUserId();
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onHttpError(int errorCode) {
                ((DevicesFragment)view).presenter.hide();
                ((DevicesFragment)view).deviceRepository.showError( ((BaseActivity) ((BaseFragment) view).getActivity()).getErrorMessage(errorCode), ((DevicesFragment)view).getView(), new DeviceRefreshListener(((DevicesFragment) view)));
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse<TrackerExpiryCountModel> res = (ApiResponse<TrackerExpiryCountModel>) result;
                ((DevicesFragment)view).presenter.hide();
                // A HIDE_BTN message is swallowed without a toast, and any other message is shown;
                // either way the banners keep their current visibility.
                if(StringUtils.isNotEmpty(res.errorMessage)) {

                    if (!res.errorMessage.equalsIgnoreCase("HIDE_BTN"))
                        ((BaseFragment) view).showMessage(res.errorMessage, MDToast.TYPE_ERROR);

                }
                else if(res.result != null){
                    // Each banner is shown only for a positive count and hidden otherwise. For
                    // example, trackers 3 and vehicles 0 show the asset banner with 3 and hide the
                    // device banner.
                    if(res.result.getTrackerExpCount()>0 && res.result.getVehicleExpCount()>0){
                        ((DevicesFragment)view).showExpiredAssetCount(res.result.getTrackerExpCount());
                        ((DevicesFragment)view).showExpiredDeviceCount(res.result.getVehicleExpCount());
                    }
                    else if(res.result.getTrackerExpCount()>0) {
                        ((DevicesFragment)view).showExpiredAssetCount(res.result.getTrackerExpCount());
                        ((DevicesFragment)view).binding.expiredDeviceLayout.setVisibility(View.GONE);
                        Log.i(" if", " if executed");
                    }
                    else if(res.result.getVehicleExpCount()>0) {
                        Log.i("else if2", "else if2 executed");
                        ((DevicesFragment)view).showExpiredDeviceCount(res.result.getVehicleExpCount());
                        ((DevicesFragment)view).binding.expiredAssetLayout.setVisibility(View.GONE);
                    }
                    else{
                        ((DevicesFragment)view).binding.expiredDeviceLayout.setVisibility(View.GONE);
                        ((DevicesFragment)view).binding.expiredAssetLayout.setVisibility(View.GONE);
                    }
                }
                // Runs after every successful reply, including one that carries an error message.
                loadVehicles(); // load vehicle list here
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", userId);
        apiClient.api.getExpiredDeviceCount(params).enqueue(new TrackerExpiryCountCallback(apiClient, callback));
    }

    /**
     * Requests the page in the fragment's page field, 10 rows at a time. Page 1 sets a new adapter
     * around the shared list, and later pages append to it. Page 1 does not clear the list itself;
     * refreshAfterResult clears it before a reload.
     */
    public void loadVehicles() {
        progress.set(true);
        pageProgress.set(false);
        String userId = user.getUserId();
        int page = ((DevicesFragment)view).page;
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int statusCode) {
                progress.set(false);
                pageProgress.set(true);
                // A failure with nothing shown yet uses the full-screen error with a refresh
                // listener. Otherwise a toast appears and the page number is stepped back so the
                // same page can be requested again.
                if(((DevicesFragment)view).page == 1 && vehicles.size() == 0)
                    ((DevicesFragment)view).deviceRepository.showError( ((BaseActivity) ((BaseFragment) view).getActivity()).getErrorMessage(statusCode), ((DevicesFragment)view).getView(), new DeviceRefreshListener(((DevicesFragment) view)));
                else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
                    ((DevicesFragment) view).page--;
                }
            }

            @Override
            public void onSuccess(Object result) {

                PaginationResponseModel<ArrayList<VehicleDetailsModel>> response = (PaginationResponseModel<ArrayList<VehicleDetailsModel>>) result;
                progress.set(false);
                ((DevicesFragment)view).deviceRepository.hide();
                ((DevicesFragment)view).hasMorePages = response.isLast();

                // First page is being loaded
                if(((DevicesFragment)view).page == 1) {

                    // If list is empty
                    if(response.getContent().size() == 0)
                        ((DevicesFragment)view).binding.emptyView.setVisibility(View.VISIBLE);
                    else {
                        ((DevicesFragment)view).binding.emptyView.setVisibility(View.GONE);

                        // Set the adapter to recycler list
                        vehicles.addAll(response.getContent());
                        // The sentinel is added only when the server marks this page as not the
                        // last.
                        if(!response.isLast())
                            vehicles.add(loadMoreItem);
                        DevicesFragment fragment = (DevicesFragment) view;
                        fragment.adapter = new VehicleAdapter(vehicles, fragment, fragment);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                    }
                }
                // More data is being loaded so append it to the list
                else {
                    // Remove progress or error from the list
                    int position = vehicles.indexOf(loadMoreItem);
                    // The sentinel is absent when no more pages were expected. The removal notice
                    // is sent only when a row was actually removed.
                    if(position != -1) {
                        vehicles.remove(position);
                        ((DevicesFragment) view).recyclerView.getAdapter().notifyItemRemoved(position);
                    }

                    // If there is some more data in next page
                    if(response.getContent().size() > 0) {
                        // The insert count is the number of rows actually added, counting the
                        // sentinel only when one is appended.
                        int start = vehicles.size();
                        // For example, 10 rows plus a sentinel at 10: the sentinel is removed,
                        // start is 10, 10 rows and a new sentinel are added, and 11 insertions are
                        // reported from 10.
                        vehicles.addAll(response.getContent());

                        // Add progress if there are more items to load
                        if(!response.isLast())
                            vehicles.add(loadMoreItem);
                        ((DevicesFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(start, vehicles.size() - start);
                    }

                }
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", userId);
        params.put("page", page);
        params.put("size", 10);
        // Subscribed on IO and observed on the main thread, so the callbacks can touch the list
        // and views.
        vehicleListDisposable = apiClient.api.getVehicleListWithDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaginationResponseForwarder(apiClient, callback), new VehicleListErrorConsumer(apiClient, callback));
        disposables.add(vehicleListDisposable);
    }

    public void refreshAfterResult(final int requestCode, final int resultCode, final Intent intent) {
        // Only request code 100 with an OK result restarts the screen; any other result is
        // ignored.
        if ( resultCode == Activity.RESULT_OK && requestCode == 100 ) {
            ((DevicesFragment)view).page = 1;
            // Clearing and notifying before the reload lets page 1 start from an empty list, which
            // the first-page checks depend on.
            vehicles.clear();
            if(((DevicesFragment)view).recyclerView.getAdapter() != null)
                ((DevicesFragment)view).recyclerView.getAdapter().notifyDataSetChanged();
            // Reloads through the count request, which then loads page 1 of the list.
            fetchExpiredDeviceCount();
        }
    }

    /**
     * Marker type for the view; the presenter still needs the concrete fragment behind it.
     */
    public interface VehicleListView extends CommandHandler {

    }
}

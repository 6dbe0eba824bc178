/*
 * Loads one page of the current user's vehicles on an io thread and merges it into a shared list
 * that the fragment's recycler view shows, with the observable loading and loaded flags driving
 * the UI. The fragment holds the paging state (page, sort, search text, isLastPage): loadVehicles
 * reads it to build the query and the callback updates it. Page one creates a fresh adapter over
 * the list, while later pages notify the existing adapter of removals and insertions. A sentinel
 * row stays at the end while more pages exist. Errors show messages and roll the page back, and a
 * first-page HTTP failure with nothing shown opens a dialog whose onRetry reloads and whose
 * onClose goes back.
 */
package app.vehicle.list;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.databinding.ObservableBoolean;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.VehicleListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.AllVehiclesResponseForwarder;
import app.api.callbacks.AllVehiclesErrorConsumer;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.vehicle.add.VehicleListFragment;
import utility.vehicle.adapter.VehicleListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class VehicleListPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    public VehicleListView view;
    public UserModel user;

    /**
     * Sentinel "load more" row, found again by indexOf (which compares with equals) so it can be
     * removed before the next page is appended.
     */
    public VehicleListModel loadMoreItem;
    /**
     * Backing list handed to the adapter on page one and then changed in place, so later pages
     * reach the screen only through the notify calls.
     */
    public ArrayList<VehicleListModel> vehicles;

    /**
     * True from the start of loadVehicles until a response or HTTP error arrives.
     */
    public ObservableBoolean loading;
    /**
     * Set true after an error response or HTTP error, and reset to false on success and at the
     * start of each load.
     */
    public ObservableBoolean loaded;

    /**
     * Collects every request subscription so they can be disposed together, while disposable keeps
     * only the latest one.
     */
    public CompositeDisposable disposables;
    public Disposable disposable;

    @Inject
    public VehicleUtilityRepository repository;

    /**
     * The view must be a VehicleListFragment that is also a BaseFragment, because the callbacks
     * cast it to both. Injection runs first so repository is set before any load.
     */
    public VehicleListPresenter(Fragment fragment, VehicleListView view) {
        super(fragment);
        component.injectViewUtilityVehiclesFragmentViewModel(this);

        this.view = view;
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();

        vehicles = new ArrayList<>();
        loadMoreItem = new VehicleListModel();
        loading = new ObservableBoolean();
        loaded = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    /**
     * The page to request is read from the fragment at call time, so the caller sets page before
     * calling. For example, after the user scrolls past page 2, page is 3.
     */
    public void loadVehicles() {
        loading.set(true);
        loaded.set(false);
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse<PaginationResponseModel> response = (ApiResponse<PaginationResponseModel>) result;
                loading.set(false);
                // An error message takes precedence over validation errors, and only a response
                // with neither is treated as data.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    loaded.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    // Rolls the page back so the same page is asked for again: a failed page 3
                    // becomes 2, and page 1 is never lowered here.
                    if (((VehicleListFragment) view).page > 1) ((VehicleListFragment) view).page--;

                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    loaded.set(true);
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                    }
                    if (((VehicleListFragment) view).page > 1) ((VehicleListFragment) view).page--;
                } else {
                    loaded.set(false);
                    VehicleListFragment listView = (VehicleListFragment) view;
                    // Copied so the fragment's pagination knows whether to ask for more.
                    listView.isLastPage = response.result.isLast();
                    ArrayList<VehicleListModel> vehicles = (ArrayList<VehicleListModel>) response.result.getContent();
                    // On page one, an empty result shows the container view, and otherwise the
                    // rows plus an optional sentinel get a new adapter.
                    if (listView.page == 1) {
                        if (vehicles == null || vehicles.size() == 0) {
                            listView.binding.container.setVisibility(View.VISIBLE);
                        } else {
                            listView.binding.container.setVisibility(View.GONE);
                            VehicleListPresenter.this.vehicles.addAll(vehicles);

                            if (!response.result.isLast()) {
                                VehicleListPresenter.this.vehicles.add(loadMoreItem);
                            }
                            listView.adapter = new VehicleListAdapter(VehicleListPresenter.this.vehicles, listView, listView);
                            listView.recyclerView.setAdapter(listView.adapter);
                        }
                    } else {
                        // Removes the sentinel before appending. Example: 10 vehicles plus the
                        // sentinel gives index 10, and after removal 10 new rows and a new
                        // sentinel are inserted from index 10, so insertedCount is 11. When no
                        // sentinel is found, insertion starts at the current end.
                        int index = VehicleListPresenter.this.vehicles.indexOf(loadMoreItem);
                        if (index != -1) {
                            VehicleListPresenter.this.vehicles.remove(index);
                            listView.recyclerView.getAdapter().notifyItemRemoved(index);
                        } else {
                            index = VehicleListPresenter.this.vehicles.size();
                        }
                        if (vehicles != null && vehicles.size() > 0) {
                            VehicleListPresenter.this.vehicles.addAll(vehicles);
                            if (!response.result.isLast()) {
                                VehicleListPresenter.this.vehicles.add(loadMoreItem);

                            }
                            // The load-more item is only appended when another page follows
                            int insertedCount = response.result.isLast() ? vehicles.size() : vehicles.size() + 1;
                            listView.recyclerView.getAdapter().notifyItemRangeInserted(index, insertedCount);
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                loading.set(false);
                loaded.set(true);
                // The retry dialog is used only when page one failed and nothing is shown;
                // otherwise a plain error is shown and the page is decremented.
                if (((VehicleListFragment) view).page == 1 && vehicles.size() == 0) {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(errorCode, VehicleListPresenter.this);
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
                    ((VehicleListFragment) view).page--;
                }
            }
        };

        // Query parameters of the paged vehicle list
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", user.getUserId());
        params.put("page", ((VehicleListFragment) view).page);
        // The page size is fixed at 10 rows per request.
        params.put("size", 10);
        // "sort" carries sortOrder and "sortNamedir" carries sortField, passed as the fragment
        // holds them.
        params.put("sort", ((VehicleListFragment) view).sortOrder);
        params.put("sortNamedir", ((VehicleListFragment) view).sortField);
        params.put("searchParam", ((VehicleListFragment) view).searchQuery);
        // Work runs on the io scheduler and results are observed on the main thread, because the
        // callback touches views. The two consumers route the outcome into the callback's
        // onSuccess or onHttpError.
        disposable = repository.api.getAllVehicles(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AllVehiclesResponseForwarder(repository, callback), new AllVehiclesErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    @Override
    public void onClose() {
        // Called when the error dialog is closed; it leaves the screen through the activity's back
        // handling.
        getActivity().onBackPressed();
    }

    public interface VehicleListView extends CommandHandler {
    }

    @Override
    public void onRetry() {
        loadVehicles();
    }
}

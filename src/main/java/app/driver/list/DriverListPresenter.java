/*
 * Loads the driver list page by page into a RecyclerView, using UtilityDriversFragment's
 * pageNumber, sort and search fields as the query with a page size of 10. Loaded drivers
 * accumulate in the shared drivers list, and while more pages remain a placeholder item sits at
 * its end. The first page builds a new adapter, later pages splice rows in with range
 * notifications, and failures after page 1 step pageNumber back. reloadDrivers clears the list
 * before loading, and each request's Disposable is collected in disposables.
 */
package app.driver.list;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DriverApiClient;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.driver.ui.UtilityDriversFragment;
import app.utility.drivers.adapter.DriverListAdapter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class DriverListPresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    public UserModel user;
    /**
     * Handed to DriverListAdapter on page 1; later pages change it in place and send item
     * notifications to the adapter.
     */
    public ArrayList<AddDriverModel> drivers;
    // Placeholder item appended to the list while more pages remain.
    public AddDriverModel loadMorePlaceholder;
    /**
     * loading is true only while a request is in flight; idle becomes true after any error and
     * false while loading or after a good page.
     */
    public ObservableBoolean loading;
    public ObservableBoolean idle;
    public CompositeDisposable disposables;
    public Disposable disposable;

    @Inject
    public DriverApiClient repository;

    public View2 view;

    public DriverListPresenter(Fragment fragment, View2 view) {
        super(fragment);
        component.injectViewUtilityDriversFragmentViewModel(this);
        this.view = view;
        this.user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        this.loadMorePlaceholder = new AddDriverModel();
        this.drivers = new ArrayList<>();
        this.loading = new ObservableBoolean();
        this.idle = new ObservableBoolean();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onClose() {
        getActivity().onBackPressed();
    }

    public void loadDrivers() {
        loading.set(true);
        idle.set(false);

        // Page size is fixed at 10, and the fragment must have set pageNumber to the page it wants
        // before this call.
        disposable = repository.getAllDrivers(user.getUserId(), ((UtilityDriversFragment) view).pageNumber, 10,
            ((UtilityDriversFragment) view).sortOrder, ((UtilityDriversFragment) view).sortField, ((UtilityDriversFragment) view).searchQuery, new ResultCallback() {
                @Override
                public void onHttpError(int statusCode) {
                    loading.set(false);
                    idle.set(true);
                    UtilityDriversFragment fragment = ((UtilityDriversFragment) view);
                    // With nothing shown yet, the error gets a retry dialog whose retry reloads
                    // the same page. Otherwise only a message is shown and pageNumber is stepped
                    // back, so the next load-more asks for the failed page again.
                    if (fragment.pageNumber == 1 && drivers.size() == 0) {
                        ((BaseActivity) fragment.getActivity()).showErrorDialog(statusCode, DriverListPresenter.this);
                    } else {
                        ((BaseActivity) fragment.getActivity()).showError(statusCode);
                        fragment.pageNumber--;
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    ApiResponse response = (ApiResponse) data;
                    loading.set(false);
                    if (StringUtils.isNotEmpty(response.errorMessage)) {
                        idle.set(true);
                        ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                        // pageNumber is stepped back only when it is above 1, so it never drops
                        // below page 1.
                        if (((UtilityDriversFragment) view).pageNumber > 1) ((UtilityDriversFragment) view).pageNumber--;
                    } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        idle.set(true);
                        // Each validation message becomes its own error toast.
                        for (Object item : response.errorValidations.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            ((BaseFragment) view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
                        }
                        if (((UtilityDriversFragment) view).pageNumber > 1) ((UtilityDriversFragment) view).pageNumber--;
                    } else {
                        idle.set(false);
                        UtilityDriversFragment fragment = ((UtilityDriversFragment) view);
                        fragment.isLastPage = ((PaginationResponseModel) response.result).isLast();
                        ArrayList<AddDriverModel> driverModels = (ArrayList) ((PaginationResponseModel) response.result).getContent();

                        if (fragment.pageNumber == 1) {
                            // An empty first page shows linearLayout in place of the list and
                            // creates no adapter.
                            if (driverModels == null || driverModels.size() == 0) {
                                fragment.binding.linearLayout.setVisibility(View.VISIBLE);
                            } else {
                                fragment.binding.linearLayout.setVisibility(View.INVISIBLE);
                                drivers.addAll(driverModels);
                                if (!((PaginationResponseModel) response.result).isLast()) {
                                    // The placeholder is added only when the server says this is
                                    // not the last page.
                                    drivers.add(loadMorePlaceholder);
                                }
                                fragment.driverListAdapter = new DriverListAdapter(drivers, fragment.canManageDrivers, fragment, fragment);
                                ((UtilityDriversFragment) view).recyclerView.setAdapter(fragment.driverListAdapter);
                            }
                        } else {
                            // Later pages first drop the placeholder, and lastIndex then marks
                            // where the new rows begin. Example: with 10 drivers plus the
                            // placeholder at index 10, a non-last page of 10 arrives. The
                            // placeholder is removed at 10, the new drivers fill 10 to 19, the
                            // placeholder returns at 20, and notifyItemRangeInserted(10, 11) is
                            // sent.
                            int lastIndex = drivers.indexOf(loadMorePlaceholder);
                            if (lastIndex != -1) {
                                drivers.remove(lastIndex);
                                ((UtilityDriversFragment) view).recyclerView.getAdapter().notifyItemRemoved(lastIndex);
                            } else {
                                // Without a placeholder, the new rows go after the current last
                                // item.
                                lastIndex = drivers.size();
                            }

                            if (driverModels != null && driverModels.size() > 0) {
                                drivers.addAll(driverModels);
                                boolean isLast = ((PaginationResponseModel) response.result).isLast();
                                if (!isLast) {
                                    drivers.add(loadMorePlaceholder);
                                }
                                // the placeholder only counts as inserted when it was added
                                ((UtilityDriversFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(lastIndex, isLast ? driverModels.size() : driverModels.size() + 1);
                            }
                        }
                    }
                }
            });
        // Added to disposables alongside every earlier request of this presenter.
        disposables.add(disposable);
    }

    public void reloadDrivers() {
        // Clearing first matters because page 1 appends to drivers without clearing. The adapter
        // is told so the RecyclerView stops showing the removed rows, and it is null until a first
        // non-empty page has arrived.
        drivers.clear();
        if (((UtilityDriversFragment) view).recyclerView.getAdapter() != null) {
            ((UtilityDriversFragment) view).recyclerView.getAdapter().notifyDataSetChanged();
        }
        loadDrivers();
    }

    @Override
    public void onRetry() {
        // Retry repeats the request with the pageNumber the failure left unchanged.
        loadDrivers();
    }

    public interface View2 extends CommandHandler {

    }
}

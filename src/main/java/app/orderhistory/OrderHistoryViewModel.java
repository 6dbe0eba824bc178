/*
 * Loads the current user's order history page by page into orders and keeps the
 * RetailOrderHistoryFragment's list in step with it. fetchOrders reads the page number, search
 * query and sort settings from the fragment when it is called. Its callback either reports errors
 * and steps pageNumber back, or applies the page: page 1 builds a fresh OrderHistoryAdapter over
 * orders, and later pages are appended with range notifications. reload empties orders before
 * fetching again. The view passed in must be that fragment, since the callbacks cast it
 * throughout, and each request's Disposable is kept in compositeDisposable.
 */
package app.orderhistory;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import app.api.callbacks.OrderRepository;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.orders.ui.OrderHistoryAdapter;
import app.orderhistory.ui.RetailOrderHistoryFragment;
import app.orderhistory.ui.RetailOrderHistoryRefreshListener;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.OrderHistoryModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public class OrderHistoryViewModel extends FragmentViewModel {

    public interface OrderHistoryView extends CommandHandler {

    }

    /**
     * Set by the component injection in the constructor, not by a setter, and null until that call
     * has run.
     */
    public OrderRepository repository;
    public OrderHistoryView view;
    public UserModel user;
    /**
     * Backing list handed to OrderHistoryAdapter; its last element is loadingItem whenever the
     * last page loaded was not the final one.
     */
    public ArrayList<OrderHistoryModel> orders;
    public ObservableBoolean loading;
    public ObservableBoolean retryVisible;
    /**
     * One placeholder instance is reused across pages; it is found with indexOf and removed before
     * each new page is appended.
     */
    public OrderHistoryModel loadingItem;
    public Disposable disposable;
    public CompositeDisposable compositeDisposable;

    public OrderHistoryViewModel(Fragment context, OrderHistoryView view) {
        super(context);
        component.injectOrderHistoryFragmentViewModel(this);
        this.view = view;
        // Read once here; every fetchOrders request sends this user's id and type.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        orders = new ArrayList<>();
        loadingItem = new OrderHistoryModel();
        loading = new ObservableBoolean();
        retryVisible = new ObservableBoolean();
        compositeDisposable = new CompositeDisposable();
    }

    public void fetchOrders() {
        loading.set(true);
        retryVisible.set(false);
        disposable = repository.getOrderHistory(user.getUserId(), user.getUserType(), ((RetailOrderHistoryFragment) view).pageNumber, ((RetailOrderHistoryFragment) view).searchQuery, ((RetailOrderHistoryFragment) view).sortOrder, ((RetailOrderHistoryFragment) view).sortField, new ResultCallback<ApiResponse<PaginationResponseModel<ArrayList<OrderHistoryModel>>>>() {

            @Override
            public void onSuccess(ApiResponse<PaginationResponseModel<ArrayList<OrderHistoryModel>>> response) {
                loading.set(false);
                // A non-empty errorMessage counts as a failure: retry is shown and pageNumber
                // drops by one but not below 1, so 3 becomes 2 while 1 stays 1.
                if (response != null && StringUtils.isNotEmpty(response.errorMessage)) {
                    retryVisible.set(true);
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    if (((RetailOrderHistoryFragment) view).pageNumber > 1) ((RetailOrderHistoryFragment) view).pageNumber--;
                } else {
                    // Field validation errors are shown as one toast per entry, with the same
                    // retry flag and page step-back as above.
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        retryVisible.set(true);
                        for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                            ((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
                        }
                        if (((RetailOrderHistoryFragment) view).pageNumber > 1) ((RetailOrderHistoryFragment) view).pageNumber--;
                    } else {
                        retryVisible.set(false);
                        ((RetailOrderHistoryFragment) view).isLastPage = response.result.isLast();
                        // On page 1 an empty result shows layoutContent; otherwise orders is
                        // filled and a new adapter is attached, replacing any earlier one.
                        if (((RetailOrderHistoryFragment) view).pageNumber == 1) {
                            if (response.result.getContent().size() == 0) {
                                ((RetailOrderHistoryFragment) view).binding.layoutContent.setVisibility(View.VISIBLE);
                            } else {
                                ((RetailOrderHistoryFragment) view).binding.layoutContent.setVisibility(View.GONE);
                                orders.addAll(response.result.getContent());
                                if (!response.result.isLast()) {
                                    orders.add(loadingItem);
                                }
                                RetailOrderHistoryFragment fragment = (RetailOrderHistoryFragment) view;
                                OrderHistoryAdapter adapter = fragment.adapter = new OrderHistoryAdapter(orders, fragment, fragment);
                                fragment.recyclerView.setAdapter(adapter);
                            }
                        } else {
                            // For later pages the old placeholder is removed and its index becomes
                            // the insert position. With 10 orders and the placeholder at index 10:
                            // remove index 10, append 10 new orders and the placeholder again,
                            // then notify 11 insertions starting at 10.
                            int location = orders.indexOf(loadingItem);
                            if (location != -1) {
                                orders.remove(location);
                                ((RetailOrderHistoryFragment) view).recyclerView.getAdapter().notifyItemRemoved(location);
                            } else {
                                // Without a placeholder, new rows go at the end of the list.
                                location = orders.size();
                            }
                            if (response.result.getContent().size() > 0) {
                                orders.addAll(response.result.getContent());
                                if (!response.result.isLast()) {
                                    orders.add(loadingItem);
                                }
                                // the loading item only counts when another page follows
                                int insertedCount = response.result.getContent().size() + (response.result.isLast() ? 0 : 1);
                                ((RetailOrderHistoryFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(location, insertedCount);
                            }
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                loading.set(false);
                retryVisible.set(true);
                // Only a failed first load with nothing on screen gets the indefinite snackbar,
                // whose retry listener refetches; any other failure shows the error and steps
                // pageNumber back by one.
                if (((RetailOrderHistoryFragment) view).pageNumber == 1 && orders.size() == 0) {
                    String error = ((BaseActivity) ((BaseFragment) view).getActivity()).getErrorMessage(statusCode);
                    RetailOrderHistoryFragment fragment = (RetailOrderHistoryFragment) view;
                    SnackbarHelper snackbarHelper = fragment.snackbarHelper;
                    // keep the retry bar shown until it is dismissed
                    snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
                    snackbarHelper.showErrorSnackbar(error, fragment.binding.rootLayout, new RetailOrderHistoryRefreshListener(fragment));
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
                    ((RetailOrderHistoryFragment) view).pageNumber--;
                }
            }

        });
        // Keeping each request here lets every outstanding one be disposed together through
        // compositeDisposable.
        compositeDisposable.add(disposable);
    }

    /**
     * Clears orders and notifies the adapter before fetching, so stale rows are not left on
     * screen. pageNumber is not changed here, and onSuccess rebuilds the adapter only when it is
     * 1.
     */
    public void reload() {
        orders.clear();
        RetailOrderHistoryFragment fragment = (RetailOrderHistoryFragment) view;
        if (fragment.recyclerView.getAdapter() != null) {
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
        fetchOrders();
    }

}

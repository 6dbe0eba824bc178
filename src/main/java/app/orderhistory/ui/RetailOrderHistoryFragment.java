/*
 * Keeps paging, search and sort state in public fields that the view model reads when it sends a
 * request. Every search or sort change goes through refreshList, which resets paging and reloads.
 * Scrolling to the end raises pageNumber and fetches the next page. All view model access goes
 * through overridable hooks, from createViewModel to screenName, and onViewCreated calls
 * createViewModel before any other hook. Tapping an order shows a progress dialog and requests its
 * details with the user id and order id.
 */
package app.orderhistory.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.OrderHistoryModel;
import com.dorrimex.elvadex.models.UserModel;

import java.util.HashMap;

import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;
import app.base.BaseFragment;
import app.dialogs.SortDialogFragment;
import app.export.ProgressDialogController;
import app.export.SnackbarHelper;
import app.export.SortOptions;
import app.orderhistory.OrderDetailsCallback;
import app.orderhistory.OrderHistoryViewModel;
import app.orders.ui.OrderHistoryAdapter;
import app.paging.PaginationScrollListener;
import app.ui.binding.OrderHistoryBinding2;

/**
 * Retail order history (every user type but 5): a paged, searchable and sortable list of the
 * user's orders; a tapped order's details are fetched and opened in OrderDetailsActivity.
 * EnterpriseOrderHistoryFragment is this list over its own view model: it overrides the calls from
 * createViewModel() on.
 */
public class RetailOrderHistoryFragment extends BaseFragment implements OrderHistoryViewModel.OrderHistoryView,
        LoadMoreListener, ValueListener<OrderHistoryModel>, SortDialogFragment.SortSelectionListener {

    public OrderHistoryBinding2 binding;
    public OrderHistoryViewModel viewModel;
    public RecyclerView recyclerView;
    public OrderHistoryAdapter adapter;
    /**
     * Also used as the marker that onViewCreated has run: refreshList returns early while it is
     * still null.
     */
    public SnackbarHelper snackbarHelper;
    /**
     * Blocking progress dialog shown while a tapped order's details are fetched.
     */
    public ProgressDialogController loader;

    /** Page asked for next, from 1; the view model steps it back when a later page fails. */
    public int pageNumber = 1;
    /**
     * Once true, onLoadMore and the scroll listener ask for no more pages; refreshList clears it.
     */
    public boolean isLastPage;
    /** Sent as searchParam, sortNamedir and sort. */
    public String searchQuery, sortOrder, sortField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.nav_order_history_title);
        // Without this, onCreateOptionsMenu is never called and the search and sort items do not
        // appear.
        setHasOptionsMenu(true);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = binding.recyclerList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Must come before the loadingState and retryState reads below and before fetchOrders.
        createViewModel();
        loader = new ProgressDialogController(getActivity());
        snackbarHelper = SnackbarHelper.getInstance(getContext());
        binding.layoutContent.setVisibility(View.GONE);
        // The shimmer stands in for the first page only; later pages show the footer row.
        loadingState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // For example, while page 1 loads the shimmer shows; while page 3 loads it stays
                // hidden.
                binding.shimmerLayout.setVisibility(loadingState().get() && pageNumber == 1 ? View.VISIBLE : View.GONE);
            }
        });
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected boolean isLastPage() {
                return isLastPage;
            }

            @Override
            protected boolean isLoading() {
                return loadingState().get();
            }

            @Override
            protected boolean isRefreshing() {
                // While the retry state is set, the listener is told a refresh is pending.
                return retryState().get();
            }

            @Override
            protected boolean isControlVisible() {
                // This screen has no controls that react to scrolling, so the control hooks do
                // nothing.
                return false;
            }

            @Override
            protected void loadMoreItems() {
                onLoadMore();
            }

            @Override
            protected void showControls() {
            }

            @Override
            protected void hideControls() {
            }
        });
        // pageNumber is still 1 here, so this fetches the first page.
        fetchOrders();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_search_sort, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        ((SearchView) searchItem.getActionView()).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query;
                refreshList();
                // Returning false lets SearchView carry out its default handling after the query
                // is stored.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submitted query does.
                return false;
            }
        });
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Closing the search clears the query and reloads the unfiltered list, keeping the
                // current sort.
                searchQuery = null;
                refreshList();
                return true;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            DialogFragment dialog = SortDialogFragment.newInstance(SortOptions.getOrderSortOptions());
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
            // The dialog is shown in the child fragment manager; the choice comes back through
            // onSortSelected.
            dialog.show(getChildFragmentManager(), SortDialogFragment.class.getName());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSortSelected(String sortOrder, String sortField) {
        // The new sort is kept together with the current search query.
        this.sortOrder = sortOrder;
        this.sortField = sortField;
        refreshList();
    }

    @Override
    public void onLoadMore() {
        if (!isLastPage) {
            // The page number is raised before the fetch. For example, with pages 1 and 2 loaded,
            // the next call asks for page 3.
            pageNumber++;
            fetchOrders();
        }
    }

    /** A tapped order: its details (with accessories) are fetched, then opened. */
    @Override
    public void onValue(OrderHistoryModel order) {
        showProgressIndicator();
        HashMap<String, Object> map = new HashMap<>();
        // user() goes through the hook, so the subclass supplies its own user.
        map.put("userId", user().getUserId());
        map.put("orderId", order.getOrderId());
        fetchOrderDetails(map);
    }

    /** Order details finish with RESULT_OK after a payment, so the list is loaded again. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }

    /** Loads the list again from page 1 (search, sort, retry). */
    public void refreshList() {
        // Not before onViewCreated, which makes the view model and then the snackbar helper.
        if (snackbarHelper == null) {
            return;
        }
        // pageNumber is reset before the reload so the view model sends page 1, and the loading
        // callback shows the shimmer again.
        pageNumber = 1;
        isLastPage = false;
        // Clears any retry snackbar left by an earlier failure.
        snackbarHelper.dismiss();
        reloadOrders();
    }

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), screenName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests are disposed in onDestroy, not onDestroyView, so they are cut off only when the
        // fragment itself goes.
        disposeRequests();
    }

    public void createViewModel() {
        // The retail view model; a subclass that overrides this must also override every hook
        // below that reads viewModel.
        viewModel = new OrderHistoryViewModel(this, this);
    }

    public ObservableBoolean loadingState() {
        return viewModel.loading;
    }

    /** Set while the list failed; the scroll listener loads no more pages then. */
    public ObservableBoolean retryState() {
        // The scroll listener reads this flag as its refreshing state.
        return viewModel.retryVisible;
    }

    public void fetchOrders() {
        viewModel.fetchOrders();
    }

    public void reloadOrders() {
        // Used by refreshList after the paging fields have been reset, whereas fetchOrders loads
        // the page held in pageNumber.
        viewModel.reload();
    }

    public UserModel user() {
        return viewModel.user;
    }

    public void fetchOrderDetails(HashMap<String, Object> map) {
        // The outer app.api.callbacks wrapper gets the repository, and the inner
        // OrderDetailsCallback gets this view model.
        viewModel.repository.api.getOrderDetails(map)
                .enqueue(new app.api.callbacks.OrderDetailsCallback(viewModel.repository, new OrderDetailsCallback(viewModel)));
    }

    public void disposeRequests() {
        // onDestroy can run without onViewCreated ever having created the view model.
        if (viewModel != null) {
            viewModel.compositeDisposable.dispose();
        }
    }

    public String screenName() {
        return "retail_order_history";
    }
}

/*
 * Replaces the retail fragment's view model hooks so that the same list, paging, search and sort
 * logic runs on EnterpriseOrderHistoryViewModel. The parent's onViewCreated calls createViewModel
 * before it reads any hook. The parent's own viewModel field is hidden by the one here and stays
 * null, so every hook that touches it must be overridden together.
 */
package app.orderhistory.ui;

import androidx.databinding.ObservableBoolean;

import com.dorrimex.elvadex.models.UserModel;

import java.util.HashMap;

import app.orderhistory.EnterpriseOrderDetailsCallback;
import app.orderhistory.EnterpriseOrderHistoryViewModel;
import app.orders.ui.EnterpriseOrderHistoryAdapter;

/**
 * Enterprise order history (user type 5): the retail list over EnterpriseOrderHistoryViewModel, with
 * the enterprise adapter and order details; a tapped order's details open in
 * EnterpriseUserOrderDetailsActivity.
 */
public class EnterpriseOrderHistoryFragment extends RetailOrderHistoryFragment implements EnterpriseOrderHistoryViewModel.EnterpriseOrderHistoryView {

    /** Used in place of the retail list's viewModel and adapter, which stay null here. */
    public EnterpriseOrderHistoryViewModel viewModel;
    public EnterpriseOrderHistoryAdapter adapter;

    @Override
    public void createViewModel() {
        // Called from the parent's onViewCreated before loadingState, retryState or fetchOrders is
        // read.
        viewModel = new EnterpriseOrderHistoryViewModel(this, this);
    }

    @Override
    public ObservableBoolean loadingState() {
        return viewModel.loading;
    }

    @Override
    public ObservableBoolean retryState() {
        // emptyState plays the part of the retail retryVisible: while it is set, the parent's
        // scroll listener reports refreshing.
        return viewModel.emptyState;
    }

    @Override
    public void fetchOrders() {
        viewModel.fetchOrders();
    }

    @Override
    public void reloadOrders() {
        // The parent's refreshList resets pageNumber and isLastPage before calling this.
        viewModel.refresh();
    }

    @Override
    public UserModel user() {
        return viewModel.user;
    }

    @Override
    public void fetchOrderDetails(HashMap<String, Object> map) {
        // The outer app.api.callbacks wrapper gets the repository, and the inner callback gets
        // this view model.
        viewModel.repository.api.getEnterpriseUserOrderDetails(map)
                .enqueue(new app.api.callbacks.EnterpriseOrderDetailsCallback(viewModel.repository, new EnterpriseOrderDetailsCallback(viewModel)));
    }

    @Override
    public void disposeRequests() {
        // onDestroy can run without onViewCreated ever having created the view model.
        if (viewModel != null) {
            viewModel.disposables.dispose();
        }
    }

    @Override
    public String screenName() {
        return "enterprise_order_history";
    }
}

/*
 * Routes the retry to refreshList, which keeps the search and sort. It does nothing when the
 * fragment's view has not been set up yet.
 */
package app.orderhistory.ui;

import app.export.SnackbarHelper;

/**
 * Snackbar retry hook of the enterprise order history: loads the list again from page 1.
 */
public class OrderHistoryRefreshListener implements SnackbarHelper.RetryCallback {

    public final EnterpriseOrderHistoryFragment fragment;

    public OrderHistoryRefreshListener(EnterpriseOrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.refreshList();
    }
}

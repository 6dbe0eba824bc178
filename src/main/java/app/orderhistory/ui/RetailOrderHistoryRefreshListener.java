/*
 * Adapter from the snackbar's retry callback to the order history fragment. Each retry only calls
 * the held fragment's refreshList, and the class keeps no state besides that fragment reference.
 */
package app.orderhistory.ui;

import app.export.SnackbarHelper;

/**
 * Snackbar retry hook of the retail order history: loads the list again from page 1.
 */
public class RetailOrderHistoryRefreshListener implements SnackbarHelper.RetryCallback {

    public final RetailOrderHistoryFragment fragment;

    public RetailOrderHistoryRefreshListener(RetailOrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.refreshList();
    }
}

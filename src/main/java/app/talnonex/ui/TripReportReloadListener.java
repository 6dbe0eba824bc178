/*
 * Snackbar retry handler that dismisses the connectivity snackbar, then asks the presenter to load
 * the trip report again.
 */
package app.talnonex.ui;

import app.export.SnackbarHelper;

public class TripReportReloadListener implements SnackbarHelper.RetryCallback {

    public final TripReportFragment fragment;

    public TripReportReloadListener(TripReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.connectivityMonitor.dismiss();
        fragment.presenter.loadTripReport();
    }
}

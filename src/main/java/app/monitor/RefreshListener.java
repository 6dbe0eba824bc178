/*
 * Retry action for the monitor snackbar: it reloads the list through the fragment's view model,
 * passing true exactly as a status change does.
 */
package app.monitor;

import app.export.SnackbarHelper;

/**
 * Snackbar retry action of the monitor screen: loads the list of the selected category again.
 */
public class RefreshListener implements SnackbarHelper.RetryCallback {
    public final MonitorFragment fragment;

    public RefreshListener(MonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.viewModel.loadMonitorList(true);
    }
}

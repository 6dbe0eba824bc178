/*
 * Snackbar retry callback that requests the expired device count again through the DevicesFragment
 * presenter.
 */
package app.monitor;

import app.export.SnackbarHelper;

public class DeviceRefreshListener implements SnackbarHelper.RetryCallback {
    public final DevicesFragment fragment;

    public DeviceRefreshListener(DevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.viewModel.fetchExpiredDeviceCount();
    }
}

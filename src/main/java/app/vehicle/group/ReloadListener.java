/*
 * Snackbar retry action that reloads the vehicle groups through the list fragment's presenter.
 */
package app.vehicle.group;

import app.export.SnackbarHelper;

public class ReloadListener implements SnackbarHelper.RetryCallback {
    public final VehicleGroupListFragment fragment;

    public ReloadListener(VehicleGroupListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        // viewModel is created in the fragment's onCreateView, so a retry works only after that
        // has run.
        fragment.viewModel.loadVehicleGroups();
    }
}

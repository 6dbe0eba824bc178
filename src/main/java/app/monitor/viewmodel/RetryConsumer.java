/*
 * Handles the Boolean result of the background check that
 * TrackVehiclePresenter.handleRequestResult starts for status 0. It closes the loader first, then
 * either repeats the location request that matches the screen or shows the stored code.
 */
package app.monitor.viewmodel;

import app.monitor.TrackVehicleFragment;
import app.base.BaseFragment;

import io.reactivex.functions.Consumer;

/**
 * Retries the location request when the check succeeds; otherwise shows the original error code.
 */
public class RetryConsumer implements Consumer<Boolean> {
    /**
     * Holds the status passed to handleRequestResult, which builds this consumer only in its
     * status 0 branch.
     */
    public final int errorCode;
    public final TrackVehiclePresenter presenter;

    public RetryConsumer(TrackVehiclePresenter presenter, int status) {
        this.presenter = presenter;
        errorCode = status;
    }

    @Override
    public void accept(Boolean isChecking) throws Exception {
        String text = "" + isChecking;
        ((TrackVehicleFragment) presenter.view).progressHelper.closeLoader();
        if (isChecking) {
            if (((TrackVehicleFragment) presenter.view).hasAssetTracker()) {
                presenter.loadAssetTrackerLocation();
            } else {
                presenter.loadVehicleLocation();
            }
        } else {
            ((BaseFragment) presenter.view).showErrorCode(errorCode);
        }
    }
}

/*
 * Routes an RxJava error signal to ResultCallback: the value is cast to Throwable and passed with
 * the stored callback to StringUtils.handleErrorMessage, so that helper decides what the callback
 * receives.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Error consumer that uses StringUtils.handleErrorMessage rather than handleError.
 */
public class VehicleUtilityErrorForwarder implements Consumer {
    /**
     * Set once by the constructor; accept passes it on every error.
     */
    public final ResultCallback callback;

    /**
     * The repository argument is ignored. Only the callback is kept.
     */
    public VehicleUtilityErrorForwarder(VehicleUtilityRepository vehicleUtilityRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        // A value that is not a Throwable throws ClassCastException.
        StringUtils.handleErrorMessage((Throwable) error, this.callback);
    }
}

/*
 * Turns an RxJava error signal into a StringUtils.handleError call carrying the ResultCallback
 * given at construction.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Passes the failure object to StringUtils.handleError; the field is named resultCallback rather
 * than callback.
 */
public class VehicleStatusListErrorConsumer  implements Consumer {
    public final ResultCallback resultCallback;

    /**
     * The VehicleGroupApiHolder argument, though named vehicleService, is not stored, so this
     * object holds no reference to it; only resultCallback is set.
     */
    public VehicleStatusListErrorConsumer(VehicleGroupApiHolder vehicleService, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        StringUtils.handleError((Throwable)o,resultCallback);
    }
}

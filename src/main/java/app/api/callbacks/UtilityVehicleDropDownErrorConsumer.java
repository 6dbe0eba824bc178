/*
 * Routes an RxJava error to ResultCallback by casting the value to Throwable and passing it with
 * the stored callback to StringUtils.handleThrowable.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Consumer is implemented as a raw type, so accept receives Object and has to cast.
 */
@SuppressWarnings("unchecked")
public class UtilityVehicleDropDownErrorConsumer implements Consumer {
    public final ResultCallback callback;

    /**
     * The repository argument is ignored; only the callback is kept.
     */
    public UtilityVehicleDropDownErrorConsumer(final VehicleUtilityRepository vehicleUtilityRepository, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // Errors go through handleThrowable rather than handleError.
        StringUtils.handleThrowable((Throwable) t, callback);
    }
}

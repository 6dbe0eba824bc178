package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Forwards an error from the Consumer callback to StringUtils.handleThrowable. The service argument is
 * not kept.
 */
public class ThrowableForwarder implements Consumer {
    public final ResultCallback callback;

    public ThrowableForwarder(VehicleService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        // The cast throws ClassCastException if something other than a Throwable arrives.
        StringUtils.handleThrowable((Throwable) throwable, callback);
    }
}

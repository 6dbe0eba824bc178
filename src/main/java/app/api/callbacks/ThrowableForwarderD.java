package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import h.a.z.f_2;

/**
 * Forwards an error from the f_2 callback to StringUtils.handleThrowable. The service argument is
 * unused.
 */
public class ThrowableForwarderD implements f_2 {
    public final ResultCallback callback;

    public ThrowableForwarderD(TripService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object throwable) {
        // The cast throws ClassCastException if the value is not a Throwable.
        StringUtils.handleThrowable((Throwable) throwable, callback);
    }
}

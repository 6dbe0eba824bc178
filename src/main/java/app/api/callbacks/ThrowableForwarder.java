package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import h.a.z.f_2;

/**
 * Forwards an error from the f_2 callback to StringUtils.handleThrowable. The service argument is
 * not kept.
 */
public class ThrowableForwarder implements f_2 {
    public final ResultCallback callback;

    public ThrowableForwarder(MaintenanceDetailsDeleter service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object throwable) {
        // The cast throws ClassCastException if something other than a Throwable arrives.
        StringUtils.handleThrowable((Throwable) throwable, callback);
    }
}

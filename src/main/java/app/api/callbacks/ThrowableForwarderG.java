package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import h.a.z.f_2;

/**
 * Routes errors to handleGenericThrowable, unlike ThrowableForwarderF, which uses handleThrowable.
 * The service argument is unused.
 */
public class ThrowableForwarderG implements f_2 {
    public final ResultCallback callback;

    public ThrowableForwarderG(VehicleService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object throwable) {
        // The cast throws ClassCastException if the value is not a Throwable.
        StringUtils.handleGenericThrowable((Throwable) throwable, callback);
    }
}

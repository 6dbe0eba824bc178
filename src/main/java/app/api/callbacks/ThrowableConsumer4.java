package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Handles a DriverApiClient error through handleFailure rather than the handleError path.
 */
public class ThrowableConsumer4 implements f_2 {
    public final ResultCallback listener;

    public ThrowableConsumer4(DriverApiClient driverApiClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleFailure((Throwable) throwable, this.listener);
    }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Handles a VehicleService error through handleFailure rather than the handleError path.
 */
public class ThrowableConsumer2 implements f_2 {
    public final ResultCallback listener;

    public ThrowableConsumer2(VehicleService vehicleService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleFailure((Throwable) throwable, this.listener);
    }
}

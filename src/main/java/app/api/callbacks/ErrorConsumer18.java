package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Routes a VehicleService error to the listener through the shared error handler.
 */
public class ErrorConsumer18 implements f_2 {
    public final ResultCallback listener;

    public ErrorConsumer18(VehicleService vehicleService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // Any argument that is not a Throwable fails the cast.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

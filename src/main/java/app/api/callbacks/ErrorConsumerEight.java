package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import h.a.z.f_2;

/**
 * Passes the failure object to StringUtils.handleError; the field is named resultCallback rather
 * than callback.
 */
public class ErrorConsumerEight  implements f_2 {
    public final ResultCallback resultCallback;

    public ErrorConsumerEight(VehicleGroupApiHolder vehicleService, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public void a(Object o) {
        StringUtils.handleError((Throwable)o,resultCallback);
    }
}

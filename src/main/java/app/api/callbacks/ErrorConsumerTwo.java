package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import h.a.z.f_2;

/**
 * Passes the failure object to StringUtils.handleError with the stored result callback.
 */
public class ErrorConsumerTwo  implements f_2 {
    public final ResultCallback callback;

    public ErrorConsumerTwo(SensorReportRepository sensorReportRepository, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public void a(Object o) {
        StringUtils.handleError((Throwable)o,callback);
    }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import h.a.z.f_2;

/**
 * Routes failures through handleApiError rather than handleError.
 */
public class ErrorConsumerNine  implements f_2 {
    public final ResultCallback callback;

    public ErrorConsumerNine(DriverApiClient driverApiClient, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public void a(Object o) {
        StringUtils.handleApiError((Throwable)o,callback);
    }
}

/*
 * Raw RxJava error consumer built from a DriverApiClient and a ResultCallback. It keeps only the
 * callback and passes each failure to StringUtils.handleApiError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Routes failures through handleApiError rather than handleError.
 */
public class MaintenanceReportDriverDropDownErrorConsumer  implements Consumer {
    public final ResultCallback callback;

    /**
     * The DriverApiClient argument is discarded; only the callback is stored.
     */
    public MaintenanceReportDriverDropDownErrorConsumer(DriverApiClient driverApiClient, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        StringUtils.handleApiError((Throwable)o,callback);
    }
}

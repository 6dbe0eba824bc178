package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import h.a.z.f_2;

/**
 * Receives a failure object and passes it to StringUtils.handleError together with the stored
 * result callback.
 */
public class ErrorConsumerOne  implements f_2 {
    public final ResultCallback callback;

    public ErrorConsumerOne(MaintenanceReminderService trackerApiClient, ResultCallback callback) {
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

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Sends a ReportsApiHolder error to the listener through the shared error handler.
 */
public class ErrorConsumer42 implements f_2 {
    public final ResultCallback listener;

    public ErrorConsumer42(ReportsApiHolder reportsApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // Any argument that is not a Throwable fails the cast.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Routes a JobCardService error to the listener through the shared error handler.
 */
public class ErrorConsumer92 implements f_2 {
    public final ResultCallback listener;

    public ErrorConsumer92(JobCardService jobCardService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // Any argument that is not a Throwable fails the cast.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

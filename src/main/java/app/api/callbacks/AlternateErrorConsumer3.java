package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

/**
 * Error handler using handleRawError instead of handleError; the client argument is not kept.
 */
public class AlternateErrorConsumer3 implements h.a.z.f_2 {
    public final ResultCallback callback;

    public AlternateErrorConsumer3(TyreApiClient client, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void a(Object throwable) {
        StringUtils.handleRawError((Throwable) throwable, callback);
    }
}

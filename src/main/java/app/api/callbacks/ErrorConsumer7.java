package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

/**
 * Error handler that routes the throwable through StringUtils.handleError; the repo argument is
 * not kept.
 */
public class ErrorConsumer7 implements h.a.z.f_2 {
    public final ResultCallback callback;

    public ErrorConsumer7(AssetTrackerApiHolder repo, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void a(Object throwable) {
        StringUtils.handleError((Throwable) throwable,callback);
    }
}

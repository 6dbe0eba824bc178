package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Routes an AssetTrackerApiHolder error to the listener through the shared error handler.
 */
public class ErrorConsumer132 implements f_2 {
    public final ResultCallback listener;

    public ErrorConsumer132(AssetTrackerApiHolder assetTrackerApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

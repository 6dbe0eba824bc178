package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Forwards a thrown error from the AssetTrackerApiHolder flow to the listener through the shared
 * error handler.
 */
public class ErrorConsumer1 implements f_2 {
    public final ResultCallback listener;

    public ErrorConsumer1(AssetTrackerApiHolder assetTrackerApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // The cast throws ClassCastException if anything other than a Throwable is passed.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

/*
 * Error side of the asset tracker details request: accept hands the throwable and the listener
 * kept from construction to StringUtils.handleError, and does nothing else.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Routes an AssetTrackerApiHolder error to the listener through the shared error handler.
 */
public class AssetTrackerDetailsErrorConsumer implements Consumer {
    /**
     * Final and the instance's only state. A null listener is not rejected here.
     */
    public final ResultCallback listener;

    public AssetTrackerDetailsErrorConsumer(AssetTrackerApiHolder assetTrackerApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

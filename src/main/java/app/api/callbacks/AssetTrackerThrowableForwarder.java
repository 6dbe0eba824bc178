/*
 * Typed error consumer for an asset tracker request: each throwable is passed unchanged, with the
 * callback held since construction, to StringUtils.forwardError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Passes every client error to the shared forwarder; the tracking-asset client argument is
 * accepted but never stored or used.
 */
public class AssetTrackerThrowableForwarder implements Consumer<Throwable> {
    /**
     * Final and never reassigned, so every error goes to the same callback.
     */
    public final ResultCallback callback;

    public AssetTrackerThrowableForwarder(AssetTrackerApiHolder client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) {
        StringUtils.forwardError(error, callback);
    }
}

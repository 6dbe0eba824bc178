/*
 * Error side of the asset tracker drop-down request: whatever accept receives is cast and passed,
 * together with the listener stored at construction, to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Forwards a thrown error from the AssetTrackerApiHolder flow to the listener through the shared
 * error handler.
 */
public class AssetTrackerDropDownErrorConsumer implements Consumer {
    /**
     * Final and the instance's only state.
     */
    public final ResultCallback listener;

    public AssetTrackerDropDownErrorConsumer(AssetTrackerApiHolder assetTrackerApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The cast throws ClassCastException if anything other than a Throwable is passed.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

/*
 * Success consumer for a tracker location request. It is typed to AssetTrackerLocationModel rather
 * than an ApiResponse envelope, so the model itself is what the callback's onSuccess receives.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.AssetTrackerLocationModel;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Hands the tracker location to the callback as received; the asset-tracker client argument is
 * accepted but never stored.
 */
public class AssetTrackerLocationConsumer implements Consumer<AssetTrackerLocationModel> {
    public final ResultCallback callback;

    public AssetTrackerLocationConsumer(AssetTrackerApiHolder client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(AssetTrackerLocationModel response) {
        // No field of the model is read or changed.
        callback.onSuccess(response);
    }
}

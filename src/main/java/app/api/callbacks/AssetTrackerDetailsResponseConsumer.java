/*
 * Success side of the asset tracker details request: the untyped item is cast to ApiResponse and
 * handed to the listener's onSuccess, so reading the payload is left to the listener.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards an AssetTrackerApiHolder response to the listener unchanged, without inspecting it.
 */
public class AssetTrackerDetailsResponseConsumer implements Consumer {
    public final ResultCallback listener;

    public AssetTrackerDetailsResponseConsumer(AssetTrackerApiHolder assetTrackerApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object response) {
        // Anything other than an ApiResponse throws here, so the listener is never called.
        ApiResponse apiResponse = (ApiResponse) response;
        // A null item casts cleanly and arrives at onSuccess as null.
        this.listener.onSuccess(apiResponse);
    }
}

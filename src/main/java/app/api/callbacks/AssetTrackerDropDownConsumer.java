/*
 * Typed success consumer for the asset tracker drop-down request. RxJava supplies an ApiResponse
 * directly, so accept forwards it to onSuccess with no cast or check.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/** Returns the service response unchanged. */
public class AssetTrackerDropDownConsumer implements Consumer<ApiResponse> {
    /**
     * Final, and accept calls it without a null check.
     */
    public final ResultCallback callback;

    /**
     * The asset-tracker client argument is accepted but never stored, so this forwarder holds only
     * the callback reference.
     */
    public AssetTrackerDropDownConsumer(AssetTrackerApiHolder client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}

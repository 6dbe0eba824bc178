/*
 * Success consumer for the vehicle groups request. It is typed to ApiResponse, so RxJava passes
 * the item without a cast and accept hands it straight to the callback's onSuccess.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/** Returns the backend response unchanged. */
public class AllVehicleGroupsResponseForwarder implements Consumer<ApiResponse> {
    /**
     * Must be non-null, because accept calls it without a check.
     */
    public final ResultCallback callback;

    /**
     * The vehicle group holder argument is accepted but never stored, so this forwarder holds only
     * the callback reference.
     */
    public AllVehicleGroupsResponseForwarder(VehicleGroupApiHolder client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}

/*
 * Success consumer for a raw-typed stream: each emitted value is cast to ApiResponse and passed
 * unchanged to the stored callback's onSuccess.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;
import io.reactivex.functions.Consumer;

/**
 * Success handler; casts the emitted item to ApiResponse, so another type throws
 * ClassCastException.
 */
public class StopSharingResponseConsumer  implements Consumer {
    public final ResultCallback callback;

    public StopSharingResponseConsumer(VehicleService repo, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        ApiResponse response = (ApiResponse) o;
        // A null value passes the cast and arrives as null.
        callback.onSuccess(response);
    }
}

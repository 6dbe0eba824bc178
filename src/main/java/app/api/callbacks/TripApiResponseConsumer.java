/*
 * Rx success consumer that casts each emitted item to ApiResponse and forwards it to the stored
 * callback's onSuccess, with the payload type unchecked because the types are raw.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class TripApiResponseConsumer implements Consumer {
    public final ResultCallback callback;

    public TripApiResponseConsumer(final ReportsApiHolder reportsApiHolder, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // Any other item type throws ClassCastException here.
        ApiResponse response = (ApiResponse) t;
        callback.onSuccess(response);
    }
}

/*
 * Rx success consumer that casts each emitted item to ApiResponse and forwards it unchanged to the
 * stored callback's onSuccess. The raw types leave the payload type unchecked.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class EntityApiResponseConsumer implements Consumer {
    public final ResultCallback callback;

    public EntityApiResponseConsumer(final SensorReportRepository sensorReportRepository, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // A non-ApiResponse item fails here with ClassCastException.
        ApiResponse response = (ApiResponse) t;
        callback.onSuccess(response);
    }
}

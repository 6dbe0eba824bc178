/*
 * Success consumer that casts each emitted value to PlaybackModel and hands it to the callback's
 * onSuccess.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.models.PlaybackModel;
import io.reactivex.functions.Consumer;

/**
 * Success handler that forwards a PlaybackModel directly rather than an ApiResponse wrapper.
 */
public class SingleDatePlaybackResultConsumer implements Consumer {

    public final ResultCallback callback;

    public SingleDatePlaybackResultConsumer(VehicleService service, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // Any other type throws ClassCastException here, so onSuccess is not reached; null passes
        // the cast.
        PlaybackModel playbackModel = (PlaybackModel) o;
        callback.onSuccess(playbackModel);
    }

}

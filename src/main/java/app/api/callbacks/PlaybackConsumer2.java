package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.models.PlaybackModel;

/**
 * Success handler that forwards a PlaybackModel directly rather than an ApiResponse wrapper.
 */
public class PlaybackConsumer2 implements h.a.z.f_2 {

    public final ResultCallback callback;

    public PlaybackConsumer2(VehicleService service, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void a(Object o) {
        PlaybackModel playbackModel = (PlaybackModel) o;
        callback.onSuccess(playbackModel);
    }

}

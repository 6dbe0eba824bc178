package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.models.PlaybackModel;

import h.a.z.Consumer;

/**
 * Rx success consumer that passes the playback model to the listener.
 */
public class PlaybackConsumer implements Consumer<PlaybackModel> {
  public final ResultCallback listener;

  /**
   * The trip service argument is ignored.
   */
  public PlaybackConsumer(TripService tripService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(PlaybackModel playbackModel) {
    listener.onSuccess(playbackModel);

  }
}

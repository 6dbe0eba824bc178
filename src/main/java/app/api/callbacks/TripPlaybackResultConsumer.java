/*
 * Receives each PlaybackModel from an RxJava stream and passes it to listener.onSuccess. The
 * Consumer is typed, so no cast is needed and the model is not inspected.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.models.PlaybackModel;

import io.reactivex.functions.Consumer;

/**
 * Rx success consumer that passes the playback model to the listener.
 */
public class TripPlaybackResultConsumer implements Consumer<PlaybackModel> {
  /**
   * Final and set once, so every playback result goes to the same listener.
   */
  public final ResultCallback listener;

  /**
   * The trip service argument is ignored.
   */
  public TripPlaybackResultConsumer(TripService tripService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(PlaybackModel playbackModel) {
    // Exceptions thrown by onSuccess are not caught and propagate out of accept.
    listener.onSuccess(playbackModel);

  }
}

/*
 * RxJava success consumer that forwards each emitted ApiResponse<Double> from a tyre request
 * directly to the stored ResultCallback's onSuccess.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

public class TyreResponseConsumer implements Consumer<ApiResponse<Double>> {
  public final ResultCallback listener;

  public TyreResponseConsumer(TyreApiClient tyreApiClient, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ApiResponse<Double> doubleApiResponse) {
    // A null or zero result is not treated specially; the listener receives it as is.
    listener.onSuccess(doubleApiResponse);

  }
}

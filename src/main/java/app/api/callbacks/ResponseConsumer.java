/*
 * Turns a ResultCallback into an RxJava Consumer that a subscribe call can take as its success
 * handler; it keeps no state beyond the callback.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes each ApiResponse to onSuccess; the VehicleService argument is unused.
 */
public class ResponseConsumer implements Consumer<ApiResponse> {

  public final ResultCallback callback;

  public ResponseConsumer(VehicleService vehicleService, ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(ApiResponse response) throws Exception {
    callback.onSuccess(response);
  }
}

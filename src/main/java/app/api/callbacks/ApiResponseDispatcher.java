/*
 * RxJava success handler that forwards each emitted ApiResponse to the held ResultCallback's
 * onSuccess; only the callback survives construction, and the api holder is not stored.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class ApiResponseDispatcher implements Consumer<ApiResponse> {

  public final ResultCallback callback;

  public ApiResponseDispatcher(VehicleGroupApiHolder vehicleGroupApiHolder,
      ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(ApiResponse response) throws Exception {
    callback.onSuccess(response);
  }
}

/*
 * Adapts a ResultCallback into an RxJava success Consumer: each ApiResponse emitted to accept is
 * handed unchanged to onSuccess, without inspecting its contents.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class AddressResponseConsumer implements Consumer<ApiResponse> {

  public final ResultCallback callback;

  public AddressResponseConsumer(SensorReportRepository sensorReportRepository, ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(ApiResponse response) throws Exception {
    callback.onSuccess(response);
  }
}

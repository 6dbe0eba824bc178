/*
 * Turns a ResultCallback into an RxJava success Consumer, so every ApiResponse the stream emits
 * goes straight to onSuccess whatever status it carries.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class ApiResponseConsumer implements Consumer<ApiResponse> {

  public final ResultCallback callback;

  public ApiResponseConsumer(FuelExpenseReportApiHolder fuelExpenseReportApiHolder,
      ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(ApiResponse response) throws Exception {
    callback.onSuccess(response);
  }
}

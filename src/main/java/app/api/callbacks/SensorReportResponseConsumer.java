/*
 * RxJava success consumer that sends each emitted ApiResponse<String> from a sensor-report request
 * straight to the stored ResultCallback's onSuccess.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

public class SensorReportResponseConsumer implements Consumer<ApiResponse<String>> {
  public final ResultCallback listener;

  public SensorReportResponseConsumer(SensorReportRepository sensorReportRepository, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ApiResponse<String> stringApiResponse) {
    // The string result is not inspected; a response carrying an errorMessage is still delivered
    // as success.
    listener.onSuccess(stringApiResponse);

  }
}

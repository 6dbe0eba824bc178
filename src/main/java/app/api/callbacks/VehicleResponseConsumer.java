package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes each ApiResponse to onSuccess; the repository argument is unused.
 */
public class VehicleResponseConsumer implements Consumer<ApiResponse> {

  public final ResultCallback callback;

  public VehicleResponseConsumer(SensorReportRepository sensorReportRepository, ResultCallback callback) {
    this.callback = callback;
  }

  /**
   * Rx success consumer for vehicle Boolean responses; the service argument is ignored and the
   * response is forwarded without checking its result.
   */
  public VehicleResponseConsumer(VehicleService vehicleService, ResultCallback listener) {
    this.callback = listener;
  }

  @Override
  public void accept(ApiResponse response) throws Exception {
    callback.onSuccess(response);
  }
}

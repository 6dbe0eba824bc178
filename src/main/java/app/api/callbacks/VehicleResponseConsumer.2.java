package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import h.a.z.Consumer;

/**
 * Rx success consumer for vehicle Boolean responses.
 */
public class VehicleResponseConsumer implements Consumer<ApiResponse<Boolean>> {
  public final ResultCallback listener;

  /**
   * The service argument is ignored.
   */
  public VehicleResponseConsumer(VehicleService vehicleService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ApiResponse<Boolean> booleanApiResponse) {
    // The response is forwarded without checking its result.
    listener.onSuccess(booleanApiResponse);

  }
}

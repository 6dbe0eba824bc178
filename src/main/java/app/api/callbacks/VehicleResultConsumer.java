/*
 * RxJava success consumer that forwards each emitted ApiResponse<Boolean> from a vehicle request
 * unchanged to the stored ResultCallback's onSuccess.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

public class VehicleResultConsumer implements Consumer<ApiResponse<Boolean>> {
  public final ResultCallback listener;

  public VehicleResultConsumer(VehicleService vehicleService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(ApiResponse<Boolean> booleanApiResponse) {
    // A false result is delivered through onSuccess; this consumer reports no failure itself.
    listener.onSuccess(booleanApiResponse);

  }
}

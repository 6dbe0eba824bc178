/*
 * RxJava success Consumer for vehicle location updates: each VehicleLocationModel the stream emits
 * is passed straight to the ResultCallback's onSuccess, not wrapped in any ApiResponse.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.VehicleLocationModel;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class VehicleLocationConsumer implements Consumer<VehicleLocationModel> {

  public final ResultCallback callback;

  public VehicleLocationConsumer(VehicleService service, ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(VehicleLocationModel model) throws Exception {
    callback.onSuccess(model);
  }
}

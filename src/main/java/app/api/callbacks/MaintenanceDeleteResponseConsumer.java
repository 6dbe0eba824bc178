/*
 * RxJava success consumer for a maintenance delete request that forwards each ApiResponse<Boolean>
 * unchanged to the stored ResultCallback's onSuccess.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

public class MaintenanceDeleteResponseConsumer implements Consumer<ApiResponse<Boolean>> {

  public final ResultCallback listener;

  public MaintenanceDeleteResponseConsumer(MaintenanceDetailsDeleter maintenanceDetailsDeleter, ResultCallback listener){
    this.listener= listener;
  }

  @Override
  public void accept(ApiResponse<Boolean> booleanApiResponse){
    // A false result from the server is not turned into an error; the listener decides.
    listener.onSuccess(booleanApiResponse);

  }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.Api.MaintenanceDetailsApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a delete request for one maintenance-details record and reports the outcome through a
 * ResultCallback.
 */
public class MaintenanceDetailsDeleter {

  public MaintenanceDetailsApi maintenanceDetailsApi;

  public MaintenanceDetailsDeleter(MaintenanceDetailsApi maintenanceDetailsApi) {
    this.maintenanceDetailsApi = maintenanceDetailsApi;
  }

  public void deleteById(Long id, ResultCallback<ApiResponse<Boolean>> callback) {
    HashMap<String, Object> maps = new HashMap<>();
    // The server reads the record id under the key "entityId"; a null id is put into the map
    // unchanged.
    maps.put("entityId", id);

    maintenanceDetailsApi.deleteMaintenanceDetailsById(maps).enqueue(new Callback<ApiResponse<Boolean>>() {
      @Override
      public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // Any non-2xx status goes to onHttpError with only the status code; the body is not read.
        if (!response.isSuccessful()) {
          callback.onHttpError(response.code());
        } else {
          // A 2xx response may still have a null body, which is passed on unchanged.
          callback.onSuccess(response.body());
        }
      }

      @Override
      public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
      }
    });
  }

}

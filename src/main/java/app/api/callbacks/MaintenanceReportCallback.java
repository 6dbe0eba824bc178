/*
 * Retrofit callback for a maintenance report request whose reply is an ApiResponse<String>. A 2xx
 * reply forwards the body to onSuccess. Any other status forwards only its code to onHttpError. A
 * call that fails without a reply goes to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaintenanceReportCallback implements Callback<ApiResponse<String>> {
  public final ResultCallback listener;

  public MaintenanceReportCallback(MaintenanceReportService maintenanceReportService, ResultCallback listener){
    this.listener= listener;
  }
  @Override
  public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
    if(response.isSuccessful()){
      // Any string result, including an empty one, is passed on untouched.
      listener.onSuccess(response.body());
    }
    else{
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);

  }
}

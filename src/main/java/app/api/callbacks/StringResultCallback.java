/*
 * Retrofit callback for a request answered with ApiResponse<String>, reporting to a
 * ResultCallback. Non-2xx statuses send their code to onHttpError, while a 2xx body goes to
 * onSuccess. A transport failure goes to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringResultCallback implements Callback<ApiResponse<String>> {
  public final ResultCallback listener;

  public StringResultCallback(MaintenanceReportService maintenanceReportService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
    // Testing the failure case first changes nothing; exactly one listener method runs per
    // response.
    if (!response.isSuccessful()) {
      listener.onHttpError(response.code());
    } else {
      listener.onSuccess(response.body());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);
  }
}

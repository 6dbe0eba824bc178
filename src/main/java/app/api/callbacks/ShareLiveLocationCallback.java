/*
 * Retrofit callback for a live-location sharing request that reports to a ResultCallback. A 2xx
 * reply passes its ApiResponse<ShareLiveLocationModel> body to onSuccess. Any other status sends
 * only the code to onHttpError. A call that fails with no reply is handed to
 * StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.ShareLiveLocationModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareLiveLocationCallback implements Callback<ApiResponse<ShareLiveLocationModel>> {
  public final ResultCallback listener;

  public ShareLiveLocationCallback(VehicleService vehicleService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<ShareLiveLocationModel>> call,
                         Response<ApiResponse<ShareLiveLocationModel>> response) {
    // For example, a 404 or 500 skips the body and calls onHttpError with that code.
    if (response.isSuccessful()) {
      listener.onSuccess(response.body());
    } else {
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<ShareLiveLocationModel>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);
  }
}

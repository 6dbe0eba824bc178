/*
 * Retrofit callback for the vehicle trip details request that hands its outcome to a
 * ResultCallback. A 2xx reply passes its ApiResponse<VehicleTripDetailsModel> body to onSuccess.
 * Any other status passes only the code to onHttpError. A call ending without a reply goes to
 * StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.VehicleTripDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleTripDetailsCallback implements Callback<ApiResponse<VehicleTripDetailsModel>> {
  public final ResultCallback listener;

  public VehicleTripDetailsCallback(TripService tripService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<VehicleTripDetailsModel>> call,
                         Response<ApiResponse<VehicleTripDetailsModel>> response) {
    // For 204 or 205 Retrofit supplies a null body, which reaches onSuccess as null.
    if (response.isSuccessful()) {
      listener.onSuccess(response.body());
    } else {
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<VehicleTripDetailsModel>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);
  }
}

/*
 * Delivers the outcome of an asynchronous vehicle-list Retrofit call to a ResultCallback.
 * onResponse covers every HTTP reply and onFailure covers calls that got none, so each call yields
 * one callback event.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.VehicleModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit adapter for vehicle lists; the VehicleService argument is unused.
 */
public class FuelVehicleListCallback implements Callback<ApiResponse<ArrayList<VehicleModel>>> {

  public final ResultCallback callback;

  public FuelVehicleListCallback(VehicleService service, ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(
      Call<ApiResponse<ArrayList<VehicleModel>>> call,
      Response<ApiResponse<ArrayList<VehicleModel>>> response) {
    // A 2xx reply passes the body on, even if null; other codes reach onHttpError.
    if (response.isSuccessful()) {
      // An empty list and a null body are both passed on as they are, and the callback sees either
      // one.
      ApiResponse<ArrayList<VehicleModel>> result = response.body();
      callback.onSuccess(result);
    } else {
      callback.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<ArrayList<VehicleModel>>> call, Throwable t) {
    // Network, cancellation or conversion errors land here, and they have no status code to
    // report.
    StringUtils.reportCallFailure(call, callback, t);
  }
}

/*
 * Retrofit callback for a paged list of automated trip fences. A 2xx response hands its whole
 * ApiResponse body to the ResultCallback's onSuccess, any other status passes only the numeric
 * code to onHttpError, and a network or conversion failure goes through
 * StringUtils.reportCallFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.AutomatedTripFenceModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AutomatedTripFenceCallback
        implements Callback<ApiResponse<PaginationResponseModel<ArrayList<AutomatedTripFenceModel>>>> {
  public final ResultCallback callback;

  public AutomatedTripFenceCallback(TripService tripService, ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(
          Call<ApiResponse<PaginationResponseModel<ArrayList<AutomatedTripFenceModel>>>> call,
          Response<ApiResponse<PaginationResponseModel<ArrayList<AutomatedTripFenceModel>>>> response) {
    // isSuccessful means a code from 200 to 299, so a 404 or 500 takes the else branch and its
    // error body is never read.
    if (response.isSuccessful()) {
      ApiResponse<PaginationResponseModel<ArrayList<AutomatedTripFenceModel>>> result =
              response.body();
      callback.onSuccess(result);
    } else {
      callback.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(
          Call<ApiResponse<PaginationResponseModel<ArrayList<AutomatedTripFenceModel>>>> call,
          Throwable t) {
    StringUtils.reportCallFailure(call, callback, t);
  }
}

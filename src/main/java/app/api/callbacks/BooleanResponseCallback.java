/*
 * Retrofit callback for ApiResponse<Boolean> calls: 2xx bodies go to onSuccess, other status codes
 * to onHttpError, and transport failures to StringUtils.reportCallFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BooleanResponseCallback implements Callback<ApiResponse<Boolean>> {

  public final ResultCallback callback;

  public BooleanResponseCallback(UserAddressService userAddressService,
      ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(
      Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
    if (response.isSuccessful()) {
      // The body may be null even on success, for example a 204 reply, and is passed on as is; the
      // Boolean inside is not checked.
      ApiResponse<Boolean> apiResponse= response.body();
      callback.onSuccess(apiResponse);
    } else {
      callback.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
    StringUtils.reportCallFailure(call, callback, t);
  }
}

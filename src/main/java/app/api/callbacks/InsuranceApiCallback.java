/*
 * Reports the outcome of a Boolean Retrofit call to the listener. A 2xx reply yields onSuccess
 * with the body, another status yields onHttpError, and a call with no reply goes to
 * StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for saving an insurance entry; the service argument is not kept.
 */
public class InsuranceApiCallback implements Callback<ApiResponse<Boolean>> {
  public final ResultCallback listener;

  public InsuranceApiCallback(InsuranceDetailsService insuranceDetailsService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
    // Only a 2xx response reaches onSuccess; other codes go to onHttpError.
    if (response.isSuccessful()) {
      // The body can be null even on 2xx, and a false payload still counts as success here.
      listener.onSuccess(response.body());
    } else {
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
    StringUtils.handleCallFailure(call, listener, t);
  }
}

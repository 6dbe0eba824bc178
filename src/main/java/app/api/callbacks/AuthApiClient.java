/*
 * Registers the device's push token through the AuthApi Retrofit service; the enqueued call
 * reports back to the ResultCallback as onSuccess, onHttpError or a failure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.AuthApi;

import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthApiClient {
  public AuthApi authApi;

  public AuthApiClient(AuthApi authApi) {
    this.authApi = authApi;
  }

  public void registerFirebaseToken(String firebase, final ResultCallback<Boolean> callback) {
    // Raw map holding a fixed deviceType of android plus the given token; a null token is stored
    // as a null value.
    HashMap params = new HashMap();
    params.put("deviceType", "android");
    params.put("firebaseToken", firebase);
    authApi.saveFirebaseToken(params)
        .enqueue(
            new Callback<Boolean>() {
              @Override
              public void onFailure(Call<Boolean> call, Throwable t) {
                StringUtils.reportCallFailure(call, callback, t);
              }

              @Override
              public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Only 2xx codes reach onSuccess, possibly with a null body; any other code, e.g.
                // 401, goes to onHttpError without its error body being read.
                if (response.isSuccessful()) {
                  Boolean result = response.body();
                  callback.onSuccess(result);
                } else {
                  callback.onHttpError(response.code());
                }
              }
            });
  }
}

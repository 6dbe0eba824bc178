/*
 * Retrofit callback that turns a boolean login-style reply into an ApiResponse<String> for a
 * ResultCallback. When the body's result is true, the header value becomes the result; otherwise
 * the error fields are copied. Non-2xx codes go to onHttpError, and failed calls go to
 * StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthorizationCallback implements Callback<ApiResponse<Boolean>> {
  public final ResultCallback listener;

  public AuthorizationCallback(AccountService accountService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
    if (response.isSuccessful()) {
      // A fresh response is built for every 2xx reply, so the listener always gets a non-null
      // object. If the body is null, every field stays at its default.
      ApiResponse<String> responseModel = new ApiResponse<>();
      // Boolean.TRUE.equals also copes with a null result. For example, a body with result false
      // and an errorMessage takes the next branch and copies only the error fields.
      if (response.body() != null && Boolean.TRUE.equals(response.body().result)) {
        // The token comes back in the Authorization header, not in the body.
        String token = response.headers().get("Authorization");
        // OkHttp returns null when the header is absent, so result can be null even though the
        // server's result was true.
        responseModel.result = token;
      } else if (response.body() != null) {
        responseModel.errorMessage = response.body().errorMessage;
        responseModel.errorValidations = response.body().errorValidations;
      }
      listener.onSuccess(responseModel);
    } else {
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);
  }
}

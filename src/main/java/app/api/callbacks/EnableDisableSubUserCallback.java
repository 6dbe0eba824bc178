package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the sub-user password reset result.
 */
public class EnableDisableSubUserCallback implements Callback<ApiResponse<Boolean>> {

  public final ResultCallback listener;

  /**
   * The resetter argument is unused; only the listener is stored.
   */
  public EnableDisableSubUserCallback(SubUserPasswordResetter subUserPasswordResetter, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
    // A 2xx status goes to onSuccess with a possibly null body; others report the code.
    if (response.isSuccessful()) {
      listener.onSuccess(response.body());
    } else {
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);
  }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for trip operations returning a Boolean ApiResponse.
 */
public class BestMatchResponseCallback implements Callback<ApiResponse<Boolean>> {
  public final ResultCallback listener;

  /**
   * Only the listener is stored.
   */
  public BestMatchResponseCallback(TripService tripService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
    // A 2xx status forwards the body, possibly null; others report the code.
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

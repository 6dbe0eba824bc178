/*
 * Retrofit callback that routes the reply to an add-tyre-details request to a ResultCallback. A
 * 2xx reply passes its parsed ApiResponse body to onSuccess. Any other status passes only the
 * numeric code to onHttpError. A call that ends without any reply goes to
 * StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTyreDetailsCallback implements Callback<ApiResponse<AddTyreDetailsModel>> {
  public final ResultCallback listener;

  public AddTyreDetailsCallback(TyreApiClient tyreApiClient, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Call<ApiResponse<AddTyreDetailsModel>> call,
                         Response<ApiResponse<AddTyreDetailsModel>> response) {
    // isSuccessful is true for codes 200 to 299. For 204 or 205 Retrofit gives a null body, and
    // that null is forwarded unchanged.
    if (response.isSuccessful()) {
      listener.onSuccess(response.body());
    } else {
      listener.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<ApiResponse<AddTyreDetailsModel>> call, Throwable t) {
    StringUtils.handleCallFailure(call,listener,t);
  }
}

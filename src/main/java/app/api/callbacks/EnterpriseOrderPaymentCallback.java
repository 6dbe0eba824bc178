/*
 * Retrofit callback that delivers enterprise order payment details to a ResultCallback: the bare
 * model body, not an ApiResponse wrapper, goes to onSuccess on 2xx, the status code to onHttpError
 * otherwise, and failures to StringUtils.reportCallFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.EnterpriseOrderPaymentDetailsModel;

import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterpriseOrderPaymentCallback implements Callback<EnterpriseOrderPaymentDetailsModel> {

  public final ResultCallback callback;

  public EnterpriseOrderPaymentCallback(OrderRepository orderRepository,
      ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onResponse(
      Call<EnterpriseOrderPaymentDetailsModel> call,
      Response<EnterpriseOrderPaymentDetailsModel> response) {
    if (response.isSuccessful()) {
      // May be null on a 2xx reply with no body, and is passed on unchecked.
      EnterpriseOrderPaymentDetailsModel model = response.body();
      callback.onSuccess(model);
    } else {
      callback.onHttpError(response.code());
    }
  }

  @Override
  public void onFailure(Call<EnterpriseOrderPaymentDetailsModel> call, Throwable t) {
    StringUtils.reportCallFailure(call, callback, t);
  }
}

/*
 * Requests payment details for a recharge order and delivers them to a ResultCallback. The user id
 * and order id travel in a two-entry parameter map. Failures go to StringUtils.handleFailure, 2xx
 * responses go to onSuccess, and other statuses go to onHttpError.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.EnterpriseOrderPaymentDetailsModel;
import com.dorrimex.elvadex.webutils.Api.RechargeApi;

import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeService {
    public RechargeApi api;

    public RechargeService(RechargeApi api) {
        this.api = api;
    }

    public void getRechargeOrderPayment(String userId, String orderId, ResultCallback<EnterpriseOrderPaymentDetailsModel> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("orderId", orderId);
        // Unlike the fuel and insurance calls, the response type here is the model itself, not an
        // ApiResponse wrapper, so onSuccess receives the payment details directly.
        api.getRechargeOrderPaymentDetails(params).enqueue(new Callback<EnterpriseOrderPaymentDetailsModel>() {
            @Override
            public void onFailure(Call<EnterpriseOrderPaymentDetailsModel> call, Throwable throwable) {
                StringUtils.handleFailure(call, callback, throwable);
            }

            @Override
            public void onResponse(Call<EnterpriseOrderPaymentDetailsModel> call, Response<EnterpriseOrderPaymentDetailsModel> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onHttpError(response.code());
                }
            }
        });
    }
}

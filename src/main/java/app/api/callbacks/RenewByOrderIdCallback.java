/*
 * Retrofit callback for a renew-by-order-id request. A 2xx response passes its parsed body to
 * onSuccess, a non-2xx status passes only its code to onHttpError, and a call that fails before
 * any response goes to StringUtils.handleCallFailure together with the call.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.RenewByOrderIdResponseModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenewByOrderIdCallback implements Callback<ApiResponse<RenewByOrderIdResponseModel>> {
    public final ResultCallback callback;

    public RenewByOrderIdCallback(final PlanApiHolder planApiHolder, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<RenewByOrderIdResponseModel>> call, Response<ApiResponse<RenewByOrderIdResponseModel>> response) {
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        } else {
            // A 409 reply, for instance, ends as onHttpError(409) with nothing else delivered.
            this.callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<RenewByOrderIdResponseModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }
}

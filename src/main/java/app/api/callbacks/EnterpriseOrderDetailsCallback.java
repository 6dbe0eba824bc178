/*
 * Delivers the result of an enterprise order details request to a ResultCallback, turning each
 * Retrofit outcome into one of onSuccess, onHttpError or a StringUtils.handleFailure call.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.EnterpriseUserOrderDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterpriseOrderDetailsCallback implements Callback<ApiResponse<EnterpriseUserOrderDetailsModel>> {

    public final ResultCallback callback;

    public EnterpriseOrderDetailsCallback(OrderRepository orderRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<EnterpriseUserOrderDetailsModel>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<EnterpriseUserOrderDetailsModel>> call, Response<ApiResponse<EnterpriseUserOrderDetailsModel>> response) {
        // A successful status can still carry a null body, which goes to onSuccess as is; a
        // non-2xx status such as 500 gives onHttpError(500) with only the code.
        if (response.isSuccessful())
            callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}

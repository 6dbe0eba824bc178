/*
 * Retrofit callback for an order details request: it passes a 2xx ApiResponse body to onSuccess,
 * any other status code to onHttpError, and failures to StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.OrderDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderDetailsCallback implements Callback<ApiResponse<OrderDetailsModel>> {

    public final ResultCallback callback;

    public OrderDetailsCallback(OrderRepository orderRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<OrderDetailsModel>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<OrderDetailsModel>> call, Response<ApiResponse<OrderDetailsModel>> response) {
        // Only codes 200 to 299 count as success; for example a 403 becomes onHttpError(403), and
        // a 2xx with an empty body sends null to onSuccess.
        if (response.isSuccessful())
            callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}

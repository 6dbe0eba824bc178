/*
 * Retrofit callback for ApiResponse<Boolean> calls. Unlike the other Boolean callbacks here, it
 * does not check the status itself: it passes the whole Response with the ResultCallback to
 * StringUtils.handleResponse. Transport failures go to StringUtils.handleFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderBooleanCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public OrderBooleanCallback(OrderRepository callSourceOne, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        StringUtils.handleResponse(response, callback);
    }
}

/*
 * Delivers an ApiResponse holding a string from a Retrofit call to a ResultCallback. Any 2xx
 * passes the whole envelope to onSuccess, and every other status passes only its code to
 * onHttpError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringResponseCallback implements Callback<ApiResponse<String>> {
    public final ResultCallback callback;
    public StringResponseCallback(OrderRepository orderRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        // For a 204 or 205, Retrofit gives a null body, which is passed on unchanged.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}

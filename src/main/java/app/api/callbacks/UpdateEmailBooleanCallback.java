/*
 * Handles a Retrofit call returning ApiResponse<Boolean>, with each call reaching exactly one
 * ResultCallback method. Transport failures go through StringUtils.handleFailure, a 2xx body goes
 * to onSuccess, and other statuses go to onHttpError.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a boolean-result request: 2xx forwards the body, other statuses forward
 * only the code.
 */
public class UpdateEmailBooleanCallback implements Callback<ApiResponse<Boolean>> {
    /**
     * Final and set once, so all three paths report to the same callback.
     */
    public final ResultCallback callback;

    /**
     * The service argument is not stored.
     */
    public UpdateEmailBooleanCallback(UserAddressService userAddressService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        // Retrofit reaches this only when no usable HTTP response exists, so it never overlaps
        // with onHttpError for the same call.
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // The body is passed on even when null; a false value inside it still counts as onSuccess.
        if (response.isSuccessful())
            callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}

/*
 * Converts one asynchronous Retrofit call for an ApiResponse<Boolean> into one ResultCallback
 * notification. onResponse chooses onSuccess or onHttpError by status, and onFailure, used when no
 * response arrived, defers to StringUtils.handleFailure with the call and the throwable.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit call that returns a Boolean payload. The constructor's first argument is
 * ignored; only the callback is kept.
 */
public class SubUserBooleanCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public SubUserBooleanCallback(SubUserPasswordResetter subUserPasswordResetter, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable throwable) {
        StringUtils.handleFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // Only 2xx responses reach onSuccess. Any other status goes to onHttpError as a plain
        // code, and its error body is not read.
        if (response.isSuccessful()) {
            // The body can be null on a 2xx such as 204 and is forwarded as is.
            callback.onSuccess(response.body());
        } else {
            // Example: a 401 reaches onHttpError(401).
            callback.onHttpError(response.code());
        }
    }
}

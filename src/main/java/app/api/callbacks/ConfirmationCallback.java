/*
 * Retrofit callback for a Boolean confirmation request. A 2xx response passes its body to
 * onSuccess, any other status passes its code to onHttpError, and a call that fails without a
 * response goes to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmationCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public ConfirmationCallback(final FenceFetcher fenceFetcher, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        } else {
            // Only the status code is forwarded; a 403 becomes onHttpError(403).
            this.callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }
}

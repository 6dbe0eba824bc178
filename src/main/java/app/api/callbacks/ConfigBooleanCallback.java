/*
 * Retrofit callback for a Boolean-valued request. A 2xx response hands its ApiResponse body to
 * onSuccess, other statuses hand their code to onHttpError, and failures with no response go to
 * StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigBooleanCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public ConfigBooleanCallback(final FenceFetcher fenceFetcher, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        } else {
            // A 401 reply, for example, reaches onHttpError(401) and never onSuccess.
            this.callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }
}

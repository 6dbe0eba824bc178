/*
 * Retrofit callback for a request returning one SubUserModel inside an ApiResponse. It forwards
 * the parsed body on 2xx replies, the bare status code on other replies, and transport failures to
 * StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.SubUserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubUserCallback implements Callback<ApiResponse<SubUserModel>> {
    public final ResultCallback callback;

    public SubUserCallback(SubUserPasswordResetter subUserPasswordResetter, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<SubUserModel>> call, Throwable t) {
        StringUtils.handleFailure(call, this.callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<SubUserModel>> call, Response<ApiResponse<SubUserModel>> response) {
        // A 401 reply, for instance, reaches the callback only as onHttpError(401), without the
        // response body.
        if (response.isSuccessful())
            this.callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}

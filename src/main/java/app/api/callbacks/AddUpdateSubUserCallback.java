package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for boolean responses. A 2xx body goes to onSuccess and any other status to
 * onHttpError.
 */
public class AddUpdateSubUserCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    /**
     * The resetter argument is not kept.
     */
    public AddUpdateSubUserCallback(SubUserPasswordResetter subUserPasswordResetter, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        // Failures before any HTTP response are handled by StringUtils.handleFailure.
        StringUtils.handleFailure(call, this.callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // The body may be null on a 2xx status. The error body is never read.
        if (response.isSuccessful())
            this.callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}

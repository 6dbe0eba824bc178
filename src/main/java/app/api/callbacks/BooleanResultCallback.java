package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit call returning ApiResponse<Boolean> to a ResultCallback. A 406 is treated as
 * an ordinary HTTP error here.
 */
public class BooleanResultCallback  implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;
    public BooleanResultCallback(TripService tripService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // Non-2xx responses send only their status code to onHttpError.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}

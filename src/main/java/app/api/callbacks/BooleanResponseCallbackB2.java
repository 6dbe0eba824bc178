/*
 * Adapts a Retrofit callback for a Boolean ApiResponse onto a ResultCallback. Transport failures
 * go to StringUtils.handleFailure, 2xx responses pass the whole ApiResponse body to onSuccess, and
 * other statuses report only their HTTP code.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BooleanResponseCallbackB2 implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public BooleanResponseCallbackB2(TripService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable throwable) {
        StringUtils.handleFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // isSuccessful covers status 200 to 299. The caller gets the ApiResponse wrapper, not an
        // unwrapped Boolean.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}

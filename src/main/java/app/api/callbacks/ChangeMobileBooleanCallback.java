/*
 * Bridges a Retrofit call from the user address service to a ResultCallback. It splits Retrofit's
 * two entry points into three outcomes: a transport failure, a 2xx reply and any other status.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for Boolean responses: 2xx bodies, possibly null, go to onSuccess, other
 * statuses to onHttpError with the code, and failures to handleFailure.
 */
public class ChangeMobileBooleanCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public ChangeMobileBooleanCallback(UserAddressService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // isSuccessful covers codes 200 to 299, so a 304 or a 404 takes the else branch.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // Only the status code is passed on; the error body is not read.
            callback.onHttpError(response.code());
        }
    }
}

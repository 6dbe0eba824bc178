/*
 * Base routing for driver calls that return a Boolean envelope. DeleteDriverResponseCallback and
 * DriverPasswordCallback add only constructors, so a change here changes how they report too.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for boolean envelopes; transport failures go to the shared helper, non-2xx
 * statuses go to onHttpError with the code.
 */
public class DriverBooleanCallback implements Callback<ApiResponse<Boolean>> {

    /**
     * Final and public; set once, and used for every outcome of the call.
     */
    public final ResultCallback callback;

    public DriverBooleanCallback(DriverApiClient client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable t) {
        // Transport failures, such as no connection, are passed with the failed call to
        // forwardCallFailure.
        StringUtils.forwardCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {

        // Only a 2xx status delivers the body, which may still be null; any other status reports
        // just the code, e.g. 404.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}

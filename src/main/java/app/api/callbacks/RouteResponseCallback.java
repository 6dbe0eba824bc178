package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for TripService Boolean responses that reports each call as exactly one
 * outcome.
 */
public class RouteResponseCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback listener;

    public RouteResponseCallback(TripService tripService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable th) {
        // Transport failures, such as no connection or a parse error, are handled together with
        // the failed call.
        StringUtils.handleCallFailure(call, this.listener, th);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // Only 2xx codes count as success. Any other code reports just its status, and the error
        // body is not read.
        if (response.isSuccessful()) {
            // The body may be null, for example on 204.
            this.listener.onSuccess(response.body());
        } else {
            this.listener.onHttpError(response.code());
        }
    }
}

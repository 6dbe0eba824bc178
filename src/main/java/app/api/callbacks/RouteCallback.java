/*
 * Retrofit callback for a route response. Calls that fail without a response go to
 * StringUtils.handleCallFailure, 2xx responses forward the ApiResponse body to onSuccess, and
 * other status codes go to onHttpError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.RouteModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteCallback implements Callback<ApiResponse<RouteModel>> {
    public final ResultCallback callback;

    public RouteCallback(TripService service, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<RouteModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<RouteModel>> call, Response<ApiResponse<RouteModel>> response) {
        // A 2xx response forwards the body even when it is null.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // For a code such as 403, the callback receives only the number.
            callback.onHttpError(response.code());
        }
    }

}

/*
 * Passes the result of a tracker expiry count request to a ResultCallback. It sends the
 * ApiResponse holding the counts on a 2xx reply, the status code alone otherwise, and failures
 * without a response to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.TrackerExpiryCountModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackerExpiryCountCallback implements Callback<ApiResponse<TrackerExpiryCountModel>> {
    public final ResultCallback callback;

    public TrackerExpiryCountCallback(VehicleService vehicleService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<TrackerExpiryCountModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<TrackerExpiryCountModel>> call, Response<ApiResponse<TrackerExpiryCountModel>> response) {
        // Retrofit counts only 200 through 299 as successful, so 3xx, 4xx and 5xx codes all land
        // in the else branch.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}

/*
 * Routes the outcome of a Retrofit device details call to a ResultCallback: a 2xx response passes
 * its body to onSuccess, any other status passes just its code to onHttpError, and a call that
 * fails outright goes to handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.DeviceDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceDetailsCallback implements Callback<ApiResponse<DeviceDetailsModel>> {

    public final ResultCallback callback;

    public DeviceDetailsCallback(VehicleService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<DeviceDetailsModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<DeviceDetailsModel>> call, Response<ApiResponse<DeviceDetailsModel>> response) {
        if (response.isSuccessful()) {
            // The body may be null for an empty 2xx reply and is passed on unchecked.
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}

/*
 * Adapts a vehicle details reply from a Retrofit call to a ResultCallback. A 2xx status delivers
 * the parsed body, any other status delivers only its code, and a failed call goes to
 * StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.VehicleDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleDetailsCallback implements Callback<ApiResponse<VehicleDetailsModel>> {

    public final ResultCallback<ApiResponse<VehicleDetailsModel>> callback;

    public VehicleDetailsCallback(VehicleGroupApiHolder vehicleApi, ResultCallback<ApiResponse<VehicleDetailsModel>> callback) {

        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<VehicleDetailsModel>> call, Response<ApiResponse<VehicleDetailsModel>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // Non-2xx replies such as 404 or 500 reach the caller only as the code, because the
            // error body is never read here.
            callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<VehicleDetailsModel>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }
}

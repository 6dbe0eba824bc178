/*
 * Completes an asynchronous Retrofit call with a Boolean payload by delegating both outcomes to
 * StringUtils. onResponse passes the whole Response, status and body, to handleResponse, and
 * onFailure passes the call and the throwable to handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Boolean-payload adapter that hands the whole response to StringUtils.handleResponse instead of
 * checking the status itself.
 */
public class InsertUpdateVehicleCallback implements Callback<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public InsertUpdateVehicleCallback(VehicleUtilityRepository vehicleUtilityRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<Boolean>> call, Throwable throwable) {
        // Reached only when no HTTP response exists, such as after a network or conversion error.
        StringUtils.handleFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<Boolean>> call, Response<ApiResponse<Boolean>> response) {
        // Success and error statuses are both handled inside StringUtils.handleResponse.
        StringUtils.handleResponse(response, callback);
    }
}

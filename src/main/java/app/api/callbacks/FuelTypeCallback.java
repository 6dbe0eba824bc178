/*
 * Retrofit callback for a fuel-type list request that leaves the status check to shared helpers.
 * Every received response goes to StringUtils.handleResponse with the callback. Failures without a
 * response go to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.FuelTypeModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelTypeCallback implements Callback<ApiResponse<ArrayList<FuelTypeModel>>> {
    public final ResultCallback callback;

    public FuelTypeCallback(final ConfigureSensorsService configureSensorsService, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<FuelTypeModel>>> call, Response<ApiResponse<ArrayList<FuelTypeModel>>> response) {
        // The status code is not inspected here, so 2xx and error responses alike take this path.
        StringUtils.handleResponse(response, callback);
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<FuelTypeModel>>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }
}

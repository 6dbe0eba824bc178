/*
 * Retrofit callback for a temperature sensor details request that routes each outcome to one
 * handler. A 2xx code calls onSuccess with the ApiResponse body, any other code calls onHttpError
 * with the status, and a call that fails without a response goes to StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.TemperatureSensorDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TemperatureSensorCallback implements Callback<ApiResponse<TemperatureSensorDetailsModel>> {
    public final ResultCallback callback;

    public TemperatureSensorCallback(ConfigureSensorsService configureSensorsService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<TemperatureSensorDetailsModel>> call, Throwable t) {
        StringUtils.handleFailure(call, this.callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<TemperatureSensorDetailsModel>> call, Response<ApiResponse<TemperatureSensorDetailsModel>> response) {
        // Only the status code decides the branch, so a 2xx reply goes to onSuccess whatever its
        // ApiResponse contents say.
        if (response.isSuccessful())
            this.callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}

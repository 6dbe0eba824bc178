/*
 * Relays the result of a fuel entry details request to a ResultCallback listener. Network or call
 * failures go to a shared failure handler, while completed responses are split by HTTP status.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelEntryDetailsCallback implements Callback<ApiResponse<FuelEntryDetailsModel>> {
    public final ResultCallback listener;

    public FuelEntryDetailsCallback(FuelEntryService fuelEntryService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ApiResponse<FuelEntryDetailsModel>> call, Throwable th) {
        StringUtils.handleCallFailure(call, this.listener, th);
    }

    @Override
    public void onResponse(Call<ApiResponse<FuelEntryDetailsModel>> call, Response<ApiResponse<FuelEntryDetailsModel>> response) {
        // Retrofit treats codes 200 to 299 as successful; the parsed body is passed on as is.
        if (response.isSuccessful()) {
            this.listener.onSuccess(response.body());
        } else {
            // Any other status, such as 404 or 500, reaches the listener only as its numeric code.
            this.listener.onHttpError(response.code());
        }
    }
}

/*
 * Bridges a Retrofit call for an advanced automated trip report to a ResultCallback. A 2xx reply
 * passes the whole ApiResponse envelope to onSuccess, any other status passes only its code to
 * onHttpError, and failures with no response go to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvancedTripReportCallback implements Callback<ApiResponse<AdvancedAutomatedTripReportModel>> {
    public final ResultCallback callback;

    public AdvancedTripReportCallback(TripService tripService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<AdvancedAutomatedTripReportModel>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<AdvancedAutomatedTripReportModel>> call, Response<ApiResponse<AdvancedAutomatedTripReportModel>> response) {
        // Retrofit treats only codes 200 through 299 as successful.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}

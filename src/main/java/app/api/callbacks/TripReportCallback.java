/*
 * Retrofit callback for a trip-report request whose payload is a String. A 2xx response passes its
 * body to onSuccess, and other statuses pass their code to onHttpError. A failure without a
 * response goes to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripReportCallback implements Callback<ApiResponse<String>> {
    public final ResultCallback callback;

    public TripReportCallback(final TripService tripService, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        if (response.isSuccessful()) {
            this.callback.onSuccess(response.body());
        } else {
            // For example, a 502 reply calls onHttpError(502).
            this.callback.onHttpError(response.code());
        }
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        StringUtils.handleCallFailure(call, callback, t);
    }
}

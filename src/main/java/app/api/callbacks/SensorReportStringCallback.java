/*
 * Adapts a Retrofit call for ApiResponse<String> to a ResultCallback. Retrofit calls onResponse
 * when any HTTP status arrives and onFailure when none does, and each path ends in one outcome:
 * onSuccess, onHttpError, or whatever StringUtils.handleFailure reports.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for string responses. A 2xx body goes to onSuccess and any other status goes
 * to onHttpError.
 */
public class SensorReportStringCallback implements Callback<ApiResponse<String>> {
    public final ResultCallback callback;

    /**
     * The repository argument is not kept.
     */
    public SensorReportStringCallback(SensorReportRepository sensorReportRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        // Transport or conversion failures are routed through StringUtils.handleFailure.
        StringUtils.handleFailure(call, this.callback, t);
    }

    /**
     * Example: 200 or 204 goes to onSuccess, while 301, 404 and 500 each go to onHttpError with
     * that number.
     */
    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        // The body may be null even on a 2xx status. Other codes report only the number.
        if (response.isSuccessful())
            this.callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}

/*
 * Turns the result of an asynchronous Retrofit call that returns a String envelope into one
 * ResultCallback event. That event is onSuccess with the body, onHttpError with the status code,
 * or the StringUtils failure path when no response arrived. Retrofit invokes exactly one of
 * onResponse or onFailure for each enqueued call.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit string callback. A 2xx body goes to onSuccess, other codes to onHttpError.
 */
public class FuelTheftReportPdfStringCallback implements Callback<ApiResponse<String>> {
    /**
     * Raw ResultCallback, so the typed body is passed on without compile-time type checks.
     */
    public final ResultCallback callback;

    /**
     * The repository argument is not kept.
     */
    public FuelTheftReportPdfStringCallback(SensorReportRepository sensorReportRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        // Transport or conversion failures go through StringUtils.handleFailure.
        StringUtils.handleFailure(call, this.callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        // The body may be null on a 2xx status. The error body is never read.
        if (response.isSuccessful())
            this.callback.onSuccess(response.body());
        else
            callback.onHttpError(response.code());
    }
}

/*
 * Sends the result of a Retrofit call whose ApiResponse wraps a String to one of three
 * ResultCallback methods. Transport failures go through StringUtils.handleFailure, 2xx bodies go
 * to onSuccess, and every other status goes to onHttpError. Each call produces exactly one of
 * these outcomes.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit call that returns a String payload. The service argument is ignored; only the
 * callback is kept.
 */
public class SubUserMaintenancePdfCallback implements Callback<ApiResponse<String>> {
    /**
     * Final and set once, so the success, HTTP-error and failure paths all report to the same
     * callback.
     */
    public final ResultCallback callback;

    public SubUserMaintenancePdfCallback(MaintenanceReportService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable throwable) {
        // Retrofit calls this only when no usable HTTP response exists, such as a network error or
        // a body that failed to convert, so this path never overlaps with onHttpError.
        StringUtils.handleFailure(call, callback, throwable);
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        // Only 2xx responses reach onSuccess. Any other status is reported as its bare code, and
        // the error body is dropped.
        if (response.isSuccessful()) {
            // body() can be null on a 2xx with empty content, such as a 204, and it is forwarded
            // without a check.
            callback.onSuccess(response.body());
        } else {
            // For example, a 404 arrives as onHttpError(404).
            callback.onHttpError(response.code());
        }
    }
}

/*
 * Handles a Retrofit call whose ApiResponse wraps a String. Transport failures go to
 * StringUtils.handleCallFailure, 2xx bodies go to onSuccess, and other statuses go to onHttpError.
 * Each call reaches exactly one of these.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a string payload; a 2xx response goes to onSuccess, any other status to
 * onHttpError.
 */
public class TripStringCallback implements Callback<ApiResponse<String>> {

    /**
     * Final and assigned once, so all three paths report to the same callback.
     */
    public final ResultCallback callback;

    /**
     * The service argument is not stored.
     */
    public TripStringCallback(TripService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        // Retrofit calls this only when no usable HTTP response exists, so it never runs together
        // with onHttpError for the same call.
        StringUtils.handleCallFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        if (response.isSuccessful()) {
            // A 2xx response with a null body is forwarded unchanged.
            callback.onSuccess(response.body());
        } else {
            // Only the status code is passed on, and the error body is not read. For example, a
            // 403 arrives as onHttpError(403).
            callback.onHttpError(response.code());
        }
    }
}

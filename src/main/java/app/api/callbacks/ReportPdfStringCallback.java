/*
 * Converts the outcome of a Retrofit call for an ApiResponse<String> into one ResultCallback call:
 * onSuccess for 2xx, onHttpError with the code otherwise, and StringUtils.handleCallFailure when
 * no response arrives.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit call that returns ApiResponse<String> to a ResultCallback, with the same
 * success and HTTP-error split.
 */
public class ReportPdfStringCallback implements Callback<ApiResponse<String>> {
    public final ResultCallback callback;
    /**
     * Keeps only the callback; every method below reports to it.
     */
    public ReportPdfStringCallback(ReportsApiHolder orderRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
        // Retrofit can give a null body on a success such as 204, so onSuccess may receive null.
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // For a 3xx, 4xx or 5xx status, only the numeric code, such as 403, is forwarded; the
            // error body stays unread.
            callback.onHttpError(response.code());
        }
    }
}

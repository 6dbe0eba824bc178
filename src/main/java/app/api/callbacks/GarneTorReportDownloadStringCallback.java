/*
 * Converts the single outcome of an asynchronous Retrofit String call into a ResultCallback event.
 * A 2xx reply gives onSuccess with the body, which may be null, and any other status gives
 * onHttpError. A call that got no response goes to StringUtils.handleFailure.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit string callback for the eco driver report service. A 2xx body goes to onSuccess and
 * other codes to onHttpError.
 */
public class GarneTorReportDownloadStringCallback implements Callback<ApiResponse<String>> {
    /**
     * Raw type, so the String envelope reaches onSuccess with its generic type erased, and any
     * listener can be stored.
     */
    public final ResultCallback callback;

    /**
     * The service argument is not kept.
     */
    public GarneTorReportDownloadStringCallback(GarneTorReportService garneTorReportService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
        // Failures with no HTTP response are routed through StringUtils.handleFailure.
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

/*
 * Success consumer for a String ApiResponse stream. The typed Consumer means no cast is needed,
 * and each emission reaches the callback's onSuccess once.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Hands the string envelope to the callback unchanged; the job-card client argument is accepted
 * but never stored.
 */
public class JobCardReportDownloadResponseForwarder implements Consumer<ApiResponse<String>> {
    public final ResultCallback callback;

    public JobCardReportDownloadResponseForwarder(JobCardService client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse<String> response) {
        // A null payload inside the envelope is passed through without any check.
        callback.onSuccess(response);
    }
}

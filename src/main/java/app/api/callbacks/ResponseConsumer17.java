package app.api.callbacks;

import app.api.handlers.ResultCallback;
import h.a.z.f_2;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Passes a ReportsApiHolder response to the listener unchanged, without checking its status.
 */
public class ResponseConsumer17 implements f_2 {
    public final ResultCallback listener;

    public ResponseConsumer17(ReportsApiHolder reportsApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object response) {
        // Anything other than an ApiResponse throws here, so the listener is never called.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}

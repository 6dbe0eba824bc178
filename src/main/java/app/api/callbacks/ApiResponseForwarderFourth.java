package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/** Returns the response without reshaping or copying the backend payload. */
public class ApiResponseForwarderFourth implements Consumer<ApiResponse> {
    public final ResultCallback callback;

    /**
     * The sensor report repository argument is accepted but never stored, so this forwarder holds only the
     * callback reference.
     */
    public ApiResponseForwarderFourth(SensorReportRepository client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}

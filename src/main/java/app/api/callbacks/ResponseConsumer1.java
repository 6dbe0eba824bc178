package app.api.callbacks;

import app.api.handlers.ResultCallback;
import h.a.z.f_2;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Passes a DriverApiClient response to the listener unchanged, without checking its status or
 * content.
 */
public class ResponseConsumer1 implements f_2 {
    public final ResultCallback listener;

    public ResponseConsumer1(DriverApiClient driverApiClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object response) {
        // A value that is not an ApiResponse fails here before the listener is called.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}

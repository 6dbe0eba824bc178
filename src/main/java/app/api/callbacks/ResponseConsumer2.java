package app.api.callbacks;

import app.api.handlers.ResultCallback;
import h.a.z.f_2;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards a MaintenanceTaskClient response to the listener unchanged.
 */
public class ResponseConsumer2 implements f_2 {
    public final ResultCallback listener;

    public ResponseConsumer2(MaintenanceTaskClient maintenanceTaskClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object response) {
        // Anything other than an ApiResponse throws here, so the listener is never reached.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}

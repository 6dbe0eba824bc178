package app.api.callbacks;

import app.api.handlers.ResultCallback;
import h.a.z.f_2;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards a MaintenancePartyClient response to the listener unchanged, without checking it.
 */
public class ResponseConsumer7 implements f_2 {
    public final ResultCallback listener;

    public ResponseConsumer7(MaintenancePartyClient maintenancePartyClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object response) {
        // Anything other than an ApiResponse throws here, so the listener is never called.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}

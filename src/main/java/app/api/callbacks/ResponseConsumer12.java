package app.api.callbacks;

import app.api.handlers.ResultCallback;
import h.a.z.f_2;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards a VehicleService response to the listener unchanged.
 */
public class ResponseConsumer12 implements f_2 {
    public final ResultCallback listener;

    public ResponseConsumer12(VehicleService vehicleService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object response) {
        // Anything other than an ApiResponse fails the cast before the listener runs.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}

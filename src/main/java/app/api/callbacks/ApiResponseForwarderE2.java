package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import h.a.z.f_2;

/**
 * Passes a result from the f_2 callback to onSuccess. The service argument is unused.
 */
public class ApiResponseForwarderE2 implements f_2 {
    public final ResultCallback callback;

    public ApiResponseForwarderE2(TripService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        // The unchecked cast fails at runtime if the value is not an ApiResponse.
        callback.onSuccess((ApiResponse) response);
    }
}

package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import h.a.z.f_2;

/**
 * Passes a result from the f_2 callback straight to onSuccess. The service argument is not kept.
 */
public class ApiResponseForwarder4 implements f_2 {
    public final ResultCallback callback;

    public ApiResponseForwarder4(ReportsApiHolder service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object response) {
        // The unchecked cast fails at runtime if the value is not an ApiResponse.
        callback.onSuccess((ApiResponse) response);
    }
}

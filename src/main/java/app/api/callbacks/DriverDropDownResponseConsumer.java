/*
 * Reports each value passed to this RxJava Consumer as a success to the stored listener.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Passes a DriverApiClient response to the listener unchanged, without checking its status or
 * content.
 */
public class DriverDropDownResponseConsumer implements Consumer {
    /**
     * Final and set once; the only state.
     */
    public final ResultCallback listener;

    /**
     * The DriverApiClient argument is not stored.
     */
    public DriverDropDownResponseConsumer(DriverApiClient driverApiClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object response) {
        // A value that is not an ApiResponse fails here before the listener is called.
        ApiResponse apiResponse = (ApiResponse) response;
        // Reached only after the cast succeeds.
        this.listener.onSuccess(apiResponse);
    }
}

/*
 * Adapts RxJava success delivery to ResultCallback: each emitted value is cast to ApiResponse and
 * sent to onSuccess of the stored listener.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Passes a VehicleService response to the listener unchanged.
 */
public class VehicleInfoResponseConsumer implements Consumer {
    public final ResultCallback listener;

    /**
     * The VehicleService argument is not stored; the listener is the only state.
     */
    public VehicleInfoResponseConsumer(VehicleService vehicleService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object response) {
        // Anything other than an ApiResponse fails the cast before the listener runs.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}

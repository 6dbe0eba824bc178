/*
 * Receives success values from an RxJava stream through the raw Consumer type. Each value is cast
 * to ApiResponse and passed to listener.onSuccess without any of its fields being read.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards a TripService response to the listener unchanged.
 */
public class TripsResponseForwarder implements Consumer {
    /**
     * Final and assigned once, so every response goes to the same listener.
     */
    public final ResultCallback listener;

    public TripsResponseForwarder(TripService tripService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object response) {
        // Anything other than an ApiResponse fails the cast before the listener runs.
        ApiResponse apiResponse = (ApiResponse) response;
        // An ApiResponse reporting an error in its own content still arrives through onSuccess,
        // since it is not inspected.
        this.listener.onSuccess(apiResponse);
    }
}

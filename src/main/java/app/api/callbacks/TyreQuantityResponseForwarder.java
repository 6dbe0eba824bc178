/*
 * Receives success values from an RxJava stream through the raw Consumer type. Each one is cast to
 * ApiResponse and passed to callback.onSuccess unchanged.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Success consumer that forwards an ApiResponse to the callback.
 */
public class TyreQuantityResponseForwarder implements Consumer {
    /**
     * Final and set once, so every quantity response goes to the same callback.
     */
    public final ResultCallback callback;

    /**
     * The tyre client argument is not kept.
     */
    public TyreQuantityResponseForwarder(TyreApiClient tyreApiClient, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        // A non-ApiResponse value throws ClassCastException.
        this.callback.onSuccess((ApiResponse) result);
    }
}

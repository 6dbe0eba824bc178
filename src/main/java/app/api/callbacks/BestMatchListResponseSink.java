/*
 * Typed success consumer for the best match list request. Because it is declared for ApiResponse,
 * RxJava delivers the item with no cast, and accept only calls onSuccess.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * RxJava success consumer that forwards each ApiResponse to the result callback unchanged.
 */
public class BestMatchListResponseSink implements Consumer<ApiResponse> {
    /**
     * Final, and accept uses it without a null check.
     */
    public final ResultCallback resultCallback;

    /**
     * The service argument is ignored; only the callback is retained.
     */
    public BestMatchListResponseSink(TripService loadOlderTrips, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(ApiResponse result) {
        resultCallback.onSuccess(result);
    }
}

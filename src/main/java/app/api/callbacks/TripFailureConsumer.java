/*
 * Handles errors from an RxJava stream: each delivered object is cast to Throwable and passed with
 * the stored listener to StringUtils.handleFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Handles a TripService error through handleFailure rather than the handleError path.
 */
public class TripFailureConsumer implements Consumer {
    /**
     * Final, so every error goes to the listener given at construction.
     */
    public final ResultCallback listener;

    public TripFailureConsumer(TripService tripService, ResultCallback listener) {
        // Only the listener is stored, so this instance holds no reference to the service.
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleFailure((Throwable) throwable, this.listener);
    }
}

/*
 * Handles errors from an RxJava stream: each delivered object is cast to Throwable and passed with
 * the stored listener to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Routes a TripService error to the listener through the shared error handler.
 */
public class TripReportPageErrorConsumer implements Consumer {
    /**
     * Final, so handleError always receives the listener given at construction.
     */
    public final ResultCallback listener;

    public TripReportPageErrorConsumer(TripService tripService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // Any argument that is not a Throwable fails the cast.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

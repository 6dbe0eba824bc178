package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class TripErrorConsumer implements Consumer {
    public final ResultCallback callback;

    /**
     * The TyreApiClient argument is ignored; only the callback is kept.
     */
    public TripErrorConsumer(final TyreApiClient tyreApiClient, final ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends Rx errors from trip calls to the shared error handler; only the listener is kept.
     */
    public TripErrorConsumer(TripService tripService, ResultCallback listener) {
        this.callback = listener;
    }

    @Override
    public void accept(Object t) {
        // Errors go through handleThrowable, not handleError.
        StringUtils.handleThrowable((Throwable) t, callback);
    }
}

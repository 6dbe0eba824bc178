/*
 * Rx error consumer that casts each item to Throwable and passes it, with the stored callback, to
 * StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class TripReportErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public TripReportErrorConsumer(final TripService tripService, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // A non-Throwable item throws ClassCastException at this cast.
        StringUtils.handleError((Throwable) t, callback);
    }
}

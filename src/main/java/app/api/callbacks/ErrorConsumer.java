/*
 * RxJava error consumer that forwards each received Throwable, together with its result callback,
 * to StringUtils.handleError, whichever constructor built it.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public ErrorConsumer(ReportsApiHolder holder, ResultCallback callback) {

        this.callback = callback;
    }

    public ErrorConsumer(TripService tripService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        // A value that is not a Throwable fails this cast with ClassCastException, so handleError
        // is never reached.
        StringUtils.handleError((Throwable) throwable, callback);
    }
}

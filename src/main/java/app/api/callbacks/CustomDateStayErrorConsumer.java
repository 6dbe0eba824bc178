/*
 * Reports an error passed to this RxJava Consumer to the stored ResultCallback, leaving it to the
 * shared StringUtils.handleError helper to decide how the error becomes a callback result.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Error consumer that forwards a Throwable to StringUtils.handleError.
 */
public class CustomDateStayErrorConsumer implements Consumer {
    /**
     * Set once in the constructor; every error is reported to it.
     */
    public final ResultCallback callback;

    /**
     * The reports holder argument is ignored.
     */
    public CustomDateStayErrorConsumer(ReportsApiHolder reportsApiHolder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        // A value that is not a Throwable throws ClassCastException.
        StringUtils.handleError((Throwable) error, this.callback);
    }
}

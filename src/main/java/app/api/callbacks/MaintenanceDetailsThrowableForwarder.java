/*
 * Error consumer for an RxJava subscription. Unlike the consumers built on handleError, it sends
 * each failure and the stored callback to StringUtils.handleThrowable.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Forwards an error from the Consumer callback to StringUtils.handleThrowable. The service argument is
 * unused.
 */
public class MaintenanceDetailsThrowableForwarder implements Consumer {
    /**
     * Final, so every failure reaches the callback passed to the constructor.
     */
    public final ResultCallback callback;

    public MaintenanceDetailsThrowableForwarder(MaintenanceDetailsDeleter service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        // The cast throws ClassCastException if the value is not a Throwable.
        StringUtils.handleThrowable((Throwable) throwable, callback);
    }
}

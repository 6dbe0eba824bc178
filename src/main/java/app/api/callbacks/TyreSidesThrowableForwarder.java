/*
 * Handles errors from an RxJava stream: each delivered object is cast to Throwable and passed with
 * the stored callback to StringUtils.handleGenericThrowable.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Routes errors to handleGenericThrowable rather than handleThrowable. The client argument is
 * unused.
 */
public class TyreSidesThrowableForwarder implements Consumer {
    /**
     * Final, so handleGenericThrowable always receives the callback given at construction.
     */
    public final ResultCallback callback;

    public TyreSidesThrowableForwarder(TyreApiClient client, ResultCallback callback) {
        // Only the callback is assigned, so this instance holds no reference to the client.
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        // The cast throws ClassCastException if the value is not a Throwable.
        StringUtils.handleGenericThrowable((Throwable) throwable, callback);
    }
}

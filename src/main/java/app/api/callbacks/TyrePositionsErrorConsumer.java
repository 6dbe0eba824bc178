/*
 * Handles errors from an RxJava stream: each delivered object is cast to Throwable and handed with
 * the stored callback to StringUtils.handleRawError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Error handler using handleRawError instead of handleError; the client argument is not kept.
 */
public class TyrePositionsErrorConsumer implements Consumer {
    /**
     * Final and assigned once, so all errors reach the same callback.
     */
    public final ResultCallback callback;

    public TyrePositionsErrorConsumer(TyreApiClient client, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        // A value that is not a Throwable throws ClassCastException here, and handleRawError is
        // never called.
        StringUtils.handleRawError((Throwable) throwable, callback);
    }
}

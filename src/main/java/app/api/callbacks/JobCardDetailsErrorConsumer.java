/*
 * Error consumer for an RxJava subscription: every failure it receives goes to
 * StringUtils.handleError, together with the listener fixed at construction.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Routes a JobCardService error to the listener through the shared error handler.
 */
public class JobCardDetailsErrorConsumer implements Consumer {
    /**
     * Final, so the listener cannot change between errors.
     */
    public final ResultCallback listener;

    public JobCardDetailsErrorConsumer(JobCardService jobCardService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // Any argument that is not a Throwable fails the cast.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

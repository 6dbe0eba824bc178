/*
 * Hands each error passed to this RxJava Consumer to StringUtils.forwardError together with the
 * stored ResultCallback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Passes every client error to the shared forwarder; the support-case client argument is accepted
 * but never stored or used.
 */
public class FeedbackThrowableForwarder implements Consumer<Throwable> {
    /**
     * Final and set once; the only state.
     */
    public final ResultCallback callback;

    public FeedbackThrowableForwarder(SupportCaseRepository client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable th) {
        // No cast is needed, since the consumer is typed on Throwable.
        StringUtils.forwardError(th, callback);
    }
}

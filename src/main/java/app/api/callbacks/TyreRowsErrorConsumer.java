/*
 * Handles errors from an RxJava stream: the raw Consumer's Object argument is cast to Throwable
 * and passed with the stored callback to StringUtils.handleApiError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Unlike most error consumers here, this one routes through handleApiError rather than
 * handleError.
 */
public class TyreRowsErrorConsumer  implements Consumer {
    /**
     * Final and set only in the constructor, so handleApiError always receives the same callback.
     */
    public final ResultCallback callback;

    public TyreRowsErrorConsumer(TyreApiClient tyreApiClient, ResultCallback callback) {
        // Only the callback is stored, so this instance holds no reference to the client.
        this.callback = callback;
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        StringUtils.handleApiError((Throwable)o,callback);
    }
}

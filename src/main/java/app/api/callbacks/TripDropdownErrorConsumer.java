/*
 * Rx error consumer that casts each item to Throwable and passes it, with the stored callback, to
 * StringUtils.handleThrowable.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class TripDropdownErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public TripDropdownErrorConsumer(final TyreApiClient tyreApiClient, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // This uses handleThrowable where the other error consumers here use handleError; a
        // non-Throwable item fails the cast.
        StringUtils.handleThrowable((Throwable) t, callback);
    }
}

/*
 * Rx error consumer that casts each item it receives to Throwable and hands it, with the callback
 * stored at construction, to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

@SuppressWarnings("unchecked")
public class AccountErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public AccountErrorConsumer(final AccountService accountService, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // An item that is not a Throwable fails this cast with a ClassCastException before any
        // handler runs.
        StringUtils.handleError((Throwable) t, callback);
    }
}

/*
 * Raw-typed RxJava error consumer: accept casts the delivered item to Throwable and passes it with
 * the stored callback to StringUtils.handleError, so the callback hears of failures only through
 * that helper.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Error consumer that forwards a Throwable to StringUtils.handleError.
 */
public class ResendOtpErrorForwarder implements Consumer {
    public final ResultCallback callback;

    /**
     * The account service argument is ignored.
     */
    public ResendOtpErrorForwarder(AccountService accountService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        // A value that is not a Throwable throws ClassCastException.
        StringUtils.handleError((Throwable) error, this.callback);
    }
}

/*
 * Delivers each value passed to this RxJava Consumer as a success to the stored ResultCallback,
 * without looking at its status or content.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Success consumer that forwards an ApiResponse to the callback.
 */
public class ForgotPasswordResponseForwarder implements Consumer {
    /**
     * The only state; final and set once.
     */
    public final ResultCallback callback;

    /**
     * The account service argument is not kept.
     */
    public ForgotPasswordResponseForwarder(AccountService accountService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        // A non-ApiResponse value throws ClassCastException.
        this.callback.onSuccess((ApiResponse) result);
    }
}

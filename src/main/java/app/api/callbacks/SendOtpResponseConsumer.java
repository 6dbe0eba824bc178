/*
 * Raw-typed RxJava success consumer: accept casts each emitted value to ApiResponse and passes it
 * to the callback given at construction.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Success consumer that hands the emitted value straight to onSuccess.
 */
public class SendOtpResponseConsumer implements Consumer {
    public final ResultCallback callback;

    public SendOtpResponseConsumer(AccountService accountService, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The value must be an ApiResponse, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        // A null value passes the cast and reaches onSuccess as null.
        callback.onSuccess((ApiResponse) o);
    }
}

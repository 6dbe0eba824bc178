/*
 * Bridges an RxJava error signal to ResultCallback by handing the Throwable and the stored
 * callback to StringUtils.handleThrowable, which decides what the callback sees.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Forwards an error from the Consumer callback to StringUtils.handleThrowable. The repository argument
 * is ignored.
 */
public class UserDetailsThrowableForwarder implements Consumer {
    /**
     * Set once in the constructor and passed on every accept call.
     */
    public final ResultCallback callback;

    public UserDetailsThrowableForwarder(SupportCaseRepository service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        // The cast throws ClassCastException if the value is not a Throwable.
        StringUtils.handleThrowable((Throwable) throwable, callback);
    }
}

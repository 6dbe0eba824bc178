package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * A throwable forwarder which simply takes in any {@link Throwable}, received in the {@link #a(Object)}, and passes it
 * to {@link StringUtils#handleThrowable(Throwable, ResultCallback)} method.
 */
public class AllSubUsersErrorForwarder implements Consumer {

    /**
     * The {@link ResultCallback} which handles any error.
     */
    public final ResultCallback callback;

    /**
     * Create a new instance of {@link AllSubUsersErrorForwarder}
     *
     * @param callback the result callback to be passed to {@link StringUtils#handleThrowable(Throwable, ResultCallback)}
     */
    public AllSubUsersErrorForwarder(SubUserPasswordResetter resetter, ResultCallback callback) {
        // The resetter argument is not stored; only the callback is kept for error reporting.
        this.callback = callback;
    }

    /**
     * Take any error gotten in this method to {@link StringUtils#handleThrowable(Throwable, ResultCallback)} method.
     *
     * @param error the {@link Throwable} error gotten
     */
    @Override
    public void accept(Object error) {
        // A non-Throwable value fails the cast, and the error then never reaches the callback.
        StringUtils.handleThrowable((Throwable) error, callback);
    }
}

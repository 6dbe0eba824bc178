package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * A throwable forwarder which simply takes in any {@link Throwable}, received in the {@link #a(Object)}, and passes it
 * to {@link StringUtils#dispatchErrorWithBody(Throwable, ResultCallback)} method.
 */
public class VendorDetailsErrorConsumer implements Consumer {

    /**
     * The {@link ResultCallback} which handles any error.
     */
    public final ResultCallback callback;

    /**
     * Create a new instance of {@link VendorDetailsErrorConsumer}
     *
     * @param callback the result callback to be passed to {@link StringUtils#dispatchErrorWithBody(Throwable, ResultCallback)}
     */
    public VendorDetailsErrorConsumer(VendorManagementApiHolder holder, ResultCallback callback) {
        // The holder argument is not stored; errors go to dispatchErrorWithBody, not
        // handleThrowable.
        this.callback = callback;
    }

    /**
     * Take any error gotten in this method to {@link StringUtils#dispatchErrorWithBody(Throwable, ResultCallback)} method.
     *
     * @param error the {@link Throwable} error gotten
     */
    @Override
    public void accept(Object error) {
        // A non-Throwable value fails the cast, and the error then never reaches the callback.
        StringUtils.dispatchErrorWithBody((Throwable) error, callback);
    }
}

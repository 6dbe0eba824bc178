/*
 * Handles the error side of a fence fetch: the throwable received by accept is passed, with the
 * callback stored at construction, to StringUtils.handleError, and nothing else is done here.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Error consumer that forwards a Throwable to StringUtils.handleError.
 */
public class AllFencesErrorForwarder implements Consumer {
    /**
     * Final, so the target cannot change after construction.
     */
    public final ResultCallback callback;

    /**
     * The FenceFetcher argument is ignored.
     */
    public AllFencesErrorForwarder(FenceFetcher fenceFetcher, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        // A value that is not a Throwable throws ClassCastException.
        StringUtils.handleError((Throwable) error, this.callback);
    }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Passes any Throwable it receives to handleThrowable, using the stored callback.
 */
public class AdvanceGeoFenceReportErrorForwarder implements Consumer {

    /**
     * The {@link ResultCallback} which handles any error.
     */
    public final ResultCallback callback;

    /**
     * Create a new instance of {@link AdvanceGeoFenceReportErrorForwarder}
     *
     * @param callback the result callback to be passed to {@link StringUtils#handleThrowable(Throwable, ResultCallback)}
     */
    public AdvanceGeoFenceReportErrorForwarder(ReportsApiHolder holder, ResultCallback callback) {
        // The holder argument is not stored.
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

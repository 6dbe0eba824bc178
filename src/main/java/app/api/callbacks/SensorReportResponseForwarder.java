package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;
import io.reactivex.functions.Consumer;

/**
 * Forwards each emitted ApiResponse to onSuccess; errors are not handled here.
 */
public class SensorReportResponseForwarder implements Consumer {

    /**
     * The result callback, which waits for the final response.
     */
    public final ResultCallback callback;

    /**
     * Create a new instance of {@link SensorReportResponseForwarder}.
     *
     * @param callback the callback the response is forwarded to
     */
    public SensorReportResponseForwarder(SensorReportRepository repository, ResultCallback callback) {
        // The repository argument is not stored.
        this.callback = callback;
    }

    /**
     * Simply forward the result gotten in this method to {@link ResultCallback#onSuccess} method.
     * This gives the {@link ResultCallback} implementation the ability to handle the request's
     * parsed response (unless an error actually occurred). Errors are not passed to the callback.
     *
     * @param result the final result, hopefully
     */
    @Override
    public void accept(Object result) {
        // The cast fails with a ClassCastException if the emitted value is not an ApiResponse, so
        // onSuccess is skipped.
        ApiResponse send = (ApiResponse) result;
        // A null result reaches onSuccess as null.
        callback.onSuccess(send);
    }

}

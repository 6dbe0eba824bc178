/*
 * Reports each envelope passed to this RxJava Consumer as a success to the stored ResultCallback.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Forwards the data without altering the backend response shape.
 */
public class FeedbackResponseForwarder implements Consumer<ApiResponse> {
    /**
     * Final and set once; every value reaches this callback.
     */
    public final ResultCallback callback;

    /**
     * The support-case client argument is accepted but never stored, so this forwarder holds only
     * the callback reference.
     */
    public FeedbackResponseForwarder(SupportCaseRepository client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        // Typed as Consumer<ApiResponse>, so no cast is needed.
        callback.onSuccess(response);
    }
}

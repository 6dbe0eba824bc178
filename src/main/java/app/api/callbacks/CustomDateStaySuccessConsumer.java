/*
 * Delivers a value passed to this RxJava Consumer to the stored ResultCallback as a successful
 * result, without checking the response's status or content.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Consumer that forwards an ApiResponse result to the callback.
 */
public class CustomDateStaySuccessConsumer implements Consumer {
    /**
     * The only state kept; final, so each instance reports to one callback.
     */
    public final ResultCallback callback;

    /**
     * The reports holder argument is ignored. Only the callback is used.
     */
    public CustomDateStaySuccessConsumer(ReportsApiHolder reportsApiHolder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        // A non-ApiResponse value throws ClassCastException.
        this.callback.onSuccess((ApiResponse) result);
    }
}

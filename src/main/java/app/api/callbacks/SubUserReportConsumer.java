/*
 * Receives success values from an RxJava stream through the raw Consumer type. Each emitted item
 * is cast to ApiResponse and passed to callback.onSuccess, and nothing about it is inspected.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * RxJava success consumer that passes an ApiResponse straight to the callback.
 */
public class SubUserReportConsumer implements Consumer {
    /**
     * Final and set once, so every report response goes to the same callback.
     */
    public final ResultCallback callback;

    /**
     * The service argument is not stored. Only the callback is used.
     */
    public SubUserReportConsumer(MaintenanceReportService maintenanceReportService, ResultCallback callback) {
        // Only the callback is assigned, so this object holds no reference to the service it was
        // built with.
        this.callback = callback;
    }

    @Override
    public void accept(Object result) {
        // Any value that is not an ApiResponse throws ClassCastException here.
        this.callback.onSuccess((ApiResponse) result);
    }
}

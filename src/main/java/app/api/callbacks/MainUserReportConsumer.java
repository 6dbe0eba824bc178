/*
 * Success consumer for a maintenance-report RxJava subscription. Each emitted item is cast to a
 * raw ApiResponse and delivered once to the callback's onSuccess, and errors go to a separate
 * consumer.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;
import io.reactivex.functions.Consumer;

/**
 * Silences the unchecked warnings caused by implementing the raw Consumer type.
 */
@SuppressWarnings("unchecked")
public class MainUserReportConsumer implements Consumer {
    /**
     * Set once in the constructor and never replaced, so every emission goes to the same callback.
     */
    public final ResultCallback callback;

    /**
     * The service argument is ignored; only the callback is stored.
     */
    public MainUserReportConsumer(final MaintenanceReportService maintenanceReportService, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // Unchecked cast: a non-ApiResponse emission throws ClassCastException here.
        ApiResponse response = (ApiResponse) t;
        this.callback.onSuccess(response);
    }
}

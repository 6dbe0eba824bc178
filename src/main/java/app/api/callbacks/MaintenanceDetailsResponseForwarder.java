/*
 * Success consumer for an RxJava subscription. Each emission is cast to a raw ApiResponse and sent
 * to the stored callback's onSuccess, once per item, without inspection; errors are handled by a
 * separate consumer.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes a result from the Consumer callback to onSuccess. The service argument is unused.
 */
public class MaintenanceDetailsResponseForwarder implements Consumer {
    public final ResultCallback callback;

    public MaintenanceDetailsResponseForwarder(MaintenanceDetailsDeleter service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object response) {
        // The unchecked cast fails at runtime if the value is not an ApiResponse.
        callback.onSuccess((ApiResponse) response);
    }
}

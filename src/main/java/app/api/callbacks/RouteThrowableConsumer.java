/*
 * Typed RxJava error consumer: each Throwable reaching accept goes with the stored callback to
 * StringUtils.handleError, the only place this class reports to the callback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Uses handleError rather than forwardError, unlike most throwable forwarders; the trip client
 * argument is never stored.
 */
public class RouteThrowableConsumer implements Consumer<Throwable> {
    public final ResultCallback callback;

    public RouteThrowableConsumer(TripService client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable error) {
        StringUtils.handleError(error, callback);
    }
}

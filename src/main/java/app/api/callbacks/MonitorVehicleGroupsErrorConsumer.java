/*
 * Typed Consumer<Throwable> built alongside a VehicleGroupApiHolder. No cast is needed, and each
 * failure reaches StringUtils.handleError with the callback set at construction.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * RxJava error consumer that passes every throwable to the shared error handler.
 */
public class MonitorVehicleGroupsErrorConsumer implements Consumer<Throwable> {
    /**
     * Final, so every error this instance handles goes to the same callback.
     */
    public final ResultCallback resultCallback;

    /**
     * The holder argument is ignored; only the callback is retained.
     */
    public MonitorVehicleGroupsErrorConsumer(VehicleGroupApiHolder sourceApiHolder, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(Throwable throwable) {
        // No thread switch happens here; the handler runs on the thread the stream delivers errors
        // on.
        StringUtils.handleError(throwable, resultCallback);
    }
}

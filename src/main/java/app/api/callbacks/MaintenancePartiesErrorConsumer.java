/*
 * Raw RxJava error consumer that keeps one ResultCallback and, for each failure the stream
 * reports, calls StringUtils.handleError with it.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Sends a MaintenancePartyClient error to the listener through the shared error handler.
 */
public class MaintenancePartiesErrorConsumer implements Consumer {
    /**
     * Set once in the constructor, so every error this instance sees goes to the same listener.
     */
    public final ResultCallback listener;

    /**
     * The MaintenancePartyClient argument is dropped; only the listener is kept after
     * construction.
     */
    public MaintenancePartiesErrorConsumer(MaintenancePartyClient maintenancePartyClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

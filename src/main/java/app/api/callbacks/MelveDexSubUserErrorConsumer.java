/*
 * Typed Consumer<Throwable>, so no cast is needed. Each error is handed to StringUtils.handleError
 * together with the single callback fixed in the constructor.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Sends every Throwable to handleError; the holder argument is not stored.
 */
public class MelveDexSubUserErrorConsumer implements Consumer<Throwable> {
    /**
     * Final and set once, so every error goes to this one callback.
     */
    public final ResultCallback callback;

    public MelveDexSubUserErrorConsumer(FuelExpenseReportApiHolder apiHolder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable e) {
        StringUtils.handleError(e, callback);
    }
}

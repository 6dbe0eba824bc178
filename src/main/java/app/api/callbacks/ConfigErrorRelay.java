package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import h.a.z.Consumer;

/**
 * Sends every Throwable to handleError; the holder argument is accepted but never stored.
 */
public class ConfigErrorRelay implements Consumer<Throwable> {
    public final ResultCallback callback;

    public ConfigErrorRelay(FuelExpenseReportApiHolder apiHolder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable e) {StringUtils.handleError(e, callback);
    }
}

/*
 * Adapts a ResultCallback into an RxJava error Consumer; every Throwable the stream signals is
 * handed, with the callback, to StringUtils.reportThrowable.
 */
package app.api.callbacks;

import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class ThrowableSink implements Consumer<Throwable> {

    public final ResultCallback callback;

    public ThrowableSink(FuelExpenseReportApiHolder apiHolder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        StringUtils.reportThrowable(throwable, callback);
    }
}

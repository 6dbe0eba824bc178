/*
 * RxJava error consumer that hands any Throwable raised in a subscription to
 * StringUtils.handleError, together with the stored ResultCallback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

public class SeverityErrorRelay implements Consumer<Throwable> {
    public final ResultCallback callback;

    public SeverityErrorRelay(VehicleService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        StringUtils.handleError(throwable, callback);
    }
}

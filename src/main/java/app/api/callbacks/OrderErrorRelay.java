/*
 * RxJava error consumer that passes each Throwable from a subscription to StringUtils.handleError,
 * along with the ResultCallback given to its constructor.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

public class OrderErrorRelay implements Consumer<Throwable> {
    public final ResultCallback callback;

    public OrderErrorRelay(SensorReportRepository repository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable e) {
        StringUtils.handleError(e, callback);
    }
}

/*
 * RxJava error consumer that casts each error to Throwable and delegates it, together with the
 * stored callback, to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

public class StringErrorForwarder implements Consumer {
    public final ResultCallback callback;

    public StringErrorForwarder(SensorReportRepository sensorReportRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        StringUtils.handleError((Throwable) error, this.callback);
    }
}

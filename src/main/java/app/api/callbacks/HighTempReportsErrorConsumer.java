/*
 * Error consumer for a sensor-report RxJava subscription: each failure is cast to Throwable and
 * passed, together with the stored callback, to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Suppresses the unchecked warnings that come from implementing the raw Consumer type.
 */
@SuppressWarnings("unchecked")
public class HighTempReportsErrorConsumer implements Consumer {
    public final ResultCallback callback;

    /**
     * The repository argument is ignored; only the callback is kept.
     */
    public HighTempReportsErrorConsumer(final SensorReportRepository sensorReportRepository, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // The cast assumes the stream delivers a Throwable to this consumer.
        StringUtils.handleError((Throwable) t, callback);
    }
}

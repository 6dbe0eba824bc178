/*
 * Handles errors from an RxJava stream: the raw Consumer's Object argument is cast to Throwable
 * and passed with the stored callback to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Passes the failure object to StringUtils.handleError with the stored result callback.
 */
public class TempSensorReportsErrorConsumer implements Consumer {
    /**
     * Final, so handleError always receives the callback supplied to the constructor.
     */
    public final ResultCallback callback;

    public TempSensorReportsErrorConsumer(SensorReportRepository sensorReportRepository, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        // The callback is handed over unchanged, so what it receives is decided inside
        // handleError.
        StringUtils.handleError((Throwable)o,callback);
    }
}

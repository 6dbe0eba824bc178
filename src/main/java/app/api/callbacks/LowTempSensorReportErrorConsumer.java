/*
 * Error consumer for a sensor-report RxJava subscription. Each failure arrives as an Object, is
 * cast to Throwable, and is passed to StringUtils.handleError with the listener fixed at
 * construction.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Sends a SensorReportRepository error to the listener through the shared error handler.
 */
public class LowTempSensorReportErrorConsumer implements Consumer {
    /**
     * Final, so all errors reach the same listener.
     */
    public final ResultCallback listener;

    public LowTempSensorReportErrorConsumer(SensorReportRepository sensorReportRepository, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

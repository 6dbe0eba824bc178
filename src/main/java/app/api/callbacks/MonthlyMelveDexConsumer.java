/*
 * Raw RxJava success consumer paired with a SensorReportRepository. Each emitted value is cast to
 * ApiResponse and passed unchanged to the stored callback's onSuccess, leaving any status inside
 * the envelope for the callback to judge.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes a result from the Consumer callback straight to onSuccess. The repository argument is ignored.
 */
public class MonthlyMelveDexConsumer implements Consumer {
    /**
     * The only field, set once in the constructor.
     */
    public final ResultCallback callback;

    public MonthlyMelveDexConsumer(SensorReportRepository sensorReportRepository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object response) {
        // The unchecked cast fails at runtime if the value is not an ApiResponse.
        callback.onSuccess((ApiResponse) response);
    }
}

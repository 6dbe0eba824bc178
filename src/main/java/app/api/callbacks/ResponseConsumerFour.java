package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import h.a.z.f_2;

/**
 * Success consumer that hands the emitted value straight to onSuccess.
 */
public class ResponseConsumerFour implements f_2 {
    public final ResultCallback callback;

    public ResponseConsumerFour(SupportCaseRepository supportCaseRepository, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The value must be an ApiResponse, or the cast throws ClassCastException.
     */
    @Override
    public void a(Object o) {
        callback.onSuccess((ApiResponse) o);
    }
}

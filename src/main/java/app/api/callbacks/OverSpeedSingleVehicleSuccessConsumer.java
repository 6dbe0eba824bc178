/*
 * Typed RxJava success consumer for raw ApiResponse emissions. No cast is done, and each value
 * goes straight to the stored callback's onSuccess.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Hands the untyped envelope to the callback as received; the reports holder argument is accepted
 * but never stored.
 */
public class OverSpeedSingleVehicleSuccessConsumer implements Consumer<ApiResponse> {
    public final ResultCallback callback;

    public OverSpeedSingleVehicleSuccessConsumer(ReportsApiHolder holder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        // The envelope's status is not checked, so the callback must inspect it.
        callback.onSuccess(response);
    }
}

/*
 * Typed RxJava success consumer that relays each emitted ApiResponse to the stored callback's
 * onSuccess without reading its fields, so status checks fall to the callback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Hands the fuel expense report page to the callback as received.
 */
public class MelveDexSubUserResultConsumer implements Consumer<ApiResponse> {
    public final ResultCallback callback;

    /**
     * The holder argument is dropped after construction.
     */
    public MelveDexSubUserResultConsumer(FuelExpenseReportApiHolder apiHolder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}

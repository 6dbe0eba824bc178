/*
 * RxJava success consumer that relays every ApiResponse it receives to the held ResultCallback's
 * onSuccess, without unwrapping the payload.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

public class OrderResponseRelay implements Consumer<ApiResponse> {
    public final ResultCallback callback;

    public OrderResponseRelay(ReportsApiHolder apiHolder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        callback.onSuccess(response);
    }
}

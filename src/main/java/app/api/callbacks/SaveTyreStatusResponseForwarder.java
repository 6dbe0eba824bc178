/*
 * Typed success consumer: each ApiResponse<Boolean> emitted to accept goes straight to the stored
 * callback's onSuccess, and the envelope is not unwrapped here.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Hands the boolean envelope to the callback unchanged; the tyre client argument is accepted but
 * never stored.
 */
public class SaveTyreStatusResponseForwarder implements Consumer<ApiResponse<Boolean>> {
    public final ResultCallback callback;

    public SaveTyreStatusResponseForwarder(TyreApiClient client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse<Boolean> response) {
        // No null or status check is made before forwarding.
        callback.onSuccess(response);
    }
}

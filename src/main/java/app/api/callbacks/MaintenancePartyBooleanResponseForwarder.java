/*
 * Typed RxJava success consumer for ApiResponse<Boolean> emissions that relays each one to the
 * stored ResultCallback's onSuccess.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Hands the boolean envelope to the callback unchanged; the maintenance-party client argument is
 * accepted but never stored.
 */
public class MaintenancePartyBooleanResponseForwarder implements Consumer<ApiResponse<Boolean>> {
    /**
     * Raw ResultCallback, so onSuccess accepts the envelope with no generic check.
     */
    public final ResultCallback callback;

    public MaintenancePartyBooleanResponseForwarder(MaintenancePartyClient client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse<Boolean> response) {
        // A false Boolean inside the envelope still arrives through onSuccess, and the callback
        // must read it.
        callback.onSuccess(response);
    }
}

/*
 * Receives each ApiResponse from an RxJava stream and hands it to listener.onSuccess in the same
 * call. The response is not checked in any way.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Hands the sub-user's maintenance party page to the listener as received.
 */
public class SubUserMaintenancePartiesResponseConsumer implements Consumer<ApiResponse> {
    /**
     * Final and set only in the constructor, so one instance always reports to one listener.
     */
    public final ResultCallback listener;

    public SubUserMaintenancePartiesResponseConsumer(MaintenancePartyClient maintenancePartyClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(ApiResponse response) {
        // An ApiResponse whose own fields report a failure still goes to onSuccess, because none
        // of its fields are read here.
        this.listener.onSuccess(response);
    }
}

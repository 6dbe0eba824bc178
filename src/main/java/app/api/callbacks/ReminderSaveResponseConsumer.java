/*
 * Typed success consumer for raw ApiResponse emissions that relays each one unchanged to the
 * stored callback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.functions.Consumer;

/**
 * Passes each ApiResponse straight to onSuccess; the service parameter is only accepted, never
 * stored.
 */
public class ReminderSaveResponseConsumer implements Consumer<ApiResponse> {
    public final ResultCallback callback;

    public ReminderSaveResponseConsumer(MaintenanceReminderService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ApiResponse response) {
        // The envelope's status is not read here, so the callback must check its contents.
        callback.onSuccess(response);
    }
}

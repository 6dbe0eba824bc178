/*
 * Adapts RxJava success delivery to ResultCallback: the emitted value is cast to ApiResponse and
 * passed to onSuccess of the listener given at construction.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Forwards a MaintenanceTaskClient response to the listener unchanged.
 */
public class UserTasksSuccessConsumer implements Consumer {
    public final ResultCallback listener;

    /**
     * The MaintenanceTaskClient argument is not stored; only the listener field is set.
     */
    public UserTasksSuccessConsumer(MaintenanceTaskClient maintenanceTaskClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object response) {
        // Anything other than an ApiResponse throws here, so the listener is never reached.
        ApiResponse apiResponse = (ApiResponse) response;
        this.listener.onSuccess(apiResponse);
    }
}

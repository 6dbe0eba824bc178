/*
 * Adapts RxJava error delivery to ResultCallback: each Throwable goes with the stored callback to
 * StringUtils.forwardError, which alone decides how the failure reaches the caller.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Re-dispatches maintenance-task errors to the callback.
 */
public class UserTasksErrorConsumer implements Consumer<Throwable> {
    public final ResultCallback callback;

    /**
     * The maintenance-task client argument is only accepted, never stored, so this forwarder keeps
     * no reference to it.
     */
    public UserTasksErrorConsumer(MaintenanceTaskClient client, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Typed as Consumer<Throwable>, so no cast is needed here.
     */
    @Override
    public void accept(Throwable error) {
        StringUtils.forwardError(error, callback);
    }
}

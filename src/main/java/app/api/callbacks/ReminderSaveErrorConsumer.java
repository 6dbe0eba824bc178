/*
 * Typed RxJava error consumer built with a MaintenanceReminderService and a callback. Only the
 * callback is kept, and the Throwable needs no cast.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Sends a failed reminder save to StringUtils.handleError with the stored result callback.
 */
public class ReminderSaveErrorConsumer implements Consumer<Throwable> {
    /**
     * Final and set once in the constructor.
     */
    public final ResultCallback callback;

    public ReminderSaveErrorConsumer(MaintenanceReminderService reminderService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        StringUtils.handleError(throwable, callback);
    }
}

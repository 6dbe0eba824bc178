/*
 * Error consumer for a maintenance-reminder RxJava subscription. RxJava calls it when the stream
 * ends with an error, at most once per subscription, and the failure is left to
 * StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * Receives a failure object and passes it to StringUtils.handleError together with the stored
 * result callback.
 */
public class MainUserRemindersErrorConsumer  implements Consumer {
    /**
     * Final, and set once in the constructor.
     */
    public final ResultCallback callback;

    public MainUserRemindersErrorConsumer(MaintenanceReminderService trackerApiClient, ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException.
     */
    @Override
    public void accept(Object o) {
        StringUtils.handleError((Throwable)o,callback);
    }
}

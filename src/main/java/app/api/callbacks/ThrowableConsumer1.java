package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Handles a TripService error through handleFailure rather than the handleError path.
 */
public class ThrowableConsumer1 implements Consumer {
    public final ResultCallback listener;

    public ThrowableConsumer1(TripService tripService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleFailure((Throwable) throwable, this.listener);
    }
}

/*
 * Error consumer for the tyre assignment request. The listener stored at construction is the
 * single target for every throwable that accept receives.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Handles a TyreApiClient error through handleFailure rather than the handleError path.
 */
public class AssignTyreToVehicleFailureConsumer implements Consumer {
    /**
     * Final, so it cannot be swapped after construction.
     */
    public final ResultCallback listener;

    public AssignTyreToVehicleFailureConsumer(TyreApiClient tyreApiClient, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleFailure((Throwable) throwable, this.listener);
    }
}

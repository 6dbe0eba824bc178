/*
 * Error side of the support case details request: accept casts the received object and passes it
 * with the stored listener to StringUtils.handleError, doing nothing else.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Routes a SupportCaseRepository error to the listener through the shared error handler.
 */
public class CaseDetailsErrorConsumer implements Consumer {
    /**
     * Final and set only by the constructor.
     */
    public final ResultCallback listener;

    public CaseDetailsErrorConsumer(SupportCaseRepository supportCaseRepository, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

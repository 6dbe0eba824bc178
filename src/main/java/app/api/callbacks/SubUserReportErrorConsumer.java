/*
 * Handles errors from an RxJava stream through the raw Consumer type. accept receives Object,
 * casts it to Throwable, and passes it with the stored callback to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Suppresses the unchecked warnings that come from implementing Consumer without a type argument.
 */
@SuppressWarnings("unchecked")
public class SubUserReportErrorConsumer implements Consumer {
    /**
     * Final, so handleError always receives the callback given at construction.
     */
    public final ResultCallback callback;

    /**
     * The service argument is ignored; only the callback is kept.
     */
    public SubUserReportErrorConsumer(final MaintenanceReportService maintenanceReportService, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) {
        // The cast assumes the delivered item is a Throwable.
        StringUtils.handleError((Throwable) t, callback);
    }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

@SuppressWarnings("unchecked")
public class TripReportErrorConsumer implements h.a.z.f_2 {
    public final ResultCallback callback;

    /**
     * The TripService argument is ignored; only the callback is kept.
     */
    public TripReportErrorConsumer(final TripService tripService, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object t) {
        // Errors go through handleError rather than handleThrowable.
        StringUtils.handleError((Throwable) t, callback);
    }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

@SuppressWarnings("unchecked")
public class TripDropdownErrorConsumer implements h.a.z.f_2 {
    public final ResultCallback callback;

    /**
     * The TyreApiClient argument is ignored; only the callback is kept.
     */
    public TripDropdownErrorConsumer(final TyreApiClient tyreApiClient, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object t) {
        // Errors go through handleThrowable, not handleError.
        StringUtils.handleThrowable((Throwable) t, callback);
    }
}

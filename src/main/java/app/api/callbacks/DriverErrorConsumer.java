package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

@SuppressWarnings("unchecked")
public class DriverErrorConsumer implements h.a.z.f_2 {
    public final ResultCallback callback;

    /**
     * The repository argument is ignored; only the callback is kept.
     */
    public DriverErrorConsumer(final VehicleUtilityRepository vehicleUtilityRepository, final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object t) {
        // Errors go through handleThrowable rather than handleError.
        StringUtils.handleThrowable((Throwable) t, callback);
    }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Sends a thrown error from the FuelEntryService flow to the listener through the shared error
 * handler.
 */
public class ErrorConsumer22 implements f_2 {
    public final ResultCallback listener;

    public ErrorConsumer22(FuelEntryService fuelEntryService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // Any argument that is not a Throwable fails the cast.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

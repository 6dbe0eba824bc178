package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Sends a UserAddressService error to the listener through the shared error handler.
 */
public class ErrorConsumer122 implements f_2 {
    public final ResultCallback listener;

    public ErrorConsumer122(UserAddressService userAddressService, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleError((Throwable) throwable, this.listener);
    }
}

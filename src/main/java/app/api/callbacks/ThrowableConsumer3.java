package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import h.a.z.f_2;

/**
 * Handles a VendorManagementApiHolder error through handleFailure rather than handleError.
 */
public class ThrowableConsumer3 implements f_2 {
    public final ResultCallback listener;

    public ThrowableConsumer3(VendorManagementApiHolder vendorManagementApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleFailure((Throwable) throwable, this.listener);
    }
}

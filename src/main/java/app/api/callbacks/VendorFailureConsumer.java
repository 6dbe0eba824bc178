/*
 * Routes an RxJava error signal to ResultCallback by casting the value to Throwable and passing it
 * with the stored listener to StringUtils.handleFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Handles a VendorManagementApiHolder error through handleFailure rather than handleError.
 */
public class VendorFailureConsumer implements Consumer {
    public final ResultCallback listener;

    /**
     * The VendorManagementApiHolder argument is not stored; only the listener is kept.
     */
    public VendorFailureConsumer(VendorManagementApiHolder vendorManagementApiHolder, ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws.
        StringUtils.handleFailure((Throwable) throwable, this.listener);
    }
}

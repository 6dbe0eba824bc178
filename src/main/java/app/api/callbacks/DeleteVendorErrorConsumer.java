/*
 * Reports an error passed to this RxJava Consumer to the stored ResultCallback through
 * StringUtils.handleRawError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

/**
 * Error handler using handleRawError instead of handleError; the holder argument is not kept.
 */
public class DeleteVendorErrorConsumer  implements Consumer {
    public final ResultCallback callback;

    public DeleteVendorErrorConsumer(VendorManagementApiHolder holder, ResultCallback callback) {

        this.callback = callback;
    }
    @Override
    public void accept(Object throwable) {
        // The argument must be a Throwable, or the cast throws ClassCastException before the
        // callback is reached.
        StringUtils.handleRawError((Throwable) throwable, callback);
    }
}

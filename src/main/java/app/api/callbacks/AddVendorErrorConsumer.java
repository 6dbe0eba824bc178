/*
 * Error side of an RxJava vendor subscription. Whatever the stream fails with goes to
 * StringUtils.handleUnknownError with the stored callback, and no status code is looked at here.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * RxJava error consumer that sends every throwable, including HTTP errors, to the unknown-error
 * handler.
 */
public class AddVendorErrorConsumer implements Consumer<Throwable> {
    public final ResultCallback resultCallback;

    /**
     * The holder argument is ignored; only the callback is retained.
     */
    public AddVendorErrorConsumer(VendorManagementApiHolder vendorManagementApiClientHolder, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(Throwable throwable) {
        // Runs at most once per subscription, since an RxJava stream ends after its first error.
        StringUtils.handleUnknownError(throwable, resultCallback);
    }
}

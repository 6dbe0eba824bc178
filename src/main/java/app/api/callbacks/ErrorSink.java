/*
 * Passes the throwable that ends an RxJava subscription, together with the stored ResultCallback,
 * to StringUtils.handleError so the caller hears of the failure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

public class ErrorSink implements Consumer<Throwable> {
    public final ResultCallback resultCallback;

    public ErrorSink(TyreApiClient tyreApiClient, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(Throwable throwable) {
        StringUtils.handleError(throwable, resultCallback);
    }
}

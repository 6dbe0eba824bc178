/*
 * RxJava error consumer that hands any Throwable from a subscription, together with the stored
 * ResultCallback, to StringUtils.handleErrorMessage.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

public class CaseErrorRelay implements Consumer<Throwable> {
    public final ResultCallback callback;

    public CaseErrorRelay(TyreApiClient repository, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        StringUtils.handleErrorMessage(throwable, callback);
    }
}

/*
 * Typed RxJava error consumer: each Throwable handed to accept goes, with the callback captured at
 * construction, to StringUtils.handleError, so no cast is needed.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

/**
 * RxJava error consumer that delegates every throwable to the shared error handler.
 */
public class ReopenCaseErrorRelay implements Consumer<Throwable> {
    public final ResultCallback resultCallback;

    /**
     * The repository argument is ignored; only the callback is retained.
     */
    public ReopenCaseErrorRelay(SupportCaseRepository getSupportCaseUseCase, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(Throwable throwable) {
        // A null throwable is passed on unchanged.
        StringUtils.handleError(throwable, resultCallback);
    }
}

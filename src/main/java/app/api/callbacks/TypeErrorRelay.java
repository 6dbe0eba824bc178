/*
 * RxJava error consumer that sends each Throwable from a subscription to StringUtils.handleError
 * with the ResultCallback held since construction.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

public class TypeErrorRelay implements Consumer<Throwable> {
    public final ResultCallback callback;

    public TypeErrorRelay(TripService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        StringUtils.handleError(throwable, callback);
    }
}

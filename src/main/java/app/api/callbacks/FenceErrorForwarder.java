/*
 * RxJava error consumer that casts each received error to Throwable and hands it, with the stored
 * callback, to the shared StringUtils.handleError routine.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

public class FenceErrorForwarder implements Consumer {
    public final ResultCallback callback;

    public FenceErrorForwarder(MainDashboardApiHolder mainDashboardApiHolder, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object error) {
        StringUtils.handleError((Throwable) error, this.callback);
    }
}

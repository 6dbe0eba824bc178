/*
 * Typed error consumer for the best match list request that hands each throwable, with the stored
 * callback, to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

public class BestMatchListErrorConsumer implements Consumer<Throwable> {
    public final ResultCallback callback;

    public BestMatchListErrorConsumer(TripService tripService
            , ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {

        // No cast is needed, because the consumer is typed to Throwable.
        StringUtils.handleError(throwable,callback);


    }
}

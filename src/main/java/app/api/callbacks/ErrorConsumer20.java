package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import io.reactivex.functions.Consumer;

public class ErrorConsumer20 implements Consumer<Throwable> {
    public final ResultCallback callback;

    public ErrorConsumer20(TripService tripService
            , ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {

        StringUtils.handleError(throwable,callback);


    }
}

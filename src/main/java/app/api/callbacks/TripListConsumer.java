/*
 * Receives success values from an RxJava stream, casts each one to ArrayList and passes it to
 * callback.onSuccess.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

/**
 * Success handler that forwards a raw ArrayList; any other type throws ClassCastException.
 */
public class TripListConsumer implements Consumer {

    /**
     * Final and set once in the constructor.
     */
    public final ResultCallback callback;

    public TripListConsumer(TripService service, ResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        // Generics are erased at runtime, so any ArrayList passes this cast whatever its element
        // type, and an empty list is forwarded as it is.
        ArrayList list = (ArrayList) o;
        callback.onSuccess(list);
    }

}

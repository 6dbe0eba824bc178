/*
 * Forwards each raw ArrayList emitted by an RxJava stream, unchanged, to the stored
 * ResultCallback's onSuccess; the list arrives without an ApiResponse wrapper.
 */
package app.api.callbacks;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

public class ListResultSubscriber implements Consumer<ArrayList> {
    public final ResultCallback resultCallback;

    public ListResultSubscriber(TripService loadNewerTrips, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(ArrayList result) {
        resultCallback.onSuccess(result);
    }
}

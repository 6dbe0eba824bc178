/*
 * Success consumer for a list result: accept passes the same ArrayList reference to the callback's
 * onSuccess, so an empty list arrives as an empty list and nothing is copied here.
 */
package app.api.callbacks;

import java.util.ArrayList;

import app.api.handlers.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Hands the raw list to the callback as received; the trip-report client argument is accepted but
 * never stored.
 */
public class RouteListConsumer implements Consumer<ArrayList> {
    public final ResultCallback callback;

    public RouteListConsumer(TripService client, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(ArrayList response) {
        callback.onSuccess(response);
    }
}

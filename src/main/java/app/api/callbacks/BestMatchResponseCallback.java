/*
 * Gives the best match request its own callback type while inheriting all response and failure
 * handling from TripBooleanCallback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for marking a trip as the best match, a Boolean trip response like the others
 * TripBooleanCallback handles.
 */
public class BestMatchResponseCallback extends TripBooleanCallback {

    public BestMatchResponseCallback(TripService tripService, ResultCallback callback) {
        super(tripService, callback);
    }
}

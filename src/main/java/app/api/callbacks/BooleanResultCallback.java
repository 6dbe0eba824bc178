/*
 * Names a separate callback for the automated-trip status calls. The constructor only forwards
 * both arguments, so every outcome follows TripBooleanCallback's handling.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for reading and setting the automated-trip status, a Boolean trip response like the others
 * TripBooleanCallback handles. A 406 is treated as an ordinary HTTP error here.
 */
public class BooleanResultCallback extends TripBooleanCallback {

    public BooleanResultCallback(TripService tripService, ResultCallback callback) {
        super(tripService, callback);
    }
}

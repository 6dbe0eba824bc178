/*
 * Adds nothing to TripBooleanCallback; all response and failure handling is inherited.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for saving a route, a Boolean trip response like the others
 * TripBooleanCallback handles.
 */
public class RouteResponseCallback extends TripBooleanCallback {

    public RouteResponseCallback(TripService tripService, ResultCallback callback) {
        // Both arguments go straight to the superclass constructor.
        super(tripService, callback);
    }
}

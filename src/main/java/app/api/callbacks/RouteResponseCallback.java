package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for saving a route, a Boolean trip response like the others
 * BooleanResponseCallback7 handles.
 */
public class RouteResponseCallback extends BooleanResponseCallback7 {

    public RouteResponseCallback(TripService tripService, ResultCallback callback) {
        super(tripService, callback);
    }
}

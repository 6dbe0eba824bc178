package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for deleting a driver, a Boolean driver response like the others
 * BooleanResponseCallback9 handles.
 */
public class DeleteDriverResponseCallback extends BooleanResponseCallback9 {

    public DeleteDriverResponseCallback(DriverApiClient driverApiClient, ResultCallback callback) {
        super(driverApiClient, callback);
    }
}

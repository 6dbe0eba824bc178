/*
 * Gives the driver-deletion call its own callback type; all routing of successes, HTTP errors and
 * failures is inherited from DriverBooleanCallback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for deleting a driver, a Boolean driver response like the others
 * DriverBooleanCallback handles.
 */
public class DeleteDriverResponseCallback extends DriverBooleanCallback {

    public DeleteDriverResponseCallback(DriverApiClient driverApiClient, ResultCallback callback) {
        super(driverApiClient, callback);
    }
}

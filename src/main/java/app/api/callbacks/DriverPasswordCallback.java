/*
 * Gives the driver-password call its own callback type; every success, HTTP error and failure is
 * routed by the inherited DriverBooleanCallback code.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for setting a driver's password, a Boolean driver response like the others
 * DriverBooleanCallback handles.
 */
public class DriverPasswordCallback extends DriverBooleanCallback {

    public DriverPasswordCallback(DriverApiClient driverApiClient, ResultCallback callback) {
        super(driverApiClient, callback);
    }
}

/*
 * Gives the sub-user enable or disable call its own callback type; all routing of results comes
 * from the inherited SubUserBooleanCallback.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for enabling or disabling a sub-user, a Boolean sub-user response like the
 * others SubUserBooleanCallback handles.
 */
public class EnableDisableSubUserCallback extends SubUserBooleanCallback {

    public EnableDisableSubUserCallback(SubUserPasswordResetter subUserPasswordResetter, ResultCallback callback) {
        super(subUserPasswordResetter, callback);
    }
}

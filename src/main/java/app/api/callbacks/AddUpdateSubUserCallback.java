/*
 * Adds no behaviour of its own: all response handling comes from SubUserBooleanCallback, with both
 * arguments passed straight to it.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for adding or updating a sub-user, a Boolean sub-user response like the others
 * SubUserBooleanCallback handles.
 */
public class AddUpdateSubUserCallback extends SubUserBooleanCallback {

    public AddUpdateSubUserCallback(SubUserPasswordResetter subUserPasswordResetter, ResultCallback callback) {
        super(subUserPasswordResetter, callback);
    }
}

package app.api.callbacks;

import app.api.handlers.ResultCallback;

/**
 * Retrofit callback for enabling or disabling a sub-user, a Boolean sub-user response like the
 * others BooleanResponseCallback5 handles.
 */
public class EnableDisableSubUserCallback extends BooleanResponseCallback5 {

    public EnableDisableSubUserCallback(SubUserPasswordResetter subUserPasswordResetter, ResultCallback callback) {
        super(subUserPasswordResetter, callback);
    }
}

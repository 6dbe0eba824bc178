package app.api.callbacks;

import com.dorrimex.elvadex.models.UserModel;

import app.api.handlers.ResultCallback;

import h.a.z.f_2;

/**
 * Passes a UserModel from the f_2 callback to onSuccess. The service argument is unused.
 */
public class UserModelForwarder implements f_2 {
    public final ResultCallback callback;

    public UserModelForwarder(AccountService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object model) {
        // The cast fails at runtime if the value is not a UserModel.
        callback.onSuccess((UserModel) model);
    }
}

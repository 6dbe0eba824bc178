package app.api.callbacks;

import com.dorrimex.elvadex.models.UserModel;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * Passes a UserModel from the Consumer callback to onSuccess. The service argument is unused.
 */
public class UserModelForwarder implements Consumer {
    public final ResultCallback callback;

    public UserModelForwarder(AccountService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object model) {
        // The cast fails at runtime if the value is not a UserModel.
        callback.onSuccess((UserModel) model);
    }
}

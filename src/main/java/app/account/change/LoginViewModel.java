/*
 * Signs a user in with the password grant, stores the returned tokens and access ids, then fetches
 * the user's details, stores them encrypted and opens the next screen. attemptLogin validates the
 * two bound fields and starts the token request, and its success handler calls loadUser. Both
 * stages report failures through one shared errorCallback, which hides the progress indicator. The
 * view must be a LoginActivity, because the code reaches its binding and fields by casting.
 */
package app.account.change;

import android.content.ContentValues;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import app.api.callbacks.AccountService;
import app.api.callbacks.HttpErrorHandler;
import app.api.callbacks.UserModelForwarder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.database.UserLocalDataSource;
import app.export.AuthPreferences;
import app.export.StringUtils;
import app.network.TokenClaims;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.ChangePasswordActivity;
import com.dorrimex.elvadex.account.LoginActivity;
import com.dorrimex.elvadex.home.HomeActivity;
import com.dorrimex.elvadex.home.MapsActivity;
import com.dorrimex.elvadex.models.RefreshTokenModel;
import com.dorrimex.elvadex.models.UserModel;
import com.valdesekamdem.library.mdtoast.MDToast;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Backs the login screen: the two typed fields, the sign-in request and the move to the next
 * screen once the signed-in user is stored.
 */
public class LoginViewModel extends BaseActivityViewModel {

    public ObservableField<String> usernameLiveData, passwordLiveData;
    public AuthPreferences sessionPreferences;
    public UserLocalDataSource userDatabase;
    public AccountService authRepository;
    public CompositeDisposable disposables;
    public LoginView view;

    public LoginViewModel(AppCompatActivity activity, LoginView view) {
        super(activity);
        this.view = view;
        component.injectLoginActivityViewModel(this);
        usernameLiveData = new ObservableField<>();
        passwordLiveData = new ObservableField<>();
        disposables = new CompositeDisposable();
    }

    /**
     * Both fields must be filled; each empty one shows its error on its own input layout and no
     * request is made.
     */
    public void attemptLogin() {
        LoginActivity activity = (LoginActivity) view;
        boolean isValid = true;
        // Username errors go on numberLayout and password errors on nameLayout. A valid field has
        // its error cleared and disabled, so a message from the previous attempt does not linger.
        if (StringUtils.isNotEmpty(usernameLiveData.get())) {
            activity.binding.numberLayout.setError(null);
            activity.binding.numberLayout.setErrorEnabled(false);
        } else {
            activity.binding.numberLayout.setErrorEnabled(true);
            activity.binding.numberLayout.setError(activity.getString(R.string.enter_user_name));
            isValid = false;
        }
        if (StringUtils.isNotEmpty(passwordLiveData.get())) {
            activity.binding.nameLayout.setError(null);
            activity.binding.nameLayout.setErrorEnabled(false);
        } else {
            activity.binding.nameLayout.setErrorEnabled(true);
            activity.binding.nameLayout.setError(activity.getString(R.string.error_enter_password));
            isValid = false;
        }
        // Both checks run before this return, so with both fields empty both errors appear at once
        // and no progress indicator is shown.
        if (!isValid) return;

        view.showProgressIndicator();
        // Wrong credentials come back as a 401 whose error_description HttpErrorHandler hands to
        // onMessage, so the server's own text is shown.
        ResultCallback errorCallback = new ResultCallback() {
            // Never called: the token success is handled by the Consumer below and the user
            // success by userCallback, so only the error paths of this callback are used.
            @Override
            public void onSuccess(Object notUsed) {
            }

            @Override
            public void onHttpError(int code) {
                // Each error path hides the indicator shown before the request, so it never stays
                // up after a failure.
                view.hideProgressIndicator();
                ((BaseActivity) view).showError(code);
            }

            @Override
            public void onMessage(String message) {
                view.hideProgressIndicator();
                ((BaseActivity) view).showMessage(message, MDToast.TYPE_ERROR);
            }
        };
        // Sends the username trimmed of surrounding spaces and the password as typed. The request
        // runs on the IO scheduler and its result is delivered on the main thread, where the UI
        // can be touched.
        disposables.add(authRepository.accountApi.login("password", usernameLiveData.get().trim(), passwordLiveData.get())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RefreshTokenModel>() {
                    @Override
                    public void accept(RefreshTokenModel token) {
                        // Stored the same way a token refresh stores it (TokenRefresher).
                        sessionPreferences.editor = sessionPreferences.preferences.edit();
                        // token_generation_time records when the tokens arrived, in milliseconds
                        // since the epoch, and is written before the tokens themselves.
                        sessionPreferences.editor.putLong("token_generation_time", System.currentTimeMillis());
                        sessionPreferences.editor.apply();
                        sessionPreferences.setAccessToken(token.getAccessToken());
                        sessionPreferences.setRefreshToken(token.getRefreshToken());
                        // Access ids are read from the new access token before the user request,
                        // so they are in place when the next screen opens.
                        TokenClaims.loadAccessIds(getActivity(), token.getAccessToken());
                        // Passing errorCallback on means a failed user fetch is reported the same
                        // way as a failed sign-in.
                        loadUser(errorCallback);
                    }
                }, new HttpErrorHandler(authRepository, errorCallback)));
    }

    /**
     * Fetches the signed-in user, keeps it as the only row of the user table and opens the next
     * screen.
     */
    public void loadUser(ResultCallback errorCallback) {
        ResultCallback userCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                UserModel user = (UserModel) result;
                ContentValues values = new ContentValues();
                // Each of the five user fields is encrypted with the database cipher first, so
                // this insert writes none of them as plain text.
                values.put("username", userDatabase.cipher.encrypt(user.getUsername()));
                values.put("name", userDatabase.cipher.encrypt(user.getName()));
                values.put("user_id", userDatabase.cipher.encrypt(user.getUserId()));
                values.put("user_type", userDatabase.cipher.encrypt(user.getUserType()));
                values.put("account_number", userDatabase.cipher.encrypt(user.getAccountNumber()));
                // A writable handle is opened for this one step. The delete with a null where
                // clause matches every row, then the insert runs and the handle is closed.
                userDatabase.database = userDatabase.helper.getWritableDatabase();
                userDatabase.database.delete("user", null, null);
                userDatabase.database.insert("user", null, values);
                userDatabase.database.close();
                sessionPreferences.editor = sessionPreferences.preferences.edit();
                // is_password_changed is kept in preferences beside the tokens; the same flag on
                // the model also picks the route below.
                sessionPreferences.editor.putBoolean("is_password_changed", user.isPasswordChanged());
                sessionPreferences.editor.apply();
                view.hideProgressIndicator();

                // The same routing as the splash screen; a shared-location link that sent the
                // user here opens on the map once signed in.
                LoginActivity activity = (LoginActivity) view;
                Intent intent;
                // A dynamic link wins over the password check: a user arriving from a
                // shared-location link with isPasswordChanged false still goes to MapsActivity.
                // Without a link, false leads to ChangePasswordActivity and true to HomeActivity.
                if (activity.isFromDynamicLink) {
                    intent = new Intent(activity, MapsActivity.class);
                    intent.putExtra("dynamicLinkPath", activity.dynamicLinkPath);
                } else if (user.isPasswordChanged()) {
                    intent = new Intent(activity, HomeActivity.class);
                } else {
                    intent = new Intent(activity, ChangePasswordActivity.class);
                }
                activity.startActivity(intent);
                // Finishing the login activity removes it from the back stack, so Back from the
                // next screen does not return here.
                activity.finish();
            }

            @Override
            public void onHttpError(int code) {
                errorCallback.onHttpError(code);
            }

            @Override
            public void onMessage(String message) {
                errorCallback.onMessage(message);
            }
        };
        // Same threading as the login request: the fetch runs on the IO scheduler and the reply is
        // handled on the main thread, where the database write and startActivity then run.
        disposables.add(authRepository.accountApi.getLoggedInUserDetails()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserModelForwarder(authRepository, userCallback), new HttpErrorHandler(authRepository, userCallback)));
    }

    /**
     * The view passed in must also be a LoginActivity and a BaseActivity for the casts to hold.
     * Only showProgressIndicator and hideProgressIndicator are called through this type.
     */
    public interface LoginView extends CommandHandler {

    }
}

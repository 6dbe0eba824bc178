/*
 * Holds state for the full-screen password change: bound old and new password fields, the account
 * service, the auth preferences and the current user. ChangePasswordCallback reads authPreferences
 * and view from here once the server accepts the change.
 */
package app.account.change;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import app.api.callbacks.AccountService;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.AuthPreferences;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import io.reactivex.disposables.CompositeDisposable;

public class ChangePasswordViewModel extends BaseActivityViewModel {

    public ObservableField<String> oldPassword, newPassword;
    public AccountService accountService;
    public AuthPreferences authPreferences;
    public CompositeDisposable disposables;
    public ChangePasswordView view;
    public UserModel user;

    public ChangePasswordViewModel(AppCompatActivity activity, ChangePasswordView view) {
        super(activity);
        this.view = view;
        component.injectChangePasswordActivityViewModel(this);
        oldPassword = new ObservableField<>();
        newPassword = new ObservableField<>();
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        // Each instance gets its own CompositeDisposable, so its Rx subscriptions can be collected
        // and disposed together.
        disposables = new CompositeDisposable();
    }

    public interface ChangePasswordView extends CommandHandler {

    }

}

/*
 * Holds the state of a set-password dialog: observable password and confirmation fields with their
 * error texts, a loader flag that PasswordSetCallback clears, and the current user taken from the
 * application. The view must also be a dialog fragment, since PasswordSetCallback casts it to one
 * and dismisses it on success.
 */
package app.driver.list;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.DriverApiClient;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

public class SetDriverPasswordDialogPresenter extends FragmentViewModel {

    public ObservableField<String> password, confirmPassword, passwordError, confirmPasswordError;
    public ObservableBoolean loader;

    public DriverApiClient userRepository;

    public SetPasswordView view;
    public UserModel currentUser;

    public ElvadexApplication application;

    public SetDriverPasswordDialogPresenter(Fragment dialogFragment, SetPasswordView view) {
        super(dialogFragment);

        this.view = view;
        password = new ObservableField<>();
        confirmPassword = new ObservableField<>();
        passwordError = new ObservableField<>();
        confirmPasswordError = new ObservableField<>();
        loader = new ObservableBoolean();

        component.injectSetDriverPasswordDialogFragmentViewModel(this);
        // application is read only after the component call, and nothing in this constructor
        // assigns it before then.
        currentUser = application.getCurrentUser();
    }

    public interface SetPasswordView extends CommandHandler {

    }
}

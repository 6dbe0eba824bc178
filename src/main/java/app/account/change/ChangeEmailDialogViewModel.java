/*
 * Backs the change-email dialog by holding the bound email text, the settings service and the
 * current user, and by validating the email. Validation writes its outcome straight into the
 * dialog's input layout. settingsApi is never assigned within this class.
 */
package app.account.change;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.account.ui.ChangeEmailDialog;
import app.api.callbacks.UserAddressService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

public class ChangeEmailDialogViewModel extends FragmentViewModel {
    public UserAddressService settingsApi;

    public ObservableField<String> email;
    public ChangeEmailView view;
    public UserModel user;

    public ChangeEmailDialogViewModel(Fragment fragment, ChangeEmailView view) {
        super(fragment);
        component.injectChangeEmailDialogFragmentViewModel(this);
        email = new ObservableField<>();
        this.view = view;
        // The user is read once at construction, so a later replacement of the current user object
        // is not seen by this instance.
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
    }

    /**
     * Returns true and clears any earlier error when StringUtils accepts the bound email.
     * Otherwise it shows the localized invalid-email error under the field and returns false. The
     * view must be a ChangeEmailDialog, because its binding is reached through a cast.
     */
    public final boolean validateEmail() {
        if (StringUtils.isValidEmail(email.get())) {
            ChangeEmailDialog dialog = (ChangeEmailDialog) view;
            dialog.binding.emailInputLayout.setError(null);
            dialog.binding.emailInputLayout.setErrorEnabled(false);
            return true;
        } else {
            String errorMessage = getContext().getString(R.string.error_enter_valid_emailid);
            ChangeEmailDialog dialog = (ChangeEmailDialog) view;
            dialog.binding.emailInputLayout.setErrorEnabled(true);
            dialog.binding.emailInputLayout.setError(errorMessage);
            return false;
        }
    }

    public interface ChangeEmailView extends CommandHandler {
    }
}

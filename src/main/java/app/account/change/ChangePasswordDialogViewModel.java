/*
 * Holds state for the change-password dialog: three bound text fields for the old password, the
 * new password and its repetition, the view used by callbacks, and the current user read once at
 * construction. The injection call runs before the fields are created, and settingsApi is not
 * assigned in this class.
 */
package app.account.change;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.api.callbacks.UserAddressService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

public class ChangePasswordDialogViewModel extends FragmentViewModel {
    public ObservableField<String> oldPassword, newPassword, reNewPassword;
    public UserAddressService settingsApi;
    public ChangePasswordDialogView view;
    public UserModel userDetails;

    public ChangePasswordDialogViewModel(Fragment fragment, ChangePasswordDialogView view) {
        super(fragment);
        component.injectChangePasswordDialogFragmentViewModel(this);
        this.view = view;
        oldPassword = new ObservableField<>();
        newPassword = new ObservableField<>();
        reNewPassword = new ObservableField<>();
        userDetails = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
    }

    public interface ChangePasswordDialogView extends CommandHandler {
    }

}

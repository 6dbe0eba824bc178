/*
 * Holds state for the settings fragment: the bound timezone text, the settings service and the
 * current user read from the application. It also records whether this device needs auto-start,
 * checked once at construction through ManufacturerCheck. AddressModelCallback and
 * EmailDetailsCallback use its view, context and child fragment manager to react to lookup
 * replies.
 */
package app.account.change;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.api.callbacks.UserAddressService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import device.autostart.ManufacturerCheck;

public class SettingsViewModel extends FragmentViewModel {

    public ObservableField<String> timezone;
    public boolean needsAutoStart;
    public UserAddressService settingsApi;
    public SettingsView view;
    public UserModel currentUser;

    public SettingsViewModel(Fragment fragment, SettingsView view) {
        super(fragment);
        component.injectSettingsFragmentViewModel(this);
        this.view = view;
        currentUser = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        timezone = new ObservableField<>();
        needsAutoStart = ManufacturerCheck.needsAutoStart();
    }

    public interface SettingsView extends CommandHandler {
    }
}

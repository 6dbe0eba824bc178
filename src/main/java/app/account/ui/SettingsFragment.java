/*
 * Shows the settings screen, binding the current user and a SettingsViewModel into the layout. The
 * injected application object supplies the stored time zone shown when the screen opens.
 * onTimeZoneSelected writes a chosen zone back to the view model, to that stored field and to the
 * process-wide default TimeZone. The view model drives the progress dialog through
 * showProgressIndicator and hideProgressIndicator.
 */
package app.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

import app.account.change.SettingsViewModel;
import app.base.BaseFragment;
import app.dialogs.ChangeTimeZoneDialogFragment;
import app.export.ProgressDialogController;
import app.ui.binding.UserDetailsBinding;

import java.util.TimeZone;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements SettingsViewModel.SettingsView, ChangeTimeZoneDialogFragment.TimeZoneSelectionListener {

    public ProgressDialogController progressDialog;
    public UserDetailsBinding binding;
    public SettingsViewModel presenter;
    @Inject
    public ElvadexApplication app;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().setTitle(getContext().getString(R.string.nav_settings_title));
        // Injection must run before app is read further down, where app.cachedToken seeds the time
        // zone.
        component.injectSettingsFragment(this);
        UserModel user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
        progressDialog = new ProgressDialogController(getActivity());
        binding = (UserDetailsBinding)
                DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        presenter = new SettingsViewModel(this, this);
        binding.setUser(user);
        binding.setPresenter(presenter);
        // The view model's time zone starts from the value kept on the application object, which
        // onTimeZoneSelected updates.
        presenter.timezone.set(app.cachedToken);
        // The status text is visible only when the application's pendingIds contains 34, and is
        // hidden otherwise.
        if (((ElvadexApplication) getActivity().getApplication()).pendingIds.contains(34)) {
            binding.statusText.setVisibility(View.VISIBLE);
        } else {
            binding.statusText.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onTimeZoneSelected(String timeZone) {
        if (timeZone != presenter.timezone.get()) {
            presenter.timezone.set(timeZone);
        }
        // Storing the zone on the application lets the next onCreateView restore it.
        // TimeZone.setDefault changes the JVM default, so later date handling without an explicit
        // zone uses it. getTimeZone falls back to GMT for an unrecognised id.
        this.app.cachedToken = timeZone;
        TimeZone.setDefault(TimeZone.getTimeZone(timeZone));

    }

    @Override
    public void showProgressIndicator() {
        // The dialog controller was created in onCreateView, so these calls are only valid after
        // the view exists.
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }
}

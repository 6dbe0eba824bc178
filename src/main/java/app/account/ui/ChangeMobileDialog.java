/*
 * Shows a non-cancellable dialog for changing the mobile number, inflated through data binding
 * with a ChangeMobileViewModel created with this dialog for both constructor arguments. The view
 * model drives the progress toggles while a request runs. The dialog itself only builds the view
 * and logs the screen on resume.
 */
package app.account.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.account.change.ChangeMobileViewModel;
import app.base.BaseDialogFragment;
import app.ui.binding.ButtonPanelBinding;

/**
 * Dialog for changing the mobile number; the view model toggles the button container and progress
 * bar through showProgressIndicator/hideProgressIndicator.
 */
public class ChangeMobileDialog extends BaseDialogFragment implements ChangeMobileViewModel.ChangeMobileView {

    public ButtonPanelBinding binding;
    public ChangeMobileViewModel presenter;

    @Override
    public void showProgressIndicator() {
        // INVISIBLE keeps the button container's space, so the layout does not shift while the
        // progress bar is shown.
        binding.container.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressIndicator() {
        binding.container.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.setTitle(getString(R.string.change_mobile_dialog_title));
        // Back presses and outside taps do not close this dialog.
        setCancelable(false);
        // The window animation style is applied to the dialog's window before the content view is
        // inflated.
        dialog.getWindow().setWindowAnimations(R.style.CustomOtherDialogStyle);
        binding = (ButtonPanelBinding)
                DataBindingUtil.inflate(inflater, R.layout.fragment_change_mobile_number_dialog, container, false);
        presenter =  new ChangeMobileViewModel(this, this);
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning to the dialog is recorded as another view.
        logScreenView(getActivity(), "change_mobile_no.");
    }
}

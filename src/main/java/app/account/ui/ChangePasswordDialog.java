/*
 * Hosts the change-password form in a title-less dialog whose view model is bound into the layout
 * and receives this dialog for both constructor arguments. The view model calls
 * showProgressIndicator and hideProgressIndicator around a request, which swap only the save
 * button for a progress bar. It can report a validation message under the field through
 * showPasswordError.
 */
package app.account.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.account.change.ChangePasswordDialogViewModel;
import app.base.BaseDialogFragment;
import app.ui.binding.ProgressFormBinding;

public class ChangePasswordDialog extends BaseDialogFragment implements ChangePasswordDialogViewModel.ChangePasswordDialogView {

    public ProgressFormBinding binding;

    @Override
    public void showProgressIndicator() {
        // Only the save button is hidden, and INVISIBLE keeps its space, so the form fields stay
        // usable in place.
        binding.saveButton.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressIndicator() {
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.getWindow().setWindowAnimations(R.style.CustomOtherDialogStyle);
        // requestFeature must precede the dialog getting its content view, which happens after
        // onCreateView returns, so it sits before the layout is handed back.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = (ProgressFormBinding)
                DataBindingUtil.inflate(inflater, R.layout.fragment_change_password_dialog, container, false);
        // The view model is kept only as a local here; the binding holds the reference that the
        // layout uses.
        ChangePasswordDialogViewModel presenter = new ChangePasswordDialogViewModel(this, this);
        binding.setViewModel(presenter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "change_password_from_settings");
    }

    public void showPasswordError(String error) {
        // Enabling errors first reserves the error area, so setError can display the message under
        // the field.
        binding.emailLayout.setErrorEnabled(true);
        binding.emailLayout.setError(error);
    }
}

/*
 * Shows a non-cancellable dialog that prefills and submits a new account email through a
 * ChangeEmailDialogViewModel bound into the layout. onCreateView reads the EmailDetailsModel from
 * the arguments, chooses which address to prefill and pushes it into the view model's email field.
 * The view model then calls the progress methods around its request.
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
import com.dorrimex.elvadex.models.EmailDetailsModel;

import app.account.change.ChangeEmailDialogViewModel;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.ui.binding.DialogActionsBinding;

/**
 * Dialog for changing the account email; the view model drives showProgressIndicator/hideProgressIndicator to swap the buttons
 * for a progress bar during a request.
 */
public class ChangeEmailDialog extends BaseDialogFragment implements ChangeEmailDialogViewModel.ChangeEmailView {

    public DialogActionsBinding binding;
    public ChangeEmailDialogViewModel presenter;
    public EmailDetailsModel emailDetails;
    public String email;

    @Override
    public void showProgressIndicator() {
        // INVISIBLE rather than GONE keeps the button row's space, so the dialog keeps its size
        // while the progress bar shows.
        binding.buttonLayout.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressIndicator() {
        binding.buttonLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires arguments holding a serializable under "emailDetailsModel"; without them
        // getArguments() returns null and this line throws.
        emailDetails = (EmailDetailsModel) getArguments().getSerializable("emailDetailsModel");
        Dialog dialog = getDialog();
        dialog.getWindow().setWindowAnimations(R.style.CustomOtherDialogStyle);
        dialog.setTitle(getString(R.string.change_email_dialog_title));
        // Back presses and outside taps do not dismiss the dialog, so it closes only through its
        // own actions.
        setCancelable(false);
        binding = (DialogActionsBinding)
                DataBindingUtil.inflate(inflater, R.layout.fragment_change_email_dialog, container, false);
        // The view model receives this dialog for both constructor arguments.
        presenter = new ChangeEmailDialogViewModel(this, this);
        binding.setPresenter(presenter);
        // Unverified accounts show the verified id; verified ones show a pending address, if any
        if (!emailDetails.isEmailVerified() || StringUtils.isNotEmpty(emailDetails.getNotVerifiedEmailId())) {
            email = emailDetails.getNotVerifiedEmailId();
            if (!emailDetails.isEmailVerified()) {
                email = emailDetails.getVerifiedEmailId();
            }
        }
        // For a verified account with no pending address neither branch runs, so on a fresh dialog
        // email is still null and null is what the view model receives.
        presenter.email.set(email);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "change_email_id");
    }
}

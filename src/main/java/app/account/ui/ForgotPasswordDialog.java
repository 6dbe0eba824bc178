/*
 * Hosts the forgot-password form in a title-less dialog whose ForgotPasswordViewModel is bound
 * into the layout and kept in a field. That field lets onDestroy stop the view model's work. The
 * view model reports progress and field errors back through this dialog's methods, which act on
 * the bound views directly.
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

import app.account.change.ForgotPasswordViewModel;
import app.base.BaseDialogFragment;
import app.ui.binding.RadioFormBinding;

import retrofit2.Call;

/**
 * Forgot-password dialog; showProgressIndicator/hideProgressIndicator only toggle the progress bar, so the form stays visible
 * during a request.
 */
public class ForgotPasswordDialog extends BaseDialogFragment implements ForgotPasswordViewModel.ForgotPasswordView {

    public RadioFormBinding binding;
    public ForgotPasswordViewModel presenter;

    @Override
    public void showProgressIndicator() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressIndicator() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The window animation style is set before the title feature is requested and the layout
        // inflated.
        dialog.getWindow().setWindowAnimations(R.style.CustomOtherDialogStyle);
        // requestFeature must run before the dialog receives its content view, which happens after
        // onCreateView returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = (RadioFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password_dialog, container, false);
        presenter = new ForgotPasswordViewModel(this, this);
        binding.setPresenter(presenter);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the view model's pending Rx subscriptions, so none deliver results into a
        // destroyed dialog.
        presenter.disposables.dispose();
        // verifyOtpCall is a Retrofit call kept apart from the Rx subscriptions. The null check
        // covers a dialog where no such call was ever started, and cancel stops one still in
        // flight.
        Call request = presenter.verifyOtpCall;
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "forgot_password");
    }

    public void clearEmailError(){
        // Clearing the message and then disabling errors also removes the space reserved for error
        // text under inputLayoutOne.
        binding.inputLayoutOne.setError(null);
        binding.inputLayoutOne.setErrorEnabled(false);
    }

    public void showEmailError(String error) {
        // Enabling errors before setting the message makes inputLayoutTwo show it below its field.
        binding.inputLayoutTwo.setErrorEnabled(true);
        binding.inputLayoutTwo.setError(error);
    }
}

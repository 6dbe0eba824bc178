/*
 * Holds the dialog's bound inputs and the values carried from one step of the reset to the next.
 * Nothing here sends a request; the callbacks such as OtpRequestCallback and
 * PasswordChangeCallback report back through view.
 */
package app.account.change;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.api.callbacks.AccountService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import com.dorrimex.elvadex.models.ChangeEntitiesModel;

import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Call;

/**
 * Backs the forgot-password dialog through its three steps: request an OTP for an email or mobile,
 * verify the OTP, then set the new password.
 */
public class ForgotPasswordViewModel extends FragmentViewModel {
    public AccountService repository;
    public ForgotPasswordView view;
    /**
     * The email or mobile number, the OTP, the new password and its confirmation.
     */
    public ObservableField<String> emailLiveData, passwordLiveData, otpLiveData, confirmPasswordLiveData;
    /**
     * True while the email option is chosen; the mobile option is the default.
     */
    public boolean isSubmitting;
    /**
     * Filled by the OTP reply and reused by the verify and reset steps.
     */
    public ChangeEntitiesModel changeEntitiesModel;
    /**
     * The token returned by the OTP check, sent with the new password.
     */
    public String mobileNumber;
    public Call verifyOtpCall;
    public CompositeDisposable disposables;

    public ForgotPasswordViewModel(Fragment fragment, ForgotPasswordView view) {
        super(fragment);
        // Injection runs first and view and the observables are set after it, so they are non-null
        // once the constructor returns. Each ObservableField still starts out holding null until
        // its input writes to it.
        component.injectForgotPasswordDialogFragmentViewModel(this);
        this.view = view;
        emailLiveData = new ObservableField<>();
        passwordLiveData = new ObservableField<>();
        otpLiveData = new ObservableField<>();
        confirmPasswordLiveData = new ObservableField<>();
        disposables = new CompositeDisposable();
    }

    /**
     * The callbacks cast this view to BaseDialogFragment and ForgotPasswordDialog, so any other
     * implementor would fail those casts.
     */
    public interface ForgotPasswordView extends CommandHandler {
    }
}

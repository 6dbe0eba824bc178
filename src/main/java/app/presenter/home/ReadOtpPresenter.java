/*
 * Holds the state of the OTP dialog: the injected account service, the view and observable fields
 * used by data binding. The send and resend callbacks read view and context from this presenter
 * and clear isLoading, so they rely on the constructor having set these fields.
 */
package app.presenter.home;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.api.callbacks.AccountService;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import io.reactivex.disposables.CompositeDisposable;

public class ReadOtpPresenter extends FragmentViewModel {
  public interface ReadOtpView extends CommandHandler {

  }

  public ReadOtpView view;
  public AccountService otpViewModel;
  public CompositeDisposable disposables;

  /**
   * ObservableBoolean notifies bound views on every set, which is how clearing it in the callbacks
   * updates the screen.
   */
  public ObservableBoolean isLoading;
  public ObservableField<String> messageData;

  public ObservableField<String> validationData;

  public ReadOtpPresenter(Fragment fragment, ReadOtpView view) {
    super(fragment);
    // Injection fills in otpViewModel; the view and observable fields are set right after it.
    component.injectReadOtpFragmentViewModel(this);
    this.view = view;
    this.isLoading = new ObservableBoolean();
    this.messageData = new ObservableField<>();
    this.validationData = new ObservableField<>();
    this.disposables = new CompositeDisposable();
  }
}

/*
 * Binds a forgot-password dialog layout to a ForgotPasswordViewModel held in presenter. Four text
 * inputs are two-way bound to the model's ObservableField strings, four buttons send clicks to
 * onItemClick with a case id, and a radio group switches the first input between email and mobile
 * mode. Typing writes through an InverseBindingListener into a field, and the field's change
 * reaches onFieldChange, which sets a dirtyFlags bit. The next executeBindings reads and clears
 * those bits and refreshes only the views they cover. The click cases request an OTP, verify it,
 * resend it and submit a new password; each validates first, shows errors on the dialog's input
 * layouts and only then calls the account API.
 */
package app.ui.binding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ChangeEntitiesModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.HashMap;

import retrofit2.Call;
import app.api.callbacks.AccountService;
import app.api.callbacks.ForgotPasswordErrorConsumer;
import app.api.callbacks.ForgotPasswordResponseForwarder;
import app.api.callbacks.AccountErrorConsumer;
import app.api.callbacks.AccountResponseConsumer;
import app.api.callbacks.AuthorizationCallback;
import app.ui.click.ClickPositionListener;
import app.account.ui.ForgotPasswordDialog;
import app.account.change.ForgotPasswordCallback;
import app.account.change.ForgotPasswordOtpCallback;
import app.account.change.ForgotPasswordViewModel;
import app.account.change.OtpRequestCallback;
import app.account.change.PasswordChangeCallback;
import app.export.StringUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordBinding extends RadioFormBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Maps layout view ids to their slots, 10 to 21, in the bindings array handed to the private
     * constructor; slots 0 to 9 are filled from the layout's binding tags instead.
     */
    public static final SparseIntArray viewIndexMap;
    /**
     * Created lazily in executeBindings and then reused, only its viewModel being replaced when
     * the presenter changes.
     */
    public ContactTypeListener contactTypeListener;
    /**
     * Copies nameInput's text into otpLiveData, the value case 4 of onItemClick checks and sends
     * as the new password. It does nothing while the presenter or the field is null.
     */
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(nameInput);
            ForgotPasswordViewModel viewModel = presenter;
            if (viewModel != null) {
                ObservableField<String> presenterOtpLiveData = viewModel.otpLiveData;
                if (presenterOtpLiveData != null) {
                    presenterOtpLiveData.set(value);
                }
            }
        }
    };
    /**
     * Copies numberInput's text into confirmPasswordLiveData, which case 4 compares with
     * otpLiveData.
     */
    public InverseBindingListener reNewPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(numberInput);
            ForgotPasswordViewModel viewModel = presenter;
            if (viewModel != null) {
                ObservableField<String> confirmPasswordLiveData = viewModel.confirmPasswordLiveData;
                if (confirmPasswordLiveData != null) {
                    confirmPasswordLiveData.set(value);
                }
            }
        }
    };

    /**
     * Slot 2; two-way bound to emailLiveData, which case 1 validates as an email or a mobile
     * number depending on the radio mode.
     */
    public final TextInputEditText entityInput;
    public InverseBindingListener entityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(entityInput);
            ForgotPasswordViewModel viewModel = presenter;
            if (viewModel != null) {
                ObservableField<String> emailObservableField = viewModel.emailLiveData;
                if (emailObservableField != null) {
                    emailObservableField.set(value);
                }
            }
        }
    };
    /**
     * Dirty bits: 1 emailLiveData, 2 confirmPasswordLiveData, 4 otpLiveData, 8 passwordLiveData,
     * 16 presenter, 32 full rebind. The masks in executeBindings() combine these. For example, 49 = 1|16|32
     * refreshes the email text when that field, the presenter or everything changed.
     */
    public long dirtyFlags;
    /**
     * Copies otpInput's text into passwordLiveData, the value case 2 sends as the OTP.
     */
    public InverseBindingListener otpListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(otpInput);
            ForgotPasswordViewModel viewModel = presenter;
            if (viewModel != null) {
                ObservableField<String> emailObservableField = viewModel.passwordLiveData;
                if (emailObservableField != null) {
                    emailObservableField.set(value);
                }
            }
        }
    };

    public final TextInputEditText otpInput;
    /**
     * Each click listener carries the case id that onItemClick switches on: send 1, verify 2,
     * resend 3, reset 4. executeBindings attaches them to the four buttons only on a full rebind.
     */
    public final View.OnClickListener resendOtpClickListener;
    public final View.OnClickListener resetPasswordClickListener;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener sendOtpClickListener;
    public final View.OnClickListener verifyOtpClickListener;

    /**
     * Collects the 22 views (slots 0 to 21) of the inflated layout into one array and passes it to
     * the private constructor.
     */
    public ForgotPasswordBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 22,  null, viewIndexMap));
    }

    /**
     * Runs one step of the flow chosen by id. Every case returns without a request when presenter
     * is null, and unknown ids do nothing. On success a step shows the progress indicator and
     * starts one request, keeping its Disposable or Call in the view model. viewModel.view must be
     * a ForgotPasswordDialog, or the casts throw.
     */
    @Override
    public final void onItemClick(int id, View view) {
        boolean isValid = false;
        ForgotPasswordViewModel viewModel;
        boolean isPwdEntered = false, isPwdValid = false;
        switch (id) {
            case 1:
                //Validator for checking forgot password validation
                viewModel = presenter;
                if (viewModel != null) {
                    // isSubmitting is true in email mode and false in mobile mode, as
                    // ContactTypeListener sets it.
                    if (viewModel.isSubmitting) {
                        if (!StringUtils.isValidEmail(viewModel.emailLiveData.get())) {
                            String error = viewModel.getContext().getString(R.string.error_enter_valid_emailid);
                            ForgotPasswordDialog dialog = (ForgotPasswordDialog) viewModel.view;
                            dialog.binding.inputLayoutOne.setErrorEnabled(true);
                            dialog.binding.inputLayoutOne.setError(error);
                        } else {
                            ((ForgotPasswordDialog) viewModel.view).clearEmailError();
                            isValid = true;
                        }
                    } else if (!StringUtils.isValidMobile(viewModel.emailLiveData.get())) {
                        String error = viewModel.getContext().getString(R.string.enter_valid_mobile_no);
                        ForgotPasswordDialog dialog = (ForgotPasswordDialog) viewModel.view;
                        dialog.binding.inputLayoutOne.setErrorEnabled(true);
                        dialog.binding.inputLayoutOne.setError(error);
                    } else {
                        ((ForgotPasswordDialog) viewModel.view).clearEmailError();
                        isValid = true;
                    }
                    if (isValid) {
                        viewModel.view.showProgressIndicator();
                        AccountService repository = viewModel.repository;
                        String entity = viewModel.emailLiveData.get();
                        ForgotPasswordCallback callback = new ForgotPasswordCallback(viewModel);
                        // The single key "entity" carries whichever value passed validation, email
                        // address or mobile number.
                        HashMap map = new HashMap();
                        map.put("entity", entity);
                        // Work runs on the io scheduler and results come back on the main thread,
                        // so the callback can touch the dialog's views.
                        Disposable disposable = repository.accountApi.getOtpForForgotPassword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ForgotPasswordResponseForwarder(repository, callback), new ForgotPasswordErrorConsumer(repository, callback));
                        viewModel.disposables.add(disposable);
                        return;
                    }

                }
                return;
            case 2:
                //Validator for verifying Forgot password otp validation
                viewModel = presenter;
                if (viewModel != null) {
                    // The OTP is only checked for being non-empty; no length or format rule
                    // applies.
                    if (StringUtils.isNotEmpty(viewModel.passwordLiveData.get())) {
                        ForgotPasswordDialog dialog = (ForgotPasswordDialog) viewModel.view;
                        dialog.binding.inputLayoutThree.setError(null);
                        dialog.binding.inputLayoutThree.setErrorEnabled(false);
                        isValid = true;
                    } else {
                        String error = viewModel.getContext().getString(R.string.error_enter_otp);
                        ForgotPasswordDialog dialog = (ForgotPasswordDialog) viewModel.view;
                        dialog.binding.inputLayoutThree.setErrorEnabled(true);
                        dialog.binding.inputLayoutThree.setError(error);
                    }
                    if (isValid) {
                        viewModel.view.showProgressIndicator();
                        // The OTP must be in changeEntitiesModel before it is used as the request
                        // body below.
                        viewModel.changeEntitiesModel.setOtp(viewModel.passwordLiveData.get());
                        AccountService repository = viewModel.repository;
                        ChangeEntitiesModel changeEntitiesModel = viewModel.changeEntitiesModel;
                        ForgotPasswordOtpCallback callback = new ForgotPasswordOtpCallback(viewModel);
                        // This step uses a Retrofit Call instead of Rx; enqueue runs it
                        // asynchronously, and the Call is kept in verifyOtpCall.
                        Call<ApiResponse<Boolean>> call = repository.accountApi.verifyOtpForForgotPassword(changeEntitiesModel);
                        call.enqueue(new AuthorizationCallback(repository, callback));
                        viewModel.verifyOtpCall = call;
                        return;
                    }
                }
                return;
            case 3:
                //Requesting new OTP for forgot password
                viewModel = presenter;
                if (viewModel != null) {
                    // No validation here. The request reuses userId, userType and mobile already
                    // held in changeEntitiesModel.
                    viewModel.view.showProgressIndicator();
                    AccountService repository = viewModel.repository;
                    int userId = viewModel.changeEntitiesModel.getUserId();
                    int userType = viewModel.changeEntitiesModel.getUserType();
                    String mobileNo = viewModel.changeEntitiesModel.getMobileNo();
                    OtpRequestCallback callback = new OtpRequestCallback(viewModel);
                    HashMap<String, Object> map = new HashMap<>();
                    // userId is also sent as updatedById and userType as updatedBy; resetFlag
                    // false with resendFlag true marks the request as a resend.
                    map.put("userId", userId);
                    map.put("updatedById", userId);
                    map.put("userType", userType);
                    map.put("updatedBy", userType);
                    map.put("mobile", mobileNo);
                    map.put("resetFlag", Boolean.FALSE);
                    map.put("resendFlag", Boolean.TRUE);
                    Disposable disposable = repository.accountApi.resendForgotPasswordOtp(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new AccountResponseConsumer(repository, callback), new AccountErrorConsumer(repository, callback));
                    viewModel.disposables.add(disposable);
                    return;
                }
                return;
            case 4:
                //Validator for checking password is valid or not
                viewModel = presenter;
                if (viewModel != null) {
                    // The new password is otpLiveData. Rules: non-empty, at least 7 characters,
                    // and containing both a digit and a letter; for example "abc123" fails on
                    // length and "abcdefg" on the digit rule, while "abc1234" passes.
                    if (StringUtils.isNotEmpty(viewModel.otpLiveData.get())) {
                        if (viewModel.otpLiveData.get().length() < 7) {
                            ((ForgotPasswordDialog) viewModel.view).showEmailError(viewModel.getContext().getString(R.string.error_password_length));
                        } else if (StringUtils.hasDigitAndLetter(viewModel.otpLiveData.get())) {
                            isPwdValid = true;
                            ForgotPasswordDialog dialog = (ForgotPasswordDialog) viewModel.view;
                            dialog.binding.inputLayoutTwo.setError(null);
                            dialog.binding.inputLayoutTwo.setErrorEnabled(false);
                        } else {
                            ((ForgotPasswordDialog) viewModel.view).showEmailError(viewModel.getContext().getString(R.string.error_password_1_digit_1_alphabet));
                        }
                    } else {
                        ((ForgotPasswordDialog) viewModel.view).showEmailError(viewModel.getContext().getString(R.string.error_enter_new_password));
                    }
                    // The confirmation is checked only once the password itself passes, so at most
                    // one of the two layouts shows a new error per click.
                    if (isPwdValid) {
                        if (StringUtils.isNotEmpty(viewModel.confirmPasswordLiveData.get())) {
                            // An exact, case-sensitive match is required; "Abc1234" and "abc1234"
                            // differ.
                            if (viewModel.confirmPasswordLiveData.get().equals(viewModel.otpLiveData.get())) {
                                isPwdEntered = true;
                                ForgotPasswordDialog dialog = (ForgotPasswordDialog) viewModel.view;
                                dialog.binding.inputLayoutFour.setError(null);
                                dialog.binding.inputLayoutFour.setErrorEnabled(false);
                            } else {
                                String error = viewModel.getContext().getString(R.string.error_enter_same_passwords);
                                ForgotPasswordDialog dialog = (ForgotPasswordDialog) viewModel.view;
                                dialog.binding.inputLayoutFour.setErrorEnabled(true);
                                dialog.binding.inputLayoutFour.setError(error);
                            }
                        } else {
                            String error = viewModel.getContext().getString(R.string.error_reenter_new_password);
                            ForgotPasswordDialog dialog = (ForgotPasswordDialog) viewModel.view;
                            dialog.binding.inputLayoutFour.setErrorEnabled(true);
                            dialog.binding.inputLayoutFour.setError(error);
                        }
                    }
                    // Both checks must pass; a valid password with a missing or different
                    // confirmation leaves isValid false.
                    isValid = isPwdEntered ? true : false;
                } else {
                    isValid = false;
                }
                // isValid can only be true when presenter was non-null, so viewModel is set here.
                if (isValid) {
                    viewModel.view.showProgressIndicator();
                    // The new password is stored in changeEntitiesModel before
                    // updateForgotPassword receives that model together with mobileNumber.
                    viewModel.changeEntitiesModel.setNewPassword(viewModel.otpLiveData.get());
                    Disposable disposable = viewModel.repository.updateForgotPassword(viewModel.mobileNumber, viewModel.changeEntitiesModel, new PasswordChangeCallback(viewModel));
                    viewModel.disposables.add(disposable);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Switches the first input between email and mobile mode. Each switch resets the hint and the
     * keyboard type (32 is an email-address text type, 2 a number type) and clears emailLiveData,
     * so a value typed for one mode is never validated against the other. The error is cleared
     * only when the mode actually changes. The viewModel field must be set before the first
     * callback; executeBindings() assigns it whenever it binds the listener.
     */
    public static class ContactTypeListener implements RadioGroup.OnCheckedChangeListener {
        public ForgotPasswordViewModel viewModel;


        @Override
        public void onCheckedChanged(RadioGroup radioGroup, final int checkedId) {
            ForgotPasswordViewModel viewModel = this.viewModel;
            // Any other id, including the -1 a cleared group reports, leaves the mode and the
            // input unchanged.
            if (checkedId == R.id.rbEmail) {
                ((ForgotPasswordDialog) viewModel.view).binding.inputLayoutOne.setHint(viewModel.getContext().getString(R.string.email_id));
                if (!viewModel.isSubmitting) {
                    ((ForgotPasswordDialog) viewModel.view).clearEmailError();
                }
                // Case 1 of onItemClick reads this flag to choose email validation.
                viewModel.isSubmitting = true;
                ((ForgotPasswordDialog) viewModel.view).binding.inputLayoutOne.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                // Setting the field notifies onFieldChange through its registration, so the next
                // bind also empties entityInput.
                viewModel.emailLiveData.set(null);
                return;
            }else if (checkedId == R.id.rbMobile) {
                ((ForgotPasswordDialog) viewModel.view).binding.inputLayoutOne.setHint(viewModel.getContext().getString(R.string.mobile_no));
                if (viewModel.isSubmitting) {
                    ((ForgotPasswordDialog) viewModel.view).clearEmailError();
                }
                viewModel.isSubmitting = false;
                ((ForgotPasswordDialog) viewModel.view).binding.inputLayoutOne.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
                viewModel.emailLiveData.set(null);
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Slot order follows viewIndexMap and the layout. Reordering the casts breaks the view types.
     * 5 is the number of observed local fields (ids 0 to 4 in onFieldChange()).
     */
    private ForgotPasswordBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root layout, and slots 2 and 4 are the two inputs this class keeps itself;
        // the rest go to the superclass.
        super(dataBindingComponent, view, 5, (Button) bindings[9], (Button) bindings[5], (Button) bindings[3], (Button) bindings[6], (TextInputEditText) bindings[7], (TextInputEditText) bindings[8], (LinearLayout) bindings[15], (LinearLayout) bindings[11], (LinearLayout) bindings[17], (LinearLayout) bindings[20], (LinearLayout) bindings[10], (ProgressBar) bindings[21], (RadioButton) bindings[13], (RadioButton) bindings[12], (RadioGroup) bindings[1], (TextInputLayout) bindings[14], (TextInputLayout) bindings[18], (TextInputLayout) bindings[16], (TextInputLayout) bindings[19]);
        // Starts with all bits set. invalidateAll() below replaces this with 32, forcing the first full bind.
        this.dirtyFlags = -1;
        // Clearing the tags drops the binding markers mapBindings used to locate these views.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.clearButton.setTag(null);
        this.nameInput.setTag(null);
        this.numberInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.entityInput = (TextInputEditText) bindings[2];
        this.entityInput.setTag(null);
        this.otpInput = (TextInputEditText) bindings[4];
        this.otpInput.setTag(null);
        this.typeGroup.setTag(null);
        // Lets code holding only the root view look this binding object up again.
        view.setTag(R.id.dataBinding, this);
        this.sendOtpClickListener = new ClickPositionListener(this, 1);
        this.resendOtpClickListener = new ClickPositionListener(this, 3);
        this.resetPasswordClickListener =  new ClickPositionListener(this, 4);
        this.verifyOtpClickListener =  new ClickPositionListener(this, 2);
        // Sets dirtyFlags to 32 and schedules the first executeBindings, which attaches listeners
        // and text watchers.
        invalidateAll();
    }

    @Override
    public void setPresenter(ForgotPasswordViewModel forgotPasswordViewModel) {
        // Local field 4 is the presenter. Bit 16 makes executeBindings() rebind the listener and reread all four
        // fields from the new presenter.
        updateRegistration(4, forgotPasswordViewModel);
        this.presenter = forgotPasswordViewModel;
        // Every read and write of dirtyFlags holds this object's lock, because change
        // notifications can arrive on other threads.
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }



    /**
     * Applies the bits collected since the last bind. Example: typing in entityInput sets
     * emailLiveData, onFieldChange sets bit 1, and here flags is 1. 1 & 63 is nonzero, 1 & 48 is
     * zero, 1 & 49 is nonzero, so only emailText is read and only entityInput's text is set; the
     * radio listener and the other inputs are left alone.
     */
    @Override
    public void executeBindings() {
        long flags;
        String passwordText;
        String otpText;
        String emailText;
        String confirmPasswordText;
        ContactTypeListener contactTypeListener;
        // Snapshot and clear happen under one lock, so a change arriving during the bind sets a
        // bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ForgotPasswordViewModel forgotPasswordViewModel = this.presenter;
        if ((flags & 63) != 0) {
            if ((flags & 48) != 0 && forgotPasswordViewModel != null) {
                ContactTypeListener listener = this.contactTypeListener;
                if (listener == null) {
                    listener = new ContactTypeListener();
                    this.contactTypeListener = listener;
                }
                listener.viewModel = forgotPasswordViewModel;
                // All four texts start as null so a missing presenter or field clears its input.
                otpText = null;
                emailText = otpText;
                confirmPasswordText = emailText;

                contactTypeListener = listener;
                passwordText = confirmPasswordText;
            } else {
                otpText = null;
                emailText = otpText;
                confirmPasswordText = emailText;
                contactTypeListener = null;
                passwordText = confirmPasswordText;
            }
            if ((flags & 49) != 0) {
                ObservableField<String> observableField = forgotPasswordViewModel != null ? forgotPasswordViewModel.emailLiveData:null;
                // Re-registers field 0 against the current presenter's field; passing null drops
                // the old registration, so a replaced presenter's field stops marking this binding
                // dirty.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    emailText = observableField.get();
                }
            }
            if ((flags & 50) != 0) {
                ObservableField<String> observableField = forgotPasswordViewModel != null ? forgotPasswordViewModel.confirmPasswordLiveData:null;
                updateRegistration(1, observableField);
                if (observableField != null) {
                    confirmPasswordText = observableField.get();
                }
            }
            if ((flags & 52) != 0) {
                ObservableField<String> observableField = forgotPasswordViewModel != null ? forgotPasswordViewModel.otpLiveData:null;
                updateRegistration(2, observableField);
                if (observableField != null) {
                    otpText = observableField.get();
                }
            }
            if ((flags & 56) != 0) {
                ObservableField<String> observableField = forgotPasswordViewModel != null ? forgotPasswordViewModel.passwordLiveData:null;
                updateRegistration(3, observableField);
                if (observableField != null) {
                    passwordText = observableField.get();
                }
            }
        } else {
            passwordText = null;
            otpText = null;
            emailText = null;
            confirmPasswordText = emailText;
            contactTypeListener = null;

        }
        // Click listeners and text watchers read presenter only when they fire, so they are
        // attached once per full rebind and not again on a presenter change.
        if ((flags & 32) != 0) {
            this.saveButton.setOnClickListener(this.resetPasswordClickListener);
            this.cancelButton.setOnClickListener(this.verifyOtpClickListener);
            this.deleteButton.setOnClickListener(this.sendOtpClickListener);
            this.clearButton.setOnClickListener(this.resendOtpClickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.nameListener);
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, this.reNewPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.entityInput, null, null, null, this.entityListener);
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, null, null, this.otpListener);
        }
        // nameInput shows otpLiveData and otpInput shows passwordLiveData, matching the inverse
        // listeners above.
        if ((flags & 52) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, otpText);
        }
        if ((flags & 50) != 0) {
            TextViewBindingAdapter.setText(this.numberInput, confirmPasswordText);
        }
        if ((flags & 49) != 0) {
            TextViewBindingAdapter.setText(this.entityInput, emailText);
        }
        if ((flags & 56) != 0) {
            TextViewBindingAdapter.setText(this.otpInput, passwordText);
        }
        // With a null presenter contactTypeListener is null here, which removes the group's
        // listener.
        if ((flags & 48) != 0) {
            RadioGroupBindingAdapter.setListeners(this.typeGroup, contactTypeListener, null);
        }
    }

    /**
     * Requests a full rebind by setting only bit 32. Since every mask includes 32, all parts of
     * executeBindings() run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Reports true from any change or invalidation until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Dispatches change events by local field id, as registered through updateRegistration() in executeBindings() and
     * setPresenter. It returns true only for fieldId 0; any other field id leaves the flags
     * unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmailLiveData((ObservableField) object, fieldId);
            case 1:
                return onChangeConfirmPasswordLiveData((ObservableField) object, fieldId);
            case 2:
                return onChangeOtpLiveData((ObservableField) object, fieldId);
            case 3:
                return onChangePasswordLiveData((ObservableField) object, fieldId);
            case 4:
                return onChangePresenter((ForgotPasswordViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the whole-object change id; property-specific notifications from the presenter
     * return false and set no bit.
     */
    private boolean onChangePresenter(ForgotPasswordViewModel forgotPasswordViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 8 refreshes otpInput from passwordLiveData.
     */
    private boolean onChangePasswordLiveData(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 4 refreshes nameInput from otpLiveData.
     */
    private boolean onChangeOtpLiveData(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 2 refreshes numberInput from confirmPasswordLiveData.
     */
    private boolean onChangeConfirmPasswordLiveData(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 1 refreshes entityInput from emailLiveData; ContactTypeListener's reset of the field
     * arrives here too.
     */
    private boolean onChangeEmailLiveData(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    static {
        // rbEmail and rbMobile, placed here at slots 13 and 12, are also the ids
        // ContactTypeListener compares checkedId against.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.llRoot, 10);
        viewIndexMap.put(R.id.llMobileEmailInput, 11);
        viewIndexMap.put(R.id.rbMobile, 12);
        viewIndexMap.put(R.id.rbEmail, 13);
        viewIndexMap.put(R.id.tilInput, 14);
        viewIndexMap.put(R.id.llConfirmOtp, 15);
        viewIndexMap.put(R.id.tilOtp, 16);
        viewIndexMap.put(R.id.llNewPassword, 17);
        viewIndexMap.put(R.id.tilNewPassword, 18);
        viewIndexMap.put(R.id.tilReNewPassword, 19);
        viewIndexMap.put(R.id.llProgressBar, 20);
        viewIndexMap.put(R.id.progressBarLoadingRecite, 21);
    }
}

/*
 * Binds a two-field password dialog to a SetDriverPasswordDialogPresenter. The presenter's
 * password, confirmPassword, both error fields and loader are observed, and executeBindings()
 * copies them into the two edit texts, the two input layouts, the progress bar and the content
 * layout. Each observed object sits in a numbered slot, and a change in slot n sets bit 1 << n in
 * dirtyFlags; bit 0x40 marks a full bind, and each view write runs only when its mask meets a set
 * bit. Text typed into the edit texts flows back into the presenter through the two inverse
 * listeners. Clicks reach onItemClick() through ClickPositionListener: position 2 validates the
 * fields and sends the password request, and position 1 dismisses the dialog. Until setPresenter()
 * is called, clicks do nothing and the bound text and errors are null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.SetDriverPasswordModel;

import app.util.time.AppUtils;
import app.api.callbacks.DriverApiClient;
import app.api.callbacks.DriverPasswordCallback;
import app.export.StringUtils;
import app.driver.ui.SetDriverPasswordFragment;
import app.driver.list.PasswordSetCallback;
import app.driver.list.SetDriverPasswordDialogPresenter;
import app.ui.click.ClickPositionListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

/**
 * The button, the two TextInputLayout views and the presenter field used throughout belong to
 * InputDialogBinding; this class adds its own views and the dirty-bit bookkeeping for six
 * observable slots plus the full-bind bit 0x40.
 */
public class SetDriverPasswordBinding extends InputDialogBinding implements ClickPositionListener.ItemClickCallback {

    public final android.widget.RelativeLayout mboundView0;
    public final CustomEditText passwordEditText;
    public final CustomEditText confirmPasswordEditText;
    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final Button submitButton;
    /**
     * mCallback31 reports position 1 and is attached to submitButton; mCallback32 reports position
     * 2 and is attached to button, so the validating click comes from button, not from
     * submitButton.
     */
    public final View.OnClickListener mCallback31;
    public final View.OnClickListener mCallback32;
    /**
     * Maps the inflated layout into a nine-entry array, indices 0 to 8, with no included layouts
     * and no id-only views, then hands it to the private constructor.
     */
    public SetDriverPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    // the views are mapped once and then handed over
    private SetDriverPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, 0 to 5, matching the cases in onFieldChange();
        // the array indices chosen here fix which inflated view becomes each superclass field.
        super(bindingComponent, root, 6
                , (Button) bindings[8]
                , (TextInputLayout) bindings[1]
                , (TextInputLayout) bindings[3]
        );
        // Each bound view's tag is cleared once the view has been picked up from the array, so the
        // layout's binding tags are not left on the views.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEditText = (CustomEditText) bindings[2];
        this.passwordEditText.setTag(null);
        this.confirmPasswordEditText = (CustomEditText) bindings[4];
        this.confirmPasswordEditText.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        this.inputLayoutOne.setTag(null);
        this.inputLayoutTwo.setTag(null);
        // Tagging the root with this binding lets the data binding utilities return this instance
        // for the root view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback32 = new ClickPositionListener(this, 2);
        mCallback31 = new ClickPositionListener(this, 1);
        // Sets only bit 0x40, which every mask in executeBindings() contains, so the first pass
        // writes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setPresenter(SetDriverPasswordDialogPresenter Presenter) {
        // Slot 4 watches the presenter itself; onChangePresenter() maps a whole-object change on
        // it to bit 0x10.
        updateRegistration(4, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is part of every view mask, so swapping the presenter rereads and
            // re-registers all five of its observables on the next pass.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        // Schedules executeBindings() rather than running it here.
        requestRebind();
    }
    @Override
    public final void onItemClick(int position, View view) {
        switch(position) {
            // Position 2 checks the password first, then the confirmation only if the password has
            // text, then that the two match; each failed check puts its message in the matching
            // error field, and only a full pass sends the request.
            case 2: {
                SetDriverPasswordDialogPresenter presenter = this.presenter;
                // var(presenter)!=null
                if (presenter != null) {
                    boolean passwordEntered;
                    if (StringUtils.hasText(presenter.password.get())) {
                        presenter.passwordError.set(null);
                        passwordEntered = true;
                    } else {
                        // An empty password stops here; the confirmation is not checked, so
                        // confirmPasswordError keeps whatever it held from an earlier click.
                        presenter.passwordError.set(presenter.getContext().getString(R.string.error_enter_password));
                        passwordEntered = false;
                    }
                    boolean valid = false;
                    if (passwordEntered) {
                        boolean confirmationEntered;
                        if (StringUtils.hasText(presenter.confirmPassword.get())) {
                            presenter.confirmPasswordError.set(null);
                            confirmationEntered = true;
                        } else {
                            presenter.confirmPasswordError.set(presenter.getContext().getString(R.string.error_reenter_password));
                            confirmationEntered = false;
                        }
                        if (confirmationEntered) {
                            // Example: "abc" and "abd" both have text, so both errors are cleared
                            // first and confirmPasswordError is then set to the mismatch message;
                            // "abc" and "abc" set valid instead.
                            if (presenter.password.get().equals(presenter.confirmPassword.get())) {
                                valid = true;
                            } else {
                                presenter.confirmPasswordError.set(presenter.getContext().getString(R.string.error_enter_same_passwords));
                            }
                        }
                    }
                    if (valid) {
                        // Raising the loader goes through slot 0, so the next pass disables both
                        // edit texts, hides contentLayout and shows the progress bar while the
                        // request is pending.
                        presenter.loader.set(true);
                        SetDriverPasswordModel model = new SetDriverPasswordModel();
                        // presenter.view must be a SetDriverPasswordFragment here or the cast
                        // throws; its driverId is copied into the request.
                        model.setDriverId(((SetDriverPasswordFragment) presenter.view).driverId);
                        model.setDriverType(6);
                        model.setRequestedBy(presenter.currentUser.getUserType());
                        model.setRequestedById(presenter.currentUser.getUserId());
                        model.setPassword(presenter.password.get());
                        // The request is queued on the driverUtilityApi of
                        // presenter.userRepository, and its outcome goes to a
                        // DriverPasswordCallback wrapping a PasswordSetCallback built on the
                        // presenter; any reset of the loader happens outside this method.
                        DriverApiClient apiClient = presenter.userRepository;
                        PasswordSetCallback callback = new PasswordSetCallback(presenter);
                        apiClient.driverUtilityApi.setDriverPassword(model).enqueue(new DriverPasswordCallback(apiClient, callback));
                    }
                }
                break;
            }
            // Position 1 only closes the dialog; presenter.view must be a DialogFragment for the
            // cast to succeed.
            case 1: {
                SetDriverPasswordDialogPresenter presenter = this.presenter;
                // var(presenter)!=null
                if (presenter != null) {
                    ((DialogFragment) presenter.view).dismiss();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // presenter
        SetDriverPasswordDialogPresenter presenter = this.presenter;
        boolean editEnabled = false;
        int progressVisibility;
        // presenter.confirmPasswordError.getVal()
        java.lang.String presenterConfirmPasswordErrorVal;
        // presenter.password.getVal()
        java.lang.String presenterPasswordVal;
        // presenter.passwordError.getVal()
        java.lang.String presenterPasswordErrorVal;
        // presenter.confirmPassword.getVal()
        java.lang.String presenterConfirmPasswordVal;
        int contentVisibility;
        // 0x7f covers the six slot bits and 0x40; when none of them is set, no presenter value is
        // read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Loader block, run on a loader change (0x1), a new presenter (0x10) or a full bind
            // (0x40); a missing presenter or loader counts as false.
            if ((dirtyFlags & 0x51L) != 0L) {
                    // presenter.loader
                    ObservableBoolean presenterLoader = null;
                    if (presenter != null) {
                        // read presenter.loader
                        presenterLoader = presenter.loader;
                    }
                    // Registering even a null field replaces whatever slot 0 watched before, so an
                    // old presenter's loader stops marking this binding dirty.
                    updateRegistration(0, presenterLoader);
                    boolean presenterLoaderA = false;
                    if (presenterLoader != null) {
                        presenterLoaderA = presenterLoader.get();
                    }
                // These bits are set on the local copy only; nothing after this in executeBindings() reads them.
                if((dirtyFlags & 0x51L) != 0L) {
                    if(presenterLoaderA) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // Example: loader true gives editEnabled false, contentVisibility GONE and
                    // progressVisibility VISIBLE; loader false, or no presenter, gives the
                    // reverse.
                    editEnabled = !presenterLoaderA;
                    contentVisibility = ((presenterLoaderA) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    progressVisibility = ((presenterLoaderA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                progressVisibility = View.VISIBLE;
                contentVisibility = View.VISIBLE;
            }
            // Confirmation error text, slot 1, read on bit 0x2, 0x10 or 0x40; a null presenter or
            // field leaves the value null.
            if ((dirtyFlags & 0x52L) != 0L) {
                    // presenter.confirmPasswordError
                    ObservableField presenterConfirmPasswordError = null;
                    if (presenter != null) {
                        // read presenter.confirmPasswordError
                        presenterConfirmPasswordError = presenter.confirmPasswordError;
                    }
                    updateRegistration(1, presenterConfirmPasswordError);
                    presenterConfirmPasswordErrorVal = null;
                    if (presenterConfirmPasswordError != null) {
                        presenterConfirmPasswordErrorVal = (java.lang.String) presenterConfirmPasswordError.get();
                    }
            } else {
                presenterConfirmPasswordErrorVal = null;
            }
            // Confirmation text, slot 2 and bit 0x4, read the same way.
            if ((dirtyFlags & 0x54L) != 0L) {
                    // presenter.confirmPassword
                    ObservableField presenterConfirmPassword = null;
                    if (presenter != null) {
                        // read presenter.confirmPassword
                        presenterConfirmPassword = presenter.confirmPassword;
                    }
                    updateRegistration(2, presenterConfirmPassword);
                    presenterConfirmPasswordVal = null;
                    if (presenterConfirmPassword != null) {
                        presenterConfirmPasswordVal = (java.lang.String) presenterConfirmPassword.get();
                    }
            } else {
                presenterConfirmPasswordVal = null;
            }
            // Password error text, slot 3 and bit 0x8.
            if ((dirtyFlags & 0x58L) != 0L) {
                    // presenter.passwordError
                    ObservableField presenterPasswordError = null;
                    if (presenter != null) {
                        // read presenter.passwordError
                        presenterPasswordError = presenter.passwordError;
                    }
                    updateRegistration(3, presenterPasswordError);
                    presenterPasswordErrorVal = null;
                    if (presenterPasswordError != null) {
                        presenterPasswordErrorVal = (java.lang.String) presenterPasswordError.get();
                    }
            } else {
                presenterPasswordErrorVal = null;
            }
            // Password text sits in slot 5, so its bit is 0x20 and its mask 0x70.
            if ((dirtyFlags & 0x70L) != 0L) {
                    // presenter.password
                    ObservableField presenterPassword = null;
                    if (presenter != null) {
                        // read presenter.password
                        presenterPassword = presenter.password;
                    }
                    updateRegistration(5, presenterPassword);
                    presenterPasswordVal = null;
                    if (presenterPassword != null) {
                        // read presenter.password.getVal()
                        presenterPasswordVal = (java.lang.String) presenterPassword.get();
                    }
            } else {
                presenterPasswordVal = null;
            }
        } else {
            // Reached only when no bit in 0x7f is set; these values only satisfy definite
            // assignment and are never written, since every view write below is gated by a mask
            // inside 0x7f.
            presenterPasswordVal = null;
            progressVisibility = View.VISIBLE;
            presenterConfirmPasswordErrorVal = null;
            contentVisibility = View.VISIBLE;
            presenterConfirmPasswordVal = null;
            presenterPasswordErrorVal = null;
        }
        // Text listeners are attached only on a full bind from invalidateAll(), so they persist across later
        // passes.
        if ((dirtyFlags & 0x40L) != 0L) {
            // Clicks on button arrive at onItemClick() as position 2 (validate and send); clicks
            // on submitButton, set below, arrive as position 1 (dismiss).
            this.button.setOnClickListener(mCallback32);
            // The inverse listener is passed as the after-text-changed hook, so each edit pushes
            // the current text into presenter.password or presenter.confirmPassword.
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, null, null, null, confirmPasswordListener);
            this.submitButton.setOnClickListener(mCallback31);
        }
        // The enabled state and both visibilities depend only on the loader and always change
        // together.
        if ((dirtyFlags & 0x51L) != 0L) {
            this.passwordEditText.setEnabled(editEnabled);
            this.confirmPasswordEditText.setEnabled(editEnabled);
            this.progressBar.setVisibility(progressVisibility);
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // Typing writes presenter.password, which sets bit 0x20 and brings the same string
            // back here; TextViewBindingAdapter.setText leaves the view alone when the text is
            // unchanged, which keeps this round trip from looping.
            TextViewBindingAdapter.setText(this.passwordEditText, presenterPasswordVal);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordEditText, presenterConfirmPasswordVal);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            // Password errors go to the first input layout and confirmation errors to the second,
            // both through AppUtils.setError.
            AppUtils.setError(this.inputLayoutOne, presenterPasswordErrorVal);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            AppUtils.setError(this.inputLayoutTwo, presenterConfirmPasswordErrorVal);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterLoader((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterConfirmPasswordError((ObservableField) object, fieldId);
            case 2 :
                return onChangePresenterConfirmPassword((ObservableField) object, fieldId);
            case 3 :
                return onChangePresenterPasswordError((ObservableField) object, fieldId);
            case 4 :
                return onChangePresenter((SetDriverPasswordDialogPresenter) object, fieldId);
            case 5 :
                return onChangePresenterPassword((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableBoolean reports on set(), marks the loader dirty; any
     * other id returns false.
     */
    private boolean onChangePresenterLoader(ObservableBoolean PresenterLoader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterConfirmPasswordError(ObservableField PresenterConfirmPasswordError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterConfirmPassword(ObservableField PresenterConfirmPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterPasswordError(ObservableField PresenterPasswordError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A whole-object change reported by the presenter sets 0x10, so every field is reread on the
     * next pass.
     */
    private boolean onChangePresenter(SetDriverPasswordDialogPresenter Presenter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterPassword(ObservableField PresenterPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Reads the edit text as a string and stores it in presenter.password; with no presenter or no
     * password field the text stays only in the view.
     */
    public InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.password.getVal()
            java.lang.String passwordText = TextViewBindingAdapter.getTextString(passwordEditText);
            // presenter
            SetDriverPasswordDialogPresenter presenter = SetDriverPasswordBinding.this.presenter;

            if (presenter != null) {
                // presenter.password
                ObservableField<java.lang.String> presenterPassword = presenter.password;
                if (presenterPassword != null) {
                    presenterPassword.set(passwordText);
                }
            }
        }
    };
    /**
     * Mirror of passwordListener for confirmPasswordEditText and presenter.confirmPassword.
     */
    public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.confirmPassword.getVal()
            java.lang.String confirmPasswordText = TextViewBindingAdapter.getTextString(confirmPasswordEditText);
            // presenter
            SetDriverPasswordDialogPresenter presenter = SetDriverPasswordBinding.this.presenter;

            if (presenter != null) {
                // presenter.confirmPassword
                ObservableField<java.lang.String> presenterConfirmPassword = presenter.confirmPassword;
                if (presenterConfirmPassword != null) {
                    presenterConfirmPassword.set(confirmPasswordText);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

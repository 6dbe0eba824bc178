/*
 * Backs a change-mobile dialog by keeping two text inputs in two-way sync with the presenter's
 * mobile and mobilePin observable fields, and by wiring four buttons to presenter actions. The
 * setter and the field-change callbacks OR bits into dirtyFlags and request a rebind.
 * executeBindings takes those bits, re-registers the fields that may have been swapped and copies
 * their values into the inputs; on a full invalidate it also installs the click and text-change
 * listeners. Text the user types flows back through the inverse listeners. The click handlers then
 * read the fields to validate input, request an OTP or submit the verification request.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;

import app.account.change.ChangeMobileCallback;
import app.account.change.ChangeMobileViewModel;
import app.account.ui.ChangeMobileDialog;
import app.api.callbacks.ChangeMobileBooleanCallback;
import app.api.callbacks.UserAddressService;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;

import java.util.HashMap;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MobileOtpBinding extends ButtonPanelBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Runs on each text change of the mobile input and stores the text in presenter.mobile, so the
     * click handlers read what the user typed. With no presenter or no field, the text is dropped.
     */
    public InverseBindingListener mobileTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mobileNoInput text into presenter.mobile
            String mobileNoInputRawValue = TextViewBindingAdapter.getTextString(MobileOtpBinding.this.mobileNoInput);
            ChangeMobileViewModel presenter = MobileOtpBinding.this.presenter;
            if (presenter != null) {
                ObservableField<String> presenterMobile = presenter.mobile;
                if (presenterMobile != null) {
                    presenterMobile.set(mobileNoInputRawValue);
                }
            }
        }
    };
    /**
     * Works like the mobile listener, but for the OTP input and presenter.mobilePin.
     */
    public InverseBindingListener otpTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of otpInput text into presenter.mobilePin
            String otpInputRawValue = TextViewBindingAdapter.getTextString(MobileOtpBinding.this.otpInput);
            ChangeMobileViewModel presenter = MobileOtpBinding.this.presenter;
            if (presenter != null) {
                ObservableField<String> presenterMobilePin = presenter.mobilePin;
                if (presenterMobilePin != null) {
                    presenterMobilePin.set(otpInputRawValue);
                }
            }
        }
    };

    /**
     * Slots 7 to 10 hold views that have ids but no bindings; slots 0 to 6 hold the tagged root,
     * the inputs and the buttons.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tilMobileNo, 7);
        viewIndexes.put(R.id.tilOtp, 8);
        viewIndexes.put(R.id.llControls, 9);
        viewIndexes.put(R.id.progressBar, 10);
    }

    public final RelativeLayout rootLayout;
    public final TextInputEditText mobileNoInput;
    public final TextInputEditText otpInput;

    /**
     * Bit 0x1 marks a change of presenter.mobile, 0x2 a change of presenter.mobilePin, 0x4 a
     * change of the presenter and 0x8 a full invalidate.
     */
    public long dirtyFlags = -1L;

    public final View.OnClickListener otpSubmitClickListener;
    public final View.OnClickListener sendOtpClickListener;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener changeMobileClickListener;

    public MobileOtpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexes));
    }

    private MobileOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the four buttons, the controls row, the progress bar and the two
        // input layouts by slot index, in its own parameter order.
        super(bindingComponent, root, 3, (Button) bindings[6]
                , (Button) bindings[5], (Button) bindings[3], (Button) bindings[4], (LinearLayout) bindings[9]
                , (ProgressBar) bindings[10], (TextInputLayout) bindings[7], (TextInputLayout) bindings[8]);
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.deleteButton.setTag(null);
        this.retryButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileNoInput = (TextInputEditText) bindings[1];
        this.mobileNoInput.setTag(null);
        this.otpInput = (TextInputEditText) bindings[2];
        this.otpInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        otpSubmitClickListener = new ClickPositionListener(this, 2);
        sendOtpClickListener = new ClickPositionListener(this, 1);
        cancelClickListener = new ClickPositionListener(this, 4);
        changeMobileClickListener = new ClickPositionListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterMobile((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePresenterMobilePin((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePresenter((ChangeMobileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterMobile(ObservableField<String> PresenterMobile, int fieldId) {
        // Only field id 0 counts as a change; for an ObservableField, that is the notification
        // sent by set.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterMobilePin(ObservableField<String> PresenterMobilePin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(ChangeMobileViewModel Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String presenterMobile = null;
        ChangeMobileViewModel presenter = this.presenter;
        String presenterMobilePin = null;
        ObservableField<String> presenterMobilePinGetObservable = null;
        ObservableField<String> presenterMobileGetObservable = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0xd combines the mobile, presenter and invalidate bits (0x1|0x4|0x8), so the mobile text
        // is reread when its field fires, the presenter is replaced or everything is invalidated.
        // 0xe does the same for the pin, using 0x2 in place of 0x1.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (presenter != null) {
                            // read presenter.mobile
                            presenterMobileGetObservable = presenter.mobile;
                        }
                        // Registering before reading means later set calls on this field reach
                        // onFieldChange case 0. Passing null when there is no presenter or field
                        // drops the earlier registration.
                        updateRegistration(0, presenterMobileGetObservable);

                        if (presenterMobileGetObservable != null) {
                            // read presenter.mobile.get()
                            presenterMobile = presenterMobileGetObservable.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (presenter != null) {
                            // read presenter.mobilePin
                            presenterMobilePinGetObservable = presenter.mobilePin;
                        }
                        updateRegistration(1, presenterMobilePinGetObservable);

                        if (presenterMobilePinGetObservable != null) {
                            // read presenter.mobilePin.get()
                            presenterMobilePin = presenterMobilePinGetObservable.get();
                        }
                }
        }
        // Bit 0x8 comes only from invalidateAll, so listeners and text watchers are installed on
        // the first pass and again only after a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
            this.saveButton.setOnClickListener(changeMobileClickListener);
            this.deleteButton.setOnClickListener(sendOtpClickListener);
            this.retryButton.setOnClickListener(otpSubmitClickListener);
            // The three plain callback slots are left empty and only the inverse listener is
            // passed, so each text change in the input is written back to the presenter field.
            TextViewBindingAdapter.setTextWatcher(this.mobileNoInput, null, null, null
                    , mobileTextListener);
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, null, null
                    , otpTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText returns without touching the view when its text
            // already matches. A value the user just typed, which the inverse listener stored, is
            // therefore not written into the view again.
            TextViewBindingAdapter.setText(this.mobileNoInput, presenterMobile);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.otpInput, presenterMobilePin);
        }
    }

    @Override
    public void setPresenter(ChangeMobileViewModel Presenter) {
        // Registering under local id 2 routes presenter notifications to onFieldChange case 2. Bit
        // 0x4 then makes executeBindings reread and re-register both fields from the new
        // presenter.
        updateRegistration(2, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Dispatches on the id each ClickPositionListener was built with. Every case does nothing
     * while no presenter is set, and cases 1 and 2 require presenter.view to be a
     * ChangeMobileDialog.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // presenter
        ChangeMobileViewModel mPresenter;

        switch(sourceId) {
            case 1: {
                mPresenter = presenter;
                if (mPresenter != null) {
                    boolean presenterUtilsGetMobile;
                    // If StringUtils.isValidMobile accepts the number, the title layout's error is
                    // cleared and sendOtp(true, false) is called. If it rejects the number,
                    // enter_valid_mobile_no is shown on that layout and nothing is sent.
                    if (StringUtils.isValidMobile(mPresenter.mobile.get())) {
                        ChangeMobileDialog mPresenterView = (ChangeMobileDialog) mPresenter.view;
                        mPresenterView.binding.titleLayout.setErrorEnabled(false);
                        mPresenterView.binding.titleLayout.setError(null);
                        presenterUtilsGetMobile = true;
                    } else {
                        String mPresenterGetContextGetStringRApp = mPresenter.getContext().getString(R.string.enter_valid_mobile_no);
                        ChangeMobileDialog mPresenterView = (ChangeMobileDialog) mPresenter.view;
                        mPresenterView.binding.titleLayout.setError(mPresenterGetContextGetStringRApp);
                        mPresenterView.binding.titleLayout.setErrorEnabled(true);
                        presenterUtilsGetMobile = false;
                    }
                    if (presenterUtilsGetMobile) {
                        mPresenter.sendOtp(true, false);
                    }
                }
                break;
            }
            case 2: {
                mPresenter = presenter;
                if (mPresenter != null) {
                    boolean presenterAppMobilePinAppUtils = false;
                    // An empty pin shows error_enter_otp on the description layout and sends
                    // nothing. A non-empty pin clears that error and goes on to the request.
                    if (StringUtils.isNotEmpty(mPresenter.mobilePin.get())) {
                        ChangeMobileDialog mPresenterView = (ChangeMobileDialog) mPresenter.view;
                        mPresenterView.binding.descriptionLayout.setErrorEnabled(false);
                        mPresenterView.binding.descriptionLayout.setError(null);
                        presenterAppMobilePinAppUtils = true;
                    } else {
                        String mPresenterGetContextGetStringRApp = mPresenter.getContext().getString(R.string.error_enter_otp);
                        ChangeMobileDialog mPresenterView = (ChangeMobileDialog) mPresenter.view;
                        mPresenterView.binding.descriptionLayout.setError(mPresenterGetContextGetStringRApp);
                        mPresenterView.binding.descriptionLayout.setErrorEnabled(true);
                    }
                    if (presenterAppMobilePinAppUtils) {
                        // The progress indicator is shown before the request is built and queued.
                        mPresenter.view.showProgressIndicator();
                        UserAddressService mPresenterUserAddressService = mPresenter.settingsApi;
                        String mPresenterUserSessionUserId = mPresenter.user.getUserId();
                        String mPresenterUserSessionUserType = mPresenter.user.getUserType();
                        String presenterMobileGetObservable1 = mPresenter.mobile.get();
                        String presenterMobilePinGetObservable1 = mPresenter.mobilePin.get();
                        ChangeMobileCallback presenterNewChangeMobileCallbackPresenter = new ChangeMobileCallback(mPresenter);
                        HashMap map = new HashMap();
                        // The current user's id and type fill both the subject keys and the
                        // requester keys, so the request always names the same user in both roles.
                        map.put("userId", mPresenterUserSessionUserId);
                        map.put("requestedById", mPresenterUserSessionUserId);
                        map.put("userType", mPresenterUserSessionUserType);
                        map.put("requestedBy", mPresenterUserSessionUserType);
                        map.put("mobile", presenterMobileGetObservable1);
                        map.put("mobilePin", presenterMobilePinGetObservable1);
                        // The call is queued on the settings API with a
                        // ChangeMobileBooleanCallback, which is given the service and a
                        // ChangeMobileCallback built on this presenter.
                        mPresenterUserAddressService.settingsApi.verifyOtpForChangeMobileNumber(map)
                                .enqueue(new ChangeMobileBooleanCallback(mPresenterUserAddressService, presenterNewChangeMobileCallbackPresenter));
                    }
                }
                break;
            }
            case 3: {
                mPresenter = presenter;
                if (mPresenter != null) {
                    // The argument pair is the reverse of case 1's (true, false); what the flags
                    // select is decided inside sendOtp.
                    mPresenter.sendOtp(false, true);
                }
                break;
            }
            case 4: {
                mPresenter = presenter;
                // Closing casts presenter.view to DialogFragment, so the view must be one.
                if (mPresenter != null) {
                    ((DialogFragment) mPresenter.view).dismiss();
                }
                break;
            }
        }
    }

}

/*
 * Binds an OTP entry dialog's views to a ReadOtpPresenter, keeping the input text, the field error
 * and a container's visibility in step with the presenter's observable fields. Observable changes
 * arrive through onFieldChange, which only sets bits in dirtyFlags. executeBindings later takes
 * and clears those bits, then updates only the views whose masks match. Clicks come back through
 * onItemClick with a numeric id that selects a resend request, a dismissal or code verification,
 * and typed text flows the other way through otpTextWatcher into messageData. Every click and
 * typing path returns early while the presenter is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;

import app.util.time.AppUtils;
import app.api.callbacks.AccountService;
import app.api.callbacks.ResendOtpResponseForwarder;
import app.api.callbacks.ResendOtpErrorForwarder;
import app.about.otp.OtpFragment;
import app.presenter.home.OtpResendCallback;
import app.presenter.home.ReadOtpPresenter;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OtpVerifyBinding extends ConfirmDialogBinding implements ClickPositionListener.ItemClickCallback {
    public final FrameLayout rootLayout;
    public final LinearLayout containerLayout;
    public final View.OnClickListener resendClickListener;
    public final View.OnClickListener verifyClickListener;
    public final View.OnClickListener cancelClickListener;
    // Bits 1, 2, 4 and 8 mark changed observables; 16 forces a full rebind.
    public long dirtyFlags = -1;

    /**
     * mapBindings gathers the seven views of the layout into an array indexed 0 to 6, which the
     * private constructor unpacks.
     */
    public OtpVerifyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private OtpVerifyBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        // Indices 1 to 5 fill the parent's input layout, edit text, text view and two buttons; 4
        // is the number of observables this binding can register.
        super(bindingComponent, root, 4, (Button) mapBindings[4], (Button) mapBindings[5], (TextView) mapBindings[3], (TextInputEditText) mapBindings[2], (TextInputLayout) mapBindings[1]);
        this.resendButton.setTag(null);
        this.verifyButton.setTag(null);
        this.cancelText.setTag(null);
        this.rootLayout = (FrameLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) mapBindings[6];
        this.containerLayout.setTag(null);
        this.otpInput.setTag(null);
        this.otpLayout.setTag(null);
        // Storing the binding on the root under the dataBinding key lets it be looked up again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Each listener forwards its clicks to onItemClick with the id given here, so these ids
        // must match the switch cases there.
        this.resendClickListener = new ClickPositionListener(this, 2);
        this.verifyClickListener = new ClickPositionListener(this, 3);
        this.cancelClickListener = new ClickPositionListener(this, 1);
        // Called last so every field, the listeners included, is assigned before the first rebind
        // runs with bit 16 set.
        invalidateAll();
    }

    @Override
    public void setPresenter(ReadOtpPresenter readOtpPresenter) {
        // Registering at local id 2 makes changes reported by the presenter itself arrive in
        // onFieldChange as case 2.
        updateRegistration(2, readOtpPresenter);
        this.presenter = readOtpPresenter;
        synchronized (this) {
            // Bit 4 falls inside masks 21, 22 and 28, so a new presenter refreshes the error, the
            // text and the container visibility together.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        int i2 = 0;
        final String str;
        boolean z;
        OtpFragment otpFragment;
        // Id 1 sends a resend request, id 2 dismisses the fragment, and id 3 validates and submits
        // the code; with a null presenter each id does nothing.
        switch (i) {
            case 1:
                ReadOtpPresenter readOtpPresenter = this.presenter;
                if (readOtpPresenter != null) {
                    // Setting isLoading first raises bit 8 through its registration, so the
                    // container is redrawn before the request returns.
                    readOtpPresenter.isLoading.set(true);
                    AccountService accountService = readOtpPresenter.otpViewModel;
                    final OtpResendCallback otpResendCallback = new OtpResendCallback(readOtpPresenter);
                    // The request runs on the io scheduler and its result or error is delivered on
                    // the main thread, where the forwarders pass it to a callback built from the
                    // same presenter.
                    Disposable subscribeWith = accountService.accountApi.resendOtp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResendOtpResponseForwarder(accountService, otpResendCallback), new ResendOtpErrorForwarder(accountService, otpResendCallback));
                    // Keeping the subscription in the presenter's disposables ties its lifetime to
                    // that collection.
                    readOtpPresenter.disposables.add(subscribeWith);
                    return;
                }
                return;
            case 2:
                readOtpPresenter = this.presenter;
                if (!(readOtpPresenter == null)) {
                    i2 = 1;
                    if (i2 != 0) {
                        otpFragment = (OtpFragment) readOtpPresenter.view;
                        otpFragment.dismiss();
                    }
                    return;
                }
                return;
            case 3:
                readOtpPresenter = this.presenter;
                z = !(readOtpPresenter == null);
                if (z) {
                    str = readOtpPresenter.messageData.get();
                    // A code passes only when it is non-empty and exactly 6 characters long:
                    // "123456" clears the error and is handed to the host, while "12345" sets the
                    // error_enter_otp message and leaves the dialog open.
                    boolean z2 = StringUtils.isNotEmpty(str) && str.length() == 6;
                    z = z2;
                    if (z) {
                        readOtpPresenter.validationData.set(null);
                    } else {
                        readOtpPresenter.validationData.set(readOtpPresenter.getContext().getString(R.string.error_enter_otp));
                    }
                    if (z) {
                        otpFragment = (OtpFragment) readOtpPresenter.view;
                        otpFragment.host.onCodeReceived(otpFragment.presenter.messageData.get());
                        otpFragment.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int a;
        long j;
        synchronized (this) {
            // Taking the bits and zeroing them under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ObservableField<String> observableField = null;
        ReadOtpPresenter readOtpPresenter = this.presenter;

        String str = null;
        String str2;
        String str3 = null;
        // Mask 31 covers all five bits; each mask below is 16 plus presenter bit 4 plus one field
        // bit. A messageData change alone sets bit 2, so j is 2 and only the 22 branch runs.
        if ((j & 31) != 0) {
            if ((j & 21) != 0) {
                if (readOtpPresenter != null) {
                    observableField = readOtpPresenter.validationData;
                }
                // Re-registering on every pass moves the listener onto the current presenter's
                // field, or drops it when the presenter is null.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str = observableField.get();
                }
                str3 = str;
            }
            if ((j & 22) != 0) {
                ObservableField<String> observableField2 = null;
                if (readOtpPresenter != null) {
                    observableField2 = readOtpPresenter.messageData;
                }
                updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    str2 = observableField2.get();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            if ((j & 28) != 0) {
                ObservableBoolean observableBoolean = null;
                if (readOtpPresenter != null) {
                    observableBoolean = readOtpPresenter.isLoading;
                }
                updateRegistration(3, observableBoolean);

                boolean a2 = observableBoolean != null ? observableBoolean.get() : false;
                if ((j & 28) != 0) {
                    j = a2 ? j | 64 : j | 32;
                }
                // The container is shown only while
                // loading is true. A missing presenter counts as not loading.
                a = !a2 ? View.GONE : View.VISIBLE;
            } else {
                // This default is never applied, since the visibility update below also requires a
                // bit in mask 28.
                a = View.VISIBLE;
            }
        } else {

            str2 = null;
            a = View.VISIBLE;
        }
        // Only invalidateAll sets bit 16, so the click listeners and the text watcher are attached
        // on a full rebind, not on each field change.
        if ((j & 16) != 0) {
            this.resendButton.setOnClickListener(this.resendClickListener);
            this.verifyButton.setOnClickListener(this.verifyClickListener);
            this.cancelText.setOnClickListener(this.cancelClickListener);
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, null, null, this.otpTextWatcher);
        }
        if ((j & 28) != 0) {
            this.containerLayout.setVisibility(a);
        }
        if ((j & 22) != 0) {
            // This write-back closes the two-way loop with otpTextWatcher; the adapter's setText
            // leaves the view alone when the text already matches, so typing does not echo
            // endlessly.
            TextViewBindingAdapter.setText(this.otpInput, str2);
        }
        if ((j & 21) != 0) {
            // str3 stays null when there is no presenter or validationData holds null.
            AppUtils.setFieldError(this.otpLayout, str3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including 16 after invalidateAll, means a binding pass is still
            // owed.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = true;
        // Local ids 0 to 3 map to bits 1, 2, 4 and 8, matching the ids passed to
        // updateRegistration; a non-zero i2 names a single property and is ignored, while true
        // tells the base class a rebind is needed.
        switch (i) {
            case 0:
                ObservableField<String> observableField = (ObservableField<String>) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return z;
            case 1:
                observableField = (ObservableField<String>) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return z;
            case 2:
                ReadOtpPresenter readOtpPresenter2 = (ReadOtpPresenter) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return z;
            case 3:
                ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return z;
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 16, which every mask
            // includes, so the next pass redraws everything.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    public InverseBindingListener otpTextWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Runs on each edit of otpInput and copies the whole text into messageData, which in
            // turn raises bit 2.
            String textOf = TextViewBindingAdapter.getTextString(otpInput);
            ReadOtpPresenter readOtpPresenter = presenter;
            if ((readOtpPresenter != null ? 1 : 0) != 0) {
                ObservableField<String> observableField = readOtpPresenter.messageData;
                if ((observableField == null ? 0 : 1) != 0) {
                    observableField.set(textOf);
                }
            }
        }
    };
}

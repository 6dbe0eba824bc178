/*
 * Binds the email change dialog layout to a ChangeEmailDialogViewModel presenter through two-way
 * binding on its email field, and routes clicks on its three buttons. Setters and observed changes
 * set bits in dirtyFlags. executeBindings takes and clears those bits, registers on the current
 * presenter.email, copies its value into the text field, and on a full pass attaches the click
 * listeners and the text watcher that writes edits back. Clicks arrive in onItemClick by id:
 * resend verification for the unchanged email, send an update request with the new email, or
 * dismiss.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;

import app.account.ui.ChangeEmailDialog;
import app.account.change.ChangeEmailCallback;
import app.account.change.ChangeEmailDialogViewModel;
import app.account.change.ResendVerificationCallback;
import app.api.callbacks.UpdateEmailBooleanCallback;
import app.api.callbacks.UserAddressService;
import app.base.BaseDialogFragment;
import app.ui.click.ClickPositionListener;

import java.util.HashMap;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

/**
 * Flag bits used here: 0x1 means the email field changed, 0x2 means the presenter changed, and 0x4
 * means a full rebind was requested by invalidateAll.
 */
public class EmailUpdateBinding extends DialogActionsBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Views with no binding expressions are mapped by id to slots 5 to 7 of the 8-slot array from
     * mapBindings; slot 0 is the root and slot 1 is the email input.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tilEmailId, 5);
        viewIdMap.put(R.id.llControls, 6);
        viewIdMap.put(R.id.progressBar, 7);
    }

    public final RelativeLayout rootLayout;
    public final TextInputEditText emailInput;
    public final View.OnClickListener updateClickListener;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener saveClickListener;
    /**
     * Writes each edit of the email input into presenter.email; nothing happens when the presenter
     * or its email field is null.
     */
    public InverseBindingListener emailChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = TextViewBindingAdapter.getTextString(EmailUpdateBinding.this.emailInput);
            // localize variables for thread safety
            ChangeEmailDialogViewModel presenter = EmailUpdateBinding.this.presenter;

            if (presenter != null) {

                ObservableField<String> presenterEmail = presenter.email;

                if (presenterEmail != null) {
                    presenterEmail.set(callbackArg_0);
                }
            }
        }
    };
    public long dirtyFlags = -1;

    public EmailUpdateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private EmailUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: presenter.email is id 0 and the presenter
        // is id 1.
        super(bindingComponent, root, 2
                , (Button) bindings[4]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[7]
                , (TextInputLayout) bindings[5]
        );
        this.btnCancel.setTag(null);
        this.btnResendVerification.setTag(null);
        this.btnUpdate.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInput = (TextInputEditText) bindings[1];
        this.emailInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Click ids: 1 is the resend verification button, 2 the update button and 3 the cancel
        // button.
        this.updateClickListener = new ClickPositionListener(this, 2);
        this.cancelClickListener = new ClickPositionListener(this, 3);
        this.saveClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed object marks its own bit when it reports fieldId 0; other property ids are
        // ignored.
        switch (localFieldId) {
            case 0: {
                ObservableField presenterEmail = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ChangeEmailDialogViewModel presenter = (ChangeEmailDialogViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(ChangeEmailDialogViewModel Presenter) {
        // Registers the presenter as local field 1, so its change notifications reach
        // onFieldChange case 1.
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeEmailDialogViewModel presenter = EmailUpdateBinding.this.presenter;
        // Mask 0x7 means a change to the email field, a new presenter or a full rebind all cause
        // the email to be read again.
        long emailDirtyFlags = dirtyFlags & 0x7L;
        // presenter.email value
        String presenterEmailValue;
        if (emailDirtyFlags != 0) {
            ObservableField<String> presenterEmail = (presenter != null) ? presenter.email : null;
            // Registers local field 0 on the current presenter's email field, so a set() on it
            // marks bit 0x1 and the new text is bound on the next pass.
            updateRegistration(0, presenterEmail);
            presenterEmailValue = (presenterEmail != null) ? presenterEmail.get() : null;
        } else {
            presenterEmailValue = null;
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.btnCancel.setOnClickListener(this.cancelClickListener);
            this.btnResendVerification.setOnClickListener(this.saveClickListener);
            this.btnUpdate.setOnClickListener(this.updateClickListener);
            // Only the after-change hook is set, so every edit runs emailChangedCallback and
            // updates presenter.email, which in turn marks bit 0x1 for the next pass.
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailChangedCallback);
        }
        if (emailDirtyFlags != 0) {

            TextViewBindingAdapter.setText(emailInput, presenterEmailValue);
        }
    }

    @Override
    public final void onItemClick(int callbackArg, View viewClickCallbackArg) {
        switch (callbackArg) {
            // Resend verification runs only when validateEmail() passes and the entered email
            // equals the dialog's current email; a changed address gets an error asking for it to
            // be updated first.
            case 1: {
                // localize variables for thread safety
                ChangeEmailDialogViewModel presenter = EmailUpdateBinding.this.presenter;

                if (presenter != null && presenter.validateEmail()) {
                    if (!presenter.email.get().equals(((ChangeEmailDialog) presenter.view).email)) {
                        String message = presenter.getContext().getString(R.string.update_entered_email_id);
                        ((BaseDialogFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                    } else {
                        // The progress indicator is shown before the request, and the outcome is
                        // handled by ResendVerificationCallback.
                        presenter.view.showProgressIndicator();
                        presenter.settingsApi.sendResendEmailVerificationLink(presenter.user.getUserId(), presenter.user.getUserType(),
                                presenter.user.getUserId(), presenter.user.getUserType(), true, false,
                                new ResendVerificationCallback(presenter));
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ChangeEmailDialogViewModel presenter = EmailUpdateBinding.this.presenter;

                if (presenter != null && presenter.validateEmail()) {
                    presenter.view.showProgressIndicator();
                    UserAddressService userService = presenter.settingsApi;
                    String userId = presenter.user.getUserId();
                    String userType = presenter.user.getUserType();
                    String email = presenter.email.get();
                    ChangeEmailCallback callback = new ChangeEmailCallback(presenter);
                    // The request map names the user as both the owner and the updater, using the
                    // same id and type for each.
                    HashMap params = new HashMap();
                    params.put("userId", userId);
                    params.put("userType", userType);
                    params.put("updatedById", userId);
                    params.put("updatedBy", userType);
                    params.put("email", email);
                    // enqueue sends the request asynchronously; its outcome reaches
                    // ChangeEmailCallback through UpdateEmailBooleanCallback.
                    userService.settingsApi.updateEmail(params).enqueue(new UpdateEmailBooleanCallback(userService, callback));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ChangeEmailDialogViewModel presenter = EmailUpdateBinding.this.presenter;

                // Cancel only dismisses; presenter.view must be a DialogFragment for the cast.
                if (presenter != null) {


                    ((DialogFragment) presenter.view).dismiss();
                }
                break;
            }
        }
    }
}

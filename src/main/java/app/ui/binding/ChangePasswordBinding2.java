/*
 * Keeps two password fields in two-way sync with the presenter's observable strings, and on the
 * button's tap validates both and submits the change. Typing writes into oldPassword or
 * newPassword through the inverse listeners. Each write marks a dirty bit through onFieldChange,
 * and executeBindings then rewrites only the field whose source changed. The tap handler reads the
 * presenter at that moment, reports every failing check at once, and sends a request only when
 * both passwords pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.account.ChangePasswordActivity;
import com.dorrimex.elvadex.models.ChangeEntitiesModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.change.ChangePasswordCallback;
import app.account.change.ChangePasswordViewModel;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;

/**
 * Binding of activity_change_password: the old and the new password, two-way bound to the
 * presenter's fields, and the button that checks them and sends the change. The new password
 * follows the rules of the settings dialog (7 characters or more, a digit and a letter); its
 * errors go through ChangePasswordActivity.showPasswordError.
 */
public class ChangePasswordBinding2 extends InputFormBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are the tagged root and the two edit texts, so these views take 3 to 5, and
        // mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.inputLayoutOne, 4);
        sViewsWithIds.put(R.id.inputLayoutTwo, 5);
    }

    public final LinearLayout mboundView0;
    public final TextInputEditText mboundView1;
    public final TextInputEditText mboundView2;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    /**
     * Writes the old-password text into presenter.oldPassword. Nothing is stored while the
     * presenter or its field is null.
     */
    public InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            ChangePasswordViewModel presenter = mPresenter;
            if (presenter != null && presenter.oldPassword != null) {
                presenter.oldPassword.set(callbackArg_0);
            }
        }
    };

    /**
     * Works the same way for the new password, through mboundView2 and presenter.newPassword.
     */
    public InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            ChangePasswordViewModel presenter = mPresenter;
            if (presenter != null && presenter.newPassword != null) {
                presenter.newPassword.set(callbackArg_0);
            }
        }
    };

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields: ids 0 and 1 are the old and new password fields registered in
        // executeBindings.
        super(bindingComponent, root, 2, (Button) bindings[3],
                (TextInputLayout) bindings[4], (TextInputLayout) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is also in masks 13 and 14, so a full rebind refreshes both texts and attaches
            // the listeners.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.dorrimex.elvadex.BR.presenter == variableId) {
            setPresenter((ChangePasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(ChangePasswordViewModel presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 4 is in both 13 and 14, so a new presenter re-registers both fields, unhooking
            // the old presenter's fields, and rewrites both texts.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(com.dorrimex.elvadex.BR.presenter);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0, sent by ObservableField.set) are handled. Id 0
        // maps to bit 1 and id 1 to bit 2.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    // Dirty bits: 1 old password, 2 new password, 4 presenter, 8 listeners
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChangePasswordViewModel presenter = mPresenter;
        String oldPasswordText = null;
        String newPasswordText = null;
        // Values are read first and applied after the listeners are attached. A null presenter or
        // field leaves the text null.
        if ((dirtyFlags & 13L) != 0) {
            ObservableField<String> oldPassword = presenter != null ? presenter.oldPassword : null;
            updateRegistration(0, oldPassword);
            if (oldPassword != null) {
                oldPasswordText = oldPassword.get();
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            ObservableField<String> newPassword = presenter != null ? presenter.newPassword : null;
            updateRegistration(1, newPassword);
            if (newPassword != null) {
                newPasswordText = newPassword.get();
            }
        }
        // Watchers are attached only on a full rebind, and before the texts below are set in the
        // same pass.
        if ((dirtyFlags & 8L) != 0) {
            this.button.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 13L) != 0) {
            // A change of only the new password (bit 2) misses mask 13, so the old-password field
            // is not rewritten.
            TextViewBindingAdapter.setText(this.mboundView1, oldPasswordText);
        }
        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, newPasswordText);
        }
    }

    @Override
    public final void onItemClick(int position, View sourceView) {
        ChangePasswordViewModel presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // Assumes the presenter's view is a ChangePasswordActivity; the cast fails otherwise.
        ChangePasswordActivity activity = (ChangePasswordActivity) presenter.view;
        boolean isOldPasswordVerified = false;
        // The old password is only checked for being non-empty. Its error sits on inputLayoutOne
        // and is cleared when it passes.
        if (StringUtils.isNotEmpty(presenter.oldPassword.get())) {
            inputLayoutOne.setError(null);
            inputLayoutOne.setErrorEnabled(false);
            isOldPasswordVerified = true;
        } else {
            inputLayoutOne.setErrorEnabled(true);
            inputLayoutOne.setError(presenter.getActivity().getString(R.string.hint_enter_old_password));
        }
        // Checked even when the old password failed, so one tap can produce both messages.
        boolean isNewPasswordVerified = false;
        String newPassword = presenter.newPassword.get();
        // The checks run in order and stop at the first failure: empty, then shorter than 7, then
        // hasDigitAndLetter. For example, a five-character entry gets the length message, while a
        // seven-letter entry is left to hasDigitAndLetter.
        if (!StringUtils.isNotEmpty(newPassword)) {
            activity.showPasswordError(presenter.getActivity().getString(R.string.error_enter_new_password));
        } else if (newPassword.length() < 7) {
            activity.showPasswordError(presenter.getActivity().getString(R.string.error_password_length));
        } else if (!StringUtils.hasDigitAndLetter(newPassword)) {
            activity.showPasswordError(presenter.getActivity().getString(R.string.error_password_1_digit_1_alphabet));
        } else {
            isNewPasswordVerified = true;
        }
        if (isOldPasswordVerified && isNewPasswordVerified) {
            // The progress indicator is shown only when both checks pass, and before the request
            // is built.
            activity.showProgressIndicator();
            ChangeEntitiesModel changeEntitiesModel = new ChangeEntitiesModel();
            changeEntitiesModel.setOldPassword(presenter.oldPassword.get());
            changeEntitiesModel.setNewPassword(newPassword);
            // The user's type and id must be decimal integer strings, or Integer.parseInt throws
            // NumberFormatException. The same user fills both the requester fields and the target
            // fields.
            changeEntitiesModel.setRequestedBy(Integer.parseInt(presenter.user.getUserType()));
            changeEntitiesModel.setRequestedById(Integer.parseInt(presenter.user.getUserId()));
            changeEntitiesModel.setUserId(Integer.parseInt(presenter.user.getUserId()));
            changeEntitiesModel.setUserType(Integer.parseInt(presenter.user.getUserType()));
            // The request gets the stored access token and a ChangePasswordCallback for its
            // outcome, and what it returns is kept in presenter.disposables.
            presenter.disposables.add(presenter.accountService.updateForgotPassword(
                    presenter.authPreferences.getAccessToken(), changeEntitiesModel,
                    new ChangePasswordCallback(presenter)));
        }
    }
}

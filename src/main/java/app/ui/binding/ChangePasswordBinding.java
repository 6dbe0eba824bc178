/*
 * Binds a change-password form (three password inputs, a save button and the error layouts) to a
 * ChangePasswordDialogViewModel in both directions. Typing fires one of the InverseBindingListener
 * fields, which writes the text into the matching ObservableField. That field's change notice
 * reaches onFieldChange, sets a dirty bit, and the next executeBindings pushes the values back to
 * the inputs. The single long dirtyFlags, guarded by synchronized(this), is the state shared
 * between the change callbacks and the rebinding pass. Pressing save lands in onItemClick, which
 * validates the three values, shows errors on the dialog, and sends a change-password request only
 * when every check passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ChangeEntitiesModel;

import app.account.ui.ChangePasswordDialog;
import app.account.change.ChangePasswordDialogCallback;
import app.account.change.ChangePasswordDialogViewModel;
import app.api.callbacks.BooleanResponseHandler;
import app.api.callbacks.UserAddressService;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChangePasswordBinding extends ProgressFormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to their slots in the array returned by mapBindings, so these views are
     * found by id. Slots 0 to 4 are not listed here; the constructor clears their tags instead.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    // Two-way binding: copies the edited old password back into the view model
    public InverseBindingListener oldPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.oldPasswordInput);
            final ChangePasswordDialogViewModel changePasswordDialogViewModel =
                    ChangePasswordBinding.this.viewModel;
            if (changePasswordDialogViewModel != null) {
                final ObservableField<String> oldPassword = changePasswordDialogViewModel.oldPassword;
                if (oldPassword != null) {
                    // Setting the field reaches onChangeOldPassword through the slot 3
                    // registration made in executeBindings, which marks bit 8 and schedules a
                    // rebind. TextViewBindingAdapter.setText then finds the same text and leaves
                    // the input alone, so an edit does not echo back into the field.
                    oldPassword.set(text);
                }
            }
        }
    };

    // Two-way binding: copies the edited new password back into the view model
    public InverseBindingListener newPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.newPasswordInput);
            final ChangePasswordDialogViewModel changePasswordDialogViewModel =
                    ChangePasswordBinding.this.viewModel;
            if (changePasswordDialogViewModel != null) {
                final ObservableField<String> newPassword = changePasswordDialogViewModel.newPassword;
                if (newPassword != null) {
                    // Same round trip as the old password, through slot 1 and bit 2.
                    newPassword.set(text);
                }
            }
        }
    };

    // Two-way binding: copies the edited repeated password back into the view model
    public InverseBindingListener reNewPasswordCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.reNewPasswordInput);
            final ChangePasswordDialogViewModel changePasswordDialogViewModel =
                    ChangePasswordBinding.this.viewModel;
            if (changePasswordDialogViewModel != null) {
                final ObservableField<String> reNewPassword = changePasswordDialogViewModel.reNewPassword;
                if (reNewPassword != null) {
                    // Same round trip, through slot 0 and bit 1.
                    reNewPassword.set(text);
                }
            }
        }
    };

    public final RelativeLayout rootLayout;

    public final TextInputEditText oldPasswordInput;

    public final TextInputEditText newPasswordInput;

    public final TextInputEditText reNewPasswordInput;

    /**
     * Click listener for the save button, built with this binding as its callback; executeBindings
     * attaches it only when bit 16 is set.
     */
    public final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any pass runs. The value 16 alone still selects every branch of executeBindings, because
     * every mask there includes it.
     */
    public long dirtyFlags = -1L;

    static {
        ChangePasswordBinding
                .indexByViewId.put(R.id.tvTitle, 5);
        ChangePasswordBinding
                .indexByViewId.put(R.id.tilOldPassword, 6);
        ChangePasswordBinding
                .indexByViewId.put(R.id.tilNewPassword, 7);
        ChangePasswordBinding
                .indexByViewId.put(R.id.tilReNewPassword, 8);
        ChangePasswordBinding
                .indexByViewId.put(R.id.progressBar, 9);
    }

    public ChangePasswordBinding(final DataBindingComponent component, final View view) {

        this(component, view, ChangePasswordBinding.bindings(component, view));
    }

    private ChangePasswordBinding(final DataBindingComponent component,
            final View view, final Object[] bindings) {

        // The 4 matches the observable slots 0 to 3 used by updateRegistration and onFieldChange.
        // Slot layout: 0 root, 1 old, 2 new, 3 repeated input, 4 save button, 5 title, 6 to 8 the
        // three TextInputLayouts, 9 progress bar.
        super(component, view, 4, (Button) bindings[4],
                (ProgressBar) bindings[9], (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[6], (TextInputLayout) bindings[8],
                (TextView) bindings[5]);

        // Clears the tags that marked these views for lookup by mapBindings, leaving the tags free
        // once the views are held in fields.
        this.saveButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.oldPasswordInput = (TextInputEditText) bindings[1];
        this.oldPasswordInput.setTag(null);
        this.newPasswordInput = (TextInputEditText) bindings[2];
        this.newPasswordInput.setTag(null);
        this.reNewPasswordInput = (TextInputEditText) bindings[3];
        this.reNewPasswordInput.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be fetched
        // again from that view.
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickPositionListener(this, 1);
        // Must come last: it sets bit 16 and requests a rebind, and executeBindings relies on
        // every final field above being assigned.
        invalidateAll();
    }

    private static Object[] bindings(final DataBindingComponent component, final View view) {

        // 10 is the total slot count, one more than the highest index used (9); null means there
        // are no included layouts.
        return mapBindings(component, view, 10, null, ChangePasswordBinding.indexByViewId);
    }

    // Dirty bits: 1 re-entered password, 2 new password, 4 view model, 8 old password, 16 listeners
    @Override
    public void executeBindings() {

        final long flags;
        final String oldPasswordText;
        final String newPasswordText;
        final String reNewPasswordText;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits and gets a later pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChangePasswordDialogViewModel changePasswordDialogViewModel = this.viewModel;
        // 31 is the union of all five bits; when none is set, all three texts stay null and no
        // input is written below.
        if ((31L & flags) != 0) {

            // 21 is 16|4|1, so the repeated password is re-read on a full invalidate, a new view
            // model, or a change to that field. For example, a setViewModel call (bit 4) matches
            // 21, 22 and 28, so all three fields are re-read.
            if ((flags & 21L) != 0) {

                final ObservableField<String> reNewPasswordField =
                        changePasswordDialogViewModel != null
                                ? changePasswordDialogViewModel.reNewPassword : null;
                // Moves slot 0 onto the field of the current view model, replacing any earlier
                // one, so later set calls on it route to onChangeReNewPassword; with null, the
                // slot stops listening.
                updateRegistration(0, reNewPasswordField);

                if (reNewPasswordField != null) {

                    reNewPasswordText = reNewPasswordField.get();
                } else {

                    reNewPasswordText = null;
                }
            } else {

                reNewPasswordText = null;
            }
            // 22 is 16|4|2, the same rule for the new password with bit 2 and slot 1.
            if ((flags & 22L) != 0) {

                final ObservableField<String> newPasswordField =
                        changePasswordDialogViewModel != null
                                ? changePasswordDialogViewModel.newPassword : null;
                updateRegistration(1, newPasswordField);

                if (newPasswordField != null) {

                    newPasswordText = newPasswordField.get();
                } else {

                    newPasswordText = null;
                }
            } else {

                newPasswordText = null;
            }
            // 28 is 16|8|4, the same rule for the old password with bit 8 and slot 3.
            if ((flags & 28L) != 0) {

                final ObservableField<String> oldPasswordField =
                        changePasswordDialogViewModel != null
                                ? changePasswordDialogViewModel.oldPassword : null;
                updateRegistration(3, oldPasswordField);

                if (oldPasswordField != null) {

                    oldPasswordText = oldPasswordField.get();
                } else {

                    oldPasswordText = null;

                }
            } else {

                oldPasswordText = null;
            }

        } else {

            oldPasswordText = null;
            reNewPasswordText = null;
            newPasswordText = null;

        }

        // Click listener and text watchers are wired only on a full invalidate; within this class
        // only invalidateAll sets bit 16.
        if ((16 & flags) != 0) {

            this.saveButton.setOnClickListener(this.clickListener);
            TextViewBindingAdapter
                    .setTextWatcher(this.oldPasswordInput, null, null, null, this.oldPasswordCallback);
            TextViewBindingAdapter
                    .setTextWatcher(this.newPasswordInput, null, null, null, this.newPasswordCallback);
            TextViewBindingAdapter
                    .setTextWatcher(this.reNewPasswordInput, null, null, null,
                            this.reNewPasswordCallback);
        }
        // Each input is written only under the same mask that read its value, so a null from a
        // skipped branch is never pushed to a view.
        if ((28 & flags) != 0) {

            TextViewBindingAdapter.setText(this.oldPasswordInput, oldPasswordText);
        }
        if ((flags & 22L) != 0) {

            TextViewBindingAdapter.setText(this.newPasswordInput, newPasswordText);
        }
        if ((flags & 21L) != 0) {

            TextViewBindingAdapter.setText(this.reNewPasswordInput, reNewPasswordText);
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Plain assignment rather than OR is enough, because bit 16 alone already selects
            // every branch of executeBindings.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0) {

                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 repeated, 1 new, 2 view model, 3
        // old password. Any other slot reports no change.
        switch (localFieldId) {

        case 0:
            return onChangeReNewPassword((ObservableField<String>) object, fieldId);

        case 1:
            return onChangeNewPassword((ObservableField<String>) object, fieldId);

        case 2:
            return onChangeViewModel((ChangePasswordDialogViewModel) object, fieldId);

        case 3:
            return onChangeOldPassword((ObservableField<String>) object, fieldId);

        }
        return false;
    }

    // Field id 0 means that all properties changed
    private boolean onChangeViewModel(final ChangePasswordDialogViewModel changePasswordDialogViewModel,
            final int fieldId) {
        // Any other property id of the view model returns false, and no rebind is scheduled for
        // it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeReNewPassword(final ObservableField<String> observableField,
            final int fieldId) {
        // Bit 1 selects the repeated-password branch (mask 21) in the next executeBindings.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeNewPassword(final ObservableField<String> observableField,
            final int fieldId) {
        // Bit 2 selects the new-password branch (mask 22).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeOldPassword(final ObservableField<String> observableField,
            final int fieldId) {
        // Bit 8 selects the old-password branch (mask 28).
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public void setViewModel(final ChangePasswordDialogViewModel changePasswordDialogViewModel) {

        // Moves slot 2 onto the new model before storing it, so change notices from the previous
        // model stop marking this binding dirty.
        updateRegistration(2, changePasswordDialogViewModel);
        this.viewModel = changePasswordDialogViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        // Announces property 178 on this binding, then schedules a pass that re-reads all three
        // fields, since bit 4 is in every text mask.
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int position, final View view) {

        // Without a view model there is nothing to validate, so the click is ignored.
        final ChangePasswordDialogViewModel changePasswordDialogViewModel = this.viewModel;
        if (!(changePasswordDialogViewModel != null ? true : false)) {

            return;
        }
        // All checks run, and each shows its own error, so one press reports every problem.
        // isFormVerified covers the new and repeated passwords, while the old password is tracked
        // separately; both must be true to submit.
        boolean isFormVerified = true;
        boolean isOldPasswordVerified = false;
        boolean isNewPasswordVerified = false;
        boolean isRenewPasswordVerified = false;

        // A non-empty old password clears the error on passwordLayout; an empty one shows the
        // hint_enter_old_password text there.
        if (StringUtils.isNotEmpty(changePasswordDialogViewModel.oldPassword.get())) {

            ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding.passwordLayout
                    .setError(null);
            ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding.passwordLayout
                    .setErrorEnabled(false);
            isOldPasswordVerified = true;
        } else {

            final CharSequence loginOldPasswordError = changePasswordDialogViewModel
                    .getContext().getString(R.string.hint_enter_old_password);
            ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding.passwordLayout
                    .setErrorEnabled(true);
            ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding.passwordLayout
                    .setError(loginOldPasswordError);
        }

        // New password rules in order: not empty, at least 7 characters, then
        // StringUtils.hasDigitAndLetter. For example, "abc12" (length 5) gets
        // error_password_length, and a 7-character value that hasDigitAndLetter rejects gets
        // error_password_1_digit_1_alphabet. Failures go through showPasswordError; success clears
        // emailLayout.
        if (StringUtils.isNotEmpty(changePasswordDialogViewModel.newPassword.get())) {

            final int length = changePasswordDialogViewModel.newPassword.get().length();

            if (length >= 7) {

                if (StringUtils.hasDigitAndLetter(changePasswordDialogViewModel.newPassword.get())) {

                    ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding
                            .emailLayout.setError(null);
                    ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding
                            .emailLayout.setErrorEnabled(false);
                    isNewPasswordVerified = true;
                } else {

                    final String loginNewPasswordError = changePasswordDialogViewModel
                            .getContext().getString(R.string.error_password_1_digit_1_alphabet);
                    ((ChangePasswordDialog) changePasswordDialogViewModel.view)
                            .showPasswordError(loginNewPasswordError);
                }
            } else {

                final String loginNewPasswordError = changePasswordDialogViewModel
                        .getContext().getString(R.string.error_password_length);
                ((ChangePasswordDialog) changePasswordDialogViewModel.view)
                        .showPasswordError(loginNewPasswordError);
            }
        } else {

            final String loginNewPasswordError = changePasswordDialogViewModel
                    .getContext().getString(R.string.error_enter_new_password);
            ((ChangePasswordDialog) changePasswordDialogViewModel.view).showPasswordError(loginNewPasswordError);
        }

        // The repeated password is checked only after the new one passed, so a failing new
        // password leaves any earlier confirmLayout error untouched.
        if (isNewPasswordVerified) {

            if (StringUtils.isNotEmpty(changePasswordDialogViewModel.reNewPassword.get())) {

                // Exact, case-sensitive comparison with String.equals, so "Abc1234" and "abc1234"
                // do not match.
                if (changePasswordDialogViewModel.reNewPassword.get()
                        .equals(changePasswordDialogViewModel.newPassword.get())) {

                    ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding
                            .confirmLayout.setError(null);
                    ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding
                            .confirmLayout.setErrorEnabled(false);
                    isRenewPasswordVerified = true;
                } else {

                    final CharSequence errorRegisteredUserName = changePasswordDialogViewModel
                            .getContext().getString(R.string.error_enter_same_passwords);
                    ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding
                            .confirmLayout.setErrorEnabled(true);
                    ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding
                            .confirmLayout.setError(errorRegisteredUserName);
                }
            } else {

                final CharSequence loginNewPasswordError = changePasswordDialogViewModel
                        .getContext().getString(R.string.error_reenter_new_password);
                ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding
                        .confirmLayout.setErrorEnabled(true);
                ((ChangePasswordDialog) changePasswordDialogViewModel.view).binding
                        .confirmLayout.setError(loginNewPasswordError);
            }

            if (!isRenewPasswordVerified) {
                isFormVerified = false;
            }
        } else {

            isFormVerified = false;
        }

        // Example: old "x", with new and repeated both "abc1234" and accepted by
        // hasDigitAndLetter, sets all flags and submits. An empty old password alone blocks the
        // request, even when the other errors are cleared.
        if (isFormVerified && isOldPasswordVerified) {

            changePasswordDialogViewModel.view.showProgressIndicator();
            final ChangeEntitiesModel changeEntitiesModel = new ChangeEntitiesModel();

            changeEntitiesModel.setNewPassword(changePasswordDialogViewModel.newPassword.get());
            changeEntitiesModel.setOldPassword(changePasswordDialogViewModel.oldPassword.get());
            // Integer.parseInt throws NumberFormatException if the user type or id text is not a
            // plain integer, and the exception leaves this click handler. The user id fills both
            // requestedById and userId; the user type fills both requestedBy and userType.
            changeEntitiesModel.setRequestedBy(Integer.parseInt(changePasswordDialogViewModel.userDetails
                    .getUserType()));
            changeEntitiesModel.setRequestedById(Integer.parseInt(changePasswordDialogViewModel.userDetails
                    .getUserId()));
            changeEntitiesModel.setUserId(
                    Integer.parseInt(changePasswordDialogViewModel.userDetails.getUserId()));

            changeEntitiesModel.setUserType(Integer.parseInt(changePasswordDialogViewModel.userDetails
                    .getUserType()));

            final UserAddressService userService = changePasswordDialogViewModel.settingsApi;
            final ChangePasswordDialogCallback callback =
                    new ChangePasswordDialogCallback(changePasswordDialogViewModel);
            // The call goes through the api held by the view model's UserAddressService, and
            // BooleanResponseHandler receives both that service and a ChangePasswordDialogCallback
            // built on this view model.
            userService.settingsApi.changePassword(changeEntitiesModel)
                    .enqueue(new BooleanResponseHandler(userService, callback));
        }
    }
}

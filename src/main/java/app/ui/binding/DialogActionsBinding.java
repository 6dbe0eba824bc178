/*
 * Abstract binding for the actions of an email change dialog: three buttons, their container, a
 * progress bar and the email input layout. It also has a mutable presenter field that this class
 * never assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.account.change.ChangeEmailDialogViewModel;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Dialog Actions Layout with [ChangeEmailDialogViewModel] as presenter
 */
public abstract class DialogActionsBinding extends ViewDataBinding {

    public ChangeEmailDialogViewModel presenter;
    public final Button btnCancel;
    public final Button btnResendVerification;
    public final Button btnUpdate;
    public final LinearLayout buttonLayout;
    public final ProgressBar progressBar;
    public final TextInputLayout emailInputLayout;

    /**
     * Buttons are stored by position, not by name. The first button argument becomes btnCancel,
     * the second btnResendVerification and the third btnUpdate, so callers must pass them in that
     * order.
     */
    public DialogActionsBinding(Object obj, View view, int bindingId, Button positiveButton, Button negativeButton, Button neutralButton, LinearLayout actionsLayout, ProgressBar progressBar, TextInputLayout inputLayout) {
        super(obj, view, bindingId);
        this.btnCancel = positiveButton;
        this.btnResendVerification = negativeButton;
        this.btnUpdate = neutralButton;
        this.buttonLayout = actionsLayout;
        this.progressBar = progressBar;
        this.emailInputLayout = inputLayout;
    }

    public abstract void setPresenter(ChangeEmailDialogViewModel actionHelper);

}

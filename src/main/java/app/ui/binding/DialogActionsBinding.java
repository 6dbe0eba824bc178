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

    /**
     * Public presenter for the dialog; the subclass's setPresenter stores it here.
     */
    public ChangeEmailDialogViewModel presenter;
    public final Button positiveButton;
    public final Button negativeButton;
    public final Button neutralButton;
    public final LinearLayout actionsLayout;
    public final ProgressBar progressBar;
    public final TextInputLayout inputLayout;

    /**
     * All views are kept final, so they are fixed for the binding's lifetime.
     */
    public DialogActionsBinding(Object obj, View view, int bindingId, Button positiveButton, Button negativeButton, Button neutralButton, LinearLayout actionsLayout, ProgressBar progressBar, TextInputLayout inputLayout) {
        super(obj, view, bindingId);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.actionsLayout = actionsLayout;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
    }

    /**
     * Implementations store the presenter and rebind.
     */
    public abstract void setPresenter(ChangeEmailDialogViewModel actionHelper);

}

/*
 * Holds the views of a button panel (cancel, save, delete and retry buttons, a container, a
 * progress bar and two text input layouts) and a ChangeMobileViewModel variable. The
 * ViewDataBinding base schedules and runs rebinding, and a concrete subclass implements
 * setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.change.ChangeMobileViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout titleLayout;
    @NonNull
    public final TextInputLayout descriptionLayout;
    /**
     * Presenter that the layout's expressions read; setPresenter is the declared way to supply it,
     * and it accepts null.
     */
    public ChangeMobileViewModel presenter;

    /**
     * The eight view arguments are stored, in order, in the fields of the same names;
     * localFieldCount tells ViewDataBinding how many observable local fields a subclass may
     * register.
     */
    public ButtonPanelBinding(Object dataBindingComponent, View root, int localFieldCount
            , Button cancelButton, Button saveButton, Button deleteButton, Button retryButton
            , LinearLayout container, ProgressBar progressBar, TextInputLayout titleLayout
            , TextInputLayout descriptionLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.retryButton = retryButton;
        this.container = container;
        this.progressBar = progressBar;
        this.titleLayout = titleLayout;
        this.descriptionLayout = descriptionLayout;
    }

    public abstract void setPresenter(@Nullable ChangeMobileViewModel presenter);

}

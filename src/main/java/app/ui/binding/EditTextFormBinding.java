/*
 * Gives access to a two-field edit form with save and cancel buttons. It has no bindable
 * variables, so callers read the two TextInputEditText fields and handle the buttons directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditTextFormBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;

    /**
     * The container, progress bar and both TextInputLayouts are accepted but not kept, so error
     * text on the layouts cannot be set through this binding's fields.
     */
    public EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button cancelButton, Button saveButton, TextInputEditText firstInput,
                                  TextInputEditText secondInput, LinearLayout container, ProgressBar progressBar,
                                  TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}

/*
 * Abstract binding holder for a dialog with one button and two TextInputLayout fields, tied to a
 * SetDriverPasswordDialogPresenter variable that subclasses accept through setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.driver.list.SetDriverPasswordDialogPresenter;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputDialogBinding extends ViewDataBinding {

    public final Button button;
    public final TextInputLayout inputLayoutOne;
    public final TextInputLayout inputLayoutTwo;

    /**
     * Public and not final; nothing in this class assigns it.
     */
    public SetDriverPasswordDialogPresenter presenter;

    public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, TextInputLayout inputOne, TextInputLayout inputTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.inputLayoutOne = inputOne;
        this.inputLayoutTwo = inputTwo;
    }

    public abstract void setPresenter(SetDriverPasswordDialogPresenter presenter);
}

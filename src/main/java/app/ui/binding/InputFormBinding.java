/*
 * Abstract binding holder for a form with one button and two TextInputLayout inputs, whose
 * variable is a ChangePasswordViewModel kept in mPresenter and declared for setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.account.change.ChangePasswordViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {

    public final Button button;
    public final TextInputLayout inputLayoutOne;
    public final TextInputLayout inputLayoutTwo;

    /**
     * Named mPresenter here even though the matching setter is setPresenter, so callers reading it
     * directly must use this name.
     */
    public ChangePasswordViewModel mPresenter;

    public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button, TextInputLayout inputOne, TextInputLayout inputTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.inputLayoutOne = inputOne;
        this.inputLayoutTwo = inputTwo;
    }

    public abstract void setPresenter(ChangePasswordViewModel presenter);
}

/*
 * Abstract binding for a two-field form with a title, name and number inputs with their layouts, a
 * primary radio button, a container layout and a confirm button, all kept in final fields. A
 * LoginViewModel is held in a mutable field that subclasses set through setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.account.change.LoginViewModel;

public abstract class VehicleFormBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText numberInput;
    public final RadioButton primaryRadio;
    public final RelativeLayout containerLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout numberLayout;
    public final TextView titleText;
    /**
     * View model for the form; null until setModel or a direct assignment provides it.
     */
    public LoginViewModel mModel;

    public VehicleFormBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, TextInputEditText nameInput, TextInputEditText numberInput, ImageView imageView, RadioButton primaryRadio, RadioButton secondaryRadio, RadioGroup vehicleRadioGroup, RelativeLayout containerLayout, TextInputLayout nameLayout, TextInputLayout numberLayout, TextView titleText) {
        // The base class is initialised first with the root view and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.nameInput = nameInput;
        this.numberInput = numberInput;
        // Of the radio buttons passed in, only primaryRadio is kept as a field.
        this.primaryRadio = primaryRadio;
        // containerLayout is the RelativeLayout argument.
        this.containerLayout = containerLayout;
        this.nameLayout = nameLayout;
        this.numberLayout = numberLayout;
        this.titleText = titleText;
    }

    public abstract void setModel(LoginViewModel model);

}

/*
 * Abstract data-binding holder for an address form. It keeps typed references to the form's
 * buttons, checkbox, text inputs, image buttons, spinners and input layouts, and it holds the two
 * address models and the presenter that the layout binds against. The constructor only passes
 * binding state up to ViewDataBinding and copies views into final fields. The three setters are
 * abstract, so a subclass decides how each variable is stored and when a rebind happens.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.AddressModel;

import app.account.change.ChangeAddressPresenter;

/**
 * Each widget field is final and public, so callers read the views straight from the binding and
 * can never replace them after construction.
 */
abstract public class AddressFormBinding extends ViewDataBinding {
    public final android.widget.Button cancelButton;
    public final android.widget.Button saveButton;
    public final android.widget.CheckBox sameAsCheckBox;
    public final com.google.android.material.textfield.TextInputEditText line1Edit;
    public final com.google.android.material.textfield.TextInputEditText line2Edit;
    public final com.google.android.material.textfield.TextInputEditText cityEdit;
    public final com.google.android.material.textfield.TextInputEditText stateEdit;
    public final com.google.android.material.textfield.TextInputEditText pinEdit;
    public final com.google.android.material.textfield.TextInputEditText countryEdit;
    public final com.google.android.material.textfield.TextInputEditText phoneEdit;
    public final com.google.android.material.textfield.TextInputEditText emailEdit;
    public final android.widget.ImageButton pickButton;
    public final android.widget.ImageButton clearButton;
    public final android.widget.Spinner countrySpinner;
    public final android.widget.Spinner typeSpinner;
    /**
     * These eight layout fields take the views passed in the line1Layout through emailLayout
     * positions; see the constructor for the exact pairing.
     */
    public final com.google.android.material.textfield.TextInputLayout billingAddressLayout;
    public final com.google.android.material.textfield.TextInputLayout billingCityLayout;
    public final com.google.android.material.textfield.TextInputLayout billingNameLayout;
    public final com.google.android.material.textfield.TextInputLayout billingPincodeLayout;
    public final com.google.android.material.textfield.TextInputLayout shippingAddressLayout;
    public final com.google.android.material.textfield.TextInputLayout shippingCityLayout;
    public final com.google.android.material.textfield.TextInputLayout shippingNameLayout;
    public final com.google.android.material.textfield.TextInputLayout shippingPincodeLayout;
    /**
     * Non-final binding variables start as null and stay null until some code assigns them, so any
     * code reading them must handle the unset case.
     */
    public AddressModel mHomeAddress;
    public AddressModel mOfficeAddress;
    public ChangeAddressPresenter mViewModel;

    /**
     * Views arrive in a fixed positional order, so whoever calls this constructor must pass them
     * in exactly this sequence; a swapped pair of same-typed arguments compiles but lands in the
     * wrong field.
     */
    public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button cancelButton,
        android.widget.Button saveButton,
        android.widget.CheckBox sameAsCheckBox,
        com.google.android.material.textfield.TextInputEditText line1Edit,
        com.google.android.material.textfield.TextInputEditText line2Edit,
        com.google.android.material.textfield.TextInputEditText cityEdit,
        com.google.android.material.textfield.TextInputEditText stateEdit,
        com.google.android.material.textfield.TextInputEditText pinEdit,
        com.google.android.material.textfield.TextInputEditText countryEdit,
        com.google.android.material.textfield.TextInputEditText phoneEdit,
        com.google.android.material.textfield.TextInputEditText emailEdit,
        android.widget.ImageButton pickButton,
        android.widget.ImageButton clearButton,
        android.widget.Spinner countrySpinner,
        android.widget.Spinner typeSpinner,
        com.google.android.material.textfield.TextInputLayout line1Layout,
        com.google.android.material.textfield.TextInputLayout line2Layout,
        com.google.android.material.textfield.TextInputLayout cityLayout,
        com.google.android.material.textfield.TextInputLayout stateLayout,
        com.google.android.material.textfield.TextInputLayout pinLayout,
        com.google.android.material.textfield.TextInputLayout countryLayout,
        com.google.android.material.textfield.TextInputLayout phoneLayout,
        com.google.android.material.textfield.TextInputLayout emailLayout,
        android.widget.TextView emailText,
        android.widget.TextView phoneText) {
        // Java requires the super call first; it gives ViewDataBinding the binding component, the
        // root view and the count of local observable fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.sameAsCheckBox = sameAsCheckBox;
        this.line1Edit = line1Edit;
        this.line2Edit = line2Edit;
        this.cityEdit = cityEdit;
        this.stateEdit = stateEdit;
        this.pinEdit = pinEdit;
        this.countryEdit = countryEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.pickButton = pickButton;
        this.clearButton = clearButton;
        this.countrySpinner = countrySpinner;
        this.typeSpinner = typeSpinner;
        // Pairing is purely positional: line1Layout goes to billingAddressLayout, line2Layout to
        // billingCityLayout, cityLayout to billingNameLayout, stateLayout to billingPincodeLayout,
        // and pinLayout, countryLayout, phoneLayout and emailLayout go to the four shipping
        // layouts in that order. Code using a field gets the view passed in that slot, whatever
        // the field's name suggests.
        this.billingAddressLayout = line1Layout;
        this.billingCityLayout = line2Layout;
        this.billingNameLayout = cityLayout;
        this.billingPincodeLayout = stateLayout;
        this.shippingAddressLayout = pinLayout;
        this.shippingCityLayout = countryLayout;
        this.shippingNameLayout = phoneLayout;
        this.shippingPincodeLayout = emailLayout;
    }
    /**
     * Abstract, so the storage and rebinding behaviour of this setter and the two below comes from
     * the concrete subclass.
     */
    public abstract void setHomeAddress(AddressModel HomeAddress);
    public abstract void setOfficeAddress(AddressModel OfficeAddress);
    public abstract void setViewModel(ChangeAddressPresenter viewModel);
}

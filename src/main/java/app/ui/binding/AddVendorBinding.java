/*
 * Abstract data-binding holder for a vendor entry form. The constructor receives the save button,
 * a checkbox container, three edit fields and their three TextInputLayout wrappers, and keeps each
 * in a public final field. The vendor model and view model live in mutable fields that concrete
 * subclasses supply through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.customcheckboxcontainer.view.CustomCheckboxContainer;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddVendorModel;

import app.fleet.vendor.AddVendorViewModel;

public abstract class AddVendorBinding extends ViewDataBinding {
    public final Button saveButton;
    public final CustomCheckboxContainer checkboxContainer;
    public final CustomEditText nameEdit;
    public final CustomEditText phoneEdit;
    public final CustomEditText emailEdit;
    public final TextInputLayout nameLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout emailLayout;
    /**
     * Stays null until assigned, because the constructor does not set it; code reading it before a
     * vendor is bound must handle null.
     */
    public AddVendorModel mVendor;
    public AddVendorViewModel mViewModel;

    public AddVendorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, CustomCheckboxContainer checkboxContainer, CustomEditText nameEdit, CustomEditText phoneEdit, CustomEditText emailEdit, TextInputLayout nameLayout, TextInputLayout phoneLayout, TextInputLayout emailLayout) {
        // The superclass call must come first; _localFieldCount tells ViewDataBinding how many
        // observable fields a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.checkboxContainer = checkboxContainer;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.emailEdit = emailEdit;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.emailLayout = emailLayout;
    }

    public abstract void setVendor(AddVendorModel vendor);

    public abstract void setViewModel(AddVendorViewModel viewModel);

}

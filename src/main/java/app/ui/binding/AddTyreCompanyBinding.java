/*
 * Holds the views of an add-tyre-company form (a submit button, a name input and its text layout)
 * and declares two bindable variables, a company model and a presenter, whose setters subclasses
 * must supply.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.tyre.list.AddTyreCompanyPresenter;

public abstract class AddTyreCompanyBinding extends ViewDataBinding {

    // views
    public final android.widget.Button submitButton;
    public final com.dorrimex.elvadex.common.views.CustomEditText nameInput;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    // variables
    public com.dorrimex.elvadex.models.AddTyreCompanyModel company;
    public AddTyreCompanyPresenter presenter;

    public AddTyreCompanyBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button submitButton, com.dorrimex.elvadex.common.views.CustomEditText nameInput
        , com.google.android.material.textfield.TextInputLayout nameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
    }
    public abstract void setTyreCompanyModel(com.dorrimex.elvadex.models.AddTyreCompanyModel company);
    public abstract void setPresenter(AddTyreCompanyPresenter presenter);

}

/*
 * Declares the base binding for a form that adds a tyre status. It exposes two custom edit texts,
 * a save button and the status input layout as final fields. The constructor hands the binding
 * component, root view and field count to ViewDataBinding and then stores the views. The status
 * model and the presenter are mutable fields, set through abstract setters that a subclass
 * implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddTyreStatusModel;

import app.tyre.list.AddTyreStatusPresenter;

public abstract class AddTyreStatusBinding2 extends ViewDataBinding {
  public final CustomEditText description;
  public final Button save;
  public final CustomEditText status;
  public final TextInputLayout statusInputLayout;
  public AddTyreStatusModel tyreStatus;
  public AddTyreStatusPresenter tyreViewModel;

  public AddTyreStatusBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               Button save, CustomEditText description,
                               CustomEditText status, TextInputLayout descriptionLayout,
                               TextInputLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.status = status;
    this.save = save;
    this.statusInputLayout = statusLayout;
  }

  public abstract void setTyreStatus(AddTyreStatusModel tyreStatus);

  public abstract void setViewModel(AddTyreStatusPresenter tyreViewModel);
}

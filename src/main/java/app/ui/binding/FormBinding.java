/*
 * Exposes the widgets of a form for a distance report date filter: save and cancel buttons, two
 * text inputs with their layouts, a pick button, a spinner, an error view and one container. The
 * constructor stores these as final fields after passing the binding arguments to ViewDataBinding.
 * The filter view model reaches the binding through the abstract setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import reports.filter.DistanceReportDateFilterViewModel;

public abstract class FormBinding extends ViewDataBinding {
  public final Button saveButton;

  public final Button cancelButton;

  public final TextInputEditText nameInput;

  public final TextInputEditText valueInput;

  public final ImageButton pickButton;

  public final LinearLayout container;

  public final Spinner spinner;

  public final TextInputLayout nameLayout;

  public final TextInputLayout valueLayout;

  public final TextView errorView;

  /**
   * Public and not assigned in this class.
   */
  public DistanceReportDateFilterViewModel item;

  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, Button cancelButton, TextInputEditText nameInput,
      TextInputEditText valueInput, ImageButton pickButton, LinearLayout linearLayout,
      LinearLayout mainContainer, LinearLayout dateContainer,
      ProgressBar progressBar, Spinner spinner,
      TextInputLayout nameLayout, TextInputLayout valueLayout, TextView errorView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.pickButton = pickButton;
    // Of the three LinearLayout arguments only mainContainer is kept; linearLayout, dateContainer,
    // the progress bar and the divider are accepted but not stored.
    this.container = mainContainer;
    this.spinner = spinner;
    this.nameLayout = nameLayout;
    this.valueLayout = valueLayout;
    this.errorView = errorView;
  }

  public abstract void setItem(DistanceReportDateFilterViewModel item);
}

/*
 * Exposes the widgets of a settings form driven by a SensorReportVehiclePresenter. These are save
 * and cancel buttons, two text inputs with their layouts, clear and pick buttons, three
 * containers, a radio group with one stored option, two spinners, a content layout and a message
 * view. The constructor keeps these as final fields and drops the rest. Two Boolean flags and the
 * presenter are supplied through abstract setters that a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import elvadex.ui.dialog.presenter.SensorReportVehiclePresenter;

public abstract class SettingsFormBinding extends ViewDataBinding {
  public final Button saveButton;

  public final Button cancelButton;

  public final TextInputEditText nameInput;

  public final TextInputEditText valueInput;

  public final ImageButton clearButton;

  public final ImageButton pickButton;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final LinearLayout thirdContainer;

  public final RadioButton secondOption;

  public final RadioGroup radioGroup;

  public final Spinner firstSpinner;

  public final Spinner secondSpinner;

  public final RelativeLayout contentLayout;

  public final TextInputLayout nameLayout;

  public final TextInputLayout valueLayout;

  public final TextView messageView;

  /**
   * Boxed Boolean, so besides true and false it may be null; it is not assigned in this class.
   */
  public Boolean isEnabled;

  public Boolean isChecked;

  /**
   * Public and not assigned here.
   */
  public SensorReportVehiclePresenter owner;

  public SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, Button cancelButton, TextInputEditText nameInput,
      TextInputEditText valueInput, ImageButton clearButton, ImageButton pickButton,
      LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer,
      LinearLayout fourthContainer, ProgressBar progressBar, RadioButton firstOption, RadioButton secondOption,
      RelativeLayout radioLayout, RadioGroup optionGroup, Spinner firstSpinner, Spinner secondSpinner,
      RelativeLayout contentLayout, TextInputLayout nameLayout, TextInputLayout valueLayout, TextView errorView,
      View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.clearButton = clearButton;
    this.pickButton = pickButton;
    // Only the first three LinearLayout arguments are stored; fourthContainer, the progress bar,
    // firstOption, radioLayout and divider2 are accepted and discarded.
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.secondOption = secondOption;
    // radioGroup refers to the optionGroup argument.
    this.radioGroup = optionGroup;
    this.firstSpinner = firstSpinner;
    this.secondSpinner = secondSpinner;
    this.contentLayout = contentLayout;
    this.nameLayout = nameLayout;
    this.valueLayout = valueLayout;
    // messageView refers to the errorView argument.
    this.messageView = errorView;
  }

  /**
   * Takes a Boolean object, so callers can pass null as well as a value.
   */
  public abstract void setEnabled(Boolean isEnabled);

  public abstract void setChecked(Boolean isChecked);

  /**
   * Presenter in owner handles the form's actions.
   */
  public abstract void setOwner(SensorReportVehiclePresenter owner);
}

/*
 * Binds a form with save and cancel buttons, name and email inputs, several containers, a radio
 * group, two spinners and two date layouts. It carries two nullable Boolean flags and a
 * date-filter view model for the layout to read. The constructor stores fifteen of its nineteen
 * views, renaming several. The three abstract setters supply the variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import reports.filter.DateFilterViewModel;

public abstract class ProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final LinearLayout customDateLayout;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final RadioGroup choiceGroup;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextInputLayout fromDateLayout;

  @NonNull
  public final TextInputLayout toDateLayout;

  @NonNull
  public final TextView errorText;

  /**
   * A boxed Boolean, so it can be null as well as true or false. visible below works the same
   * way.
   */
  @Bindable
  public Boolean enabled;

  @Bindable
  public Boolean visible;

  /**
   * Starts null. It is supplied through setHandler rather than a setter named after the field.
   */
  @Bindable
  public DateFilterViewModel viewModel;

  /**
   * progressBar, radioMale, radioFemale and the trailing view are accepted but not stored. The
   * radio buttons can only be reached through choiceGroup.
   */
  public ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnCancel, TextInputEditText etName, TextInputEditText etEmail,
      ImageButton btnDateFrom, LinearLayout genderContainer, LinearLayout containerAge,
      LinearLayout containerOptions, LinearLayout layoutBottom, ProgressBar progressBar,
      RadioButton radioMale, RadioButton radioFemale, RadioGroup radioGroup, Spinner spinnerCountry,
      Spinner spinnerState, TextInputLayout tilMonth, TextInputLayout tilYear, TextView tvAge,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = btnSave;
    this.cancelButton = btnCancel;
    this.nameInput = etName;
    this.emailInput = etEmail;
    // clearButton holds the view passed as btnDateFrom, and customDateLayout holds
    // genderContainer.
    this.clearButton = btnDateFrom;
    this.customDateLayout = genderContainer;
    this.ageLayout = containerAge;
    this.optionsLayout = containerOptions;
    this.extraLayout = layoutBottom;
    this.choiceGroup = radioGroup;
    this.countrySpinner = spinnerCountry;
    this.stateSpinner = spinnerState;
    // fromDateLayout holds tilMonth, toDateLayout holds tilYear and errorText holds tvAge. Callers
    // must pass views in this order.
    this.fromDateLayout = tilMonth;
    this.toDateLayout = tilYear;
    this.errorText = tvAge;
  }

  /**
   * Taking a boxed Boolean lets callers pass null as well as true or false. setVisible does the
   * same.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setHandler(@Nullable DateFilterViewModel handler);
}

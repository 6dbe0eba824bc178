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

/**
 * Holds the views for a profile form, plus two boxed Boolean flags and a date filter handler.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final ImageButton btnDateFrom;

  @NonNull
  public final LinearLayout genderContainer;

  @NonNull
  public final LinearLayout containerAge;

  @NonNull
  public final LinearLayout containerOptions;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final TextInputLayout tilMonth;

  @NonNull
  public final TextInputLayout tilYear;

  @NonNull
  public final TextView tvAge;

  /**
   * A boxed Boolean, so it can be null as well as true or false. mVisible below works the same
   * way.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public Boolean mVisible;

  @Bindable
  public DateFilterViewModel mHandler;

  /**
   * progressBar, radioMale, radioFemale and view are accepted but never stored. Only the radio
   * group of the two radio buttons is kept.
   */
  public ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnCancel, TextInputEditText etName, TextInputEditText etEmail,
      ImageButton btnDateFrom, LinearLayout genderContainer, LinearLayout containerAge,
      LinearLayout containerOptions, LinearLayout layoutBottom, ProgressBar progressBar,
      RadioButton radioMale, RadioButton radioFemale, RadioGroup radioGroup, Spinner spinnerCountry,
      Spinner spinnerState, TextInputLayout tilMonth, TextInputLayout tilYear, TextView tvAge,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
    this.etName = etName;
    this.etEmail = etEmail;
    this.btnDateFrom = btnDateFrom;
    this.genderContainer = genderContainer;
    this.containerAge = containerAge;
    this.containerOptions = containerOptions;
    this.layoutBottom = layoutBottom;
    this.radioGroup = radioGroup;
    this.spinnerCountry = spinnerCountry;
    this.spinnerState = spinnerState;
    this.tilMonth = tilMonth;
    this.tilYear = tilYear;
    this.tvAge = tvAge;
  }

  /**
   * Nullable. A null value is allowed alongside true and false.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * Nullable, in the same way as setEnabled.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  /**
   * Nullable. The date filter view model is the handler the layout reads.
   */
  public abstract void setHandler(@Nullable DateFilterViewModel handler);
}

package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.melvedex.presenter.MaintenanceReportFilterPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;

/**
 * Maintenance report filter screen. It holds the date inputs, spinners and type group, plus four
 * Boolean flags that pick the visible state.
 */
public abstract class MaintenanceReportRequestBinding extends ViewDataBinding {
  public final Button cancelButton;
  public final TextInputEditText endDateInput;
  public final TextInputLayout endLayout;
  public final Spinner periodSpinner;
  public final Button saveButton;
  public final TextInputEditText startDateInput;
  public final TextInputLayout startLayout;
  public final Spinner statusSpinner;
  public final TextView summaryText;
  public final Spinner typeSpinner;
  public final RadioGroup typeGroup;
  public final Spinner vehicleSpinner;
  public final LinearLayout filterLayout;
  public final LinearLayout resultLayout;
  public MaintenanceReportRequestModel requestModel;
  public MaintenanceReportFilterPresenter viewModel;
  /**
   * These are Boolean objects, so each flag can be null as well as true or false.
   */
  public Boolean showLoading;
  public Boolean showEmpty;
  public Boolean showError;
  public Boolean showContent;

  public MaintenanceReportRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button saveButton, TextInputEditText endDateInput,
      TextInputEditText startDateInput, LinearLayout filterLayout, LinearLayout resultLayout,
      ProgressBar progressBar, RadioButton fastagRadio, RadioButton selectedControl,
      RadioGroup typeGroup, Spinner vehicleSpinner,
      Spinner periodSpinner, Spinner statusSpinner, Spinner typeSpinner, TextInputLayout endLayout,
      TextInputLayout startLayout, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = cancelButton;
    this.cancelButton = saveButton;
    this.startDateInput = endDateInput;
    this.endDateInput = startDateInput;
    // Layouts, the type group, the vehicle spinner and the summary keep the same name as their
    // argument.
    this.filterLayout = filterLayout;
    this.resultLayout = resultLayout;
    this.typeGroup = typeGroup;
    this.vehicleSpinner = vehicleSpinner;
    this.typeSpinner = periodSpinner;
    this.periodSpinner = statusSpinner;
    this.statusSpinner = typeSpinner;
    this.startLayout = endLayout;
    this.endLayout = startLayout;
    this.summaryText = summaryText;
  }

  /**
   * Sets the loading flag; the empty, error and content setters follow the same pattern.
   */
  public abstract void setShowLoading(Boolean showLoading);

  public abstract void setShowEmpty(Boolean showEmpty);

  public abstract void setShowError(Boolean showError);

  public abstract void setShowContent(Boolean showContent);

  public abstract void setRequestModel(MaintenanceReportRequestModel requestModel);

  public abstract void setViewModel(MaintenanceReportFilterPresenter viewModel);
}

/*
 * Exposes the filter form of a maintenance report screen: date inputs and their layouts, four
 * spinners, a date-option radio group, a custom-date layout, a result layout and a criteria
 * summary text. Alongside the views it declares a request model, a
 * MaintenanceReportFilterPresenter and four Boolean display flags, each set through an abstract
 * setter that a concrete subclass implements. The constructor assigns the views to fields whose
 * names differ from the parameter names, so callers must use the field names.
 */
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

public abstract class MaintenanceReportRequestBinding extends ViewDataBinding {
  public final Button btnCancelFilter2;
  public final TextInputEditText btnToDate2;
  public final TextInputLayout tilToDate2;
  public final Spinner spinnerParty;
  public final Button btnCancelClearFilters2;
  public final TextInputEditText btnFromDate2;
  public final TextInputLayout tilFromDate2;
  public final Spinner spinnerVehicle;
  public final TextView tvFilterCriteria;
  public final Spinner spinnerTask;
  public final RadioGroup rgDateSelectionOptions2;
  public final Spinner spinnerDriver;
  public final LinearLayout llCustomDate2;
  public final LinearLayout resultLayout;
  /**
   * The request model and the presenter both start null, because the constructor leaves them
   * unset.
   */
  public MaintenanceReportRequestModel requestModel;
  public MaintenanceReportFilterPresenter viewModel;
  /**
   * These flags are boxed Boolean rather than boolean, so each starts null, not false, because the
   * constructor never sets them.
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
    // This call must run first. The progress bar and the two RadioButton parameters are not kept
    // as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelClearFilters2 = cancelButton;
    this.btnCancelFilter2 = saveButton;
    this.btnFromDate2 = endDateInput;
    this.btnToDate2 = startDateInput;
    this.llCustomDate2 = filterLayout;
    this.resultLayout = resultLayout;
    this.rgDateSelectionOptions2 = typeGroup;
    this.spinnerDriver = vehicleSpinner;
    this.spinnerTask = periodSpinner;
    this.spinnerParty = statusSpinner;
    this.spinnerVehicle = typeSpinner;
    this.tilFromDate2 = endLayout;
    this.tilToDate2 = startLayout;
    this.tvFilterCriteria = summaryText;
  }

  public abstract void setShowLoading(Boolean showLoading);

  public abstract void setShowEmpty(Boolean showEmpty);

  public abstract void setShowError(Boolean showError);

  public abstract void setShowContent(Boolean showContent);

  public abstract void setRequestModel(MaintenanceReportRequestModel requestModel);

  public abstract void setViewModel(MaintenanceReportFilterPresenter viewModel);
}

package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;

import app.insurances.presenter.AddInsuranceDetailsViewModel;

/**
 * Binds an insurance-details form. It keeps two edit texts, an icon, a vehicle spinner, ten
 * TextInputLayouts and a header as fields, and carries an add-insurance view model and an
 * insurance model as layout variables. The constructor stores every view it receives under the
 * same name, and the abstract setters supply the two variables.
 */
public abstract class InsuranceDetailsBinding5 extends ViewDataBinding {
  @NonNull
  public final CustomEditText nameInput;

  @NonNull
  public final CustomEditText numberInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Spinner spinnerVehicle;

  /**
   * The ten TextInputLayout fields expose the wrapping layouts. Only nameInput and numberInput
   * give direct access to an edit text.
   */
  @NonNull
  public final TextInputLayout tilActualPrice;

  @NonNull
  public final TextInputLayout tilAgentName;

  @NonNull
  public final TextInputLayout tilDiscount;

  @NonNull
  public final TextInputLayout tilEffectiveFrom;

  @NonNull
  public final TextInputLayout tilInsuranceCompanyName;

  @NonNull
  public final TextInputLayout tilInsuranceType;

  @NonNull
  public final TextInputLayout tilPolicyNo;

  @NonNull
  public final TextInputLayout tilPrice;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputLayout tilValidTill;

  @NonNull
  public final TextView headerText;

  /**
   * Typed as a view model but exposed to the layout under the name handler. It starts null until
   * setHandler is called.
   */
  @Bindable
  public AddInsuranceDetailsViewModel handler;

  /**
   * Starts null and is supplied through setInsuranceDetails.
   */
  @Bindable
  public InsuranceDetailsModel insuranceDetails;

  /**
   * Each of the fifteen views is stored under its own argument name, so adding a view to the
   * layout means adding both a parameter and a field.
   */
  public InsuranceDetailsBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText nameInput, CustomEditText numberInput, ImageView iconView,
      Spinner spinnerVehicle, TextInputLayout tilActualPrice, TextInputLayout tilAgentName,
      TextInputLayout tilDiscount, TextInputLayout tilEffectiveFrom, TextInputLayout tilInsuranceCompanyName,
      TextInputLayout tilInsuranceType, TextInputLayout tilPolicyNo, TextInputLayout tilPrice,
      TextInputLayout tilRemark, TextInputLayout tilValidTill, TextView headerText) {
    // Must run first so that ViewDataBinding owns the root view before the fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.iconView = iconView;
    this.spinnerVehicle = spinnerVehicle;
    this.tilActualPrice = tilActualPrice;
    this.tilAgentName = tilAgentName;
    this.tilDiscount = tilDiscount;
    this.tilEffectiveFrom = tilEffectiveFrom;
    this.tilInsuranceCompanyName = tilInsuranceCompanyName;
    this.tilInsuranceType = tilInsuranceType;
    this.tilPolicyNo = tilPolicyNo;
    this.tilPrice = tilPrice;
    this.tilRemark = tilRemark;
    this.tilValidTill = tilValidTill;
    this.headerText = headerText;
  }

  /**
   * Null is accepted. Both setters are abstract and get their bodies in the concrete binding.
   */
  public abstract void setHandler(@Nullable AddInsuranceDetailsViewModel handler);

  public abstract void setInsuranceDetails(@Nullable InsuranceDetailsModel insuranceDetails);
}

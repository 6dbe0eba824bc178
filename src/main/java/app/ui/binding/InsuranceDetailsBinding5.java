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
 * Holds the views and bindable variables for an insurance details form. Both text inputs and the
 * fourteen other views are stored as final fields that are never null.
 */
public abstract class InsuranceDetailsBinding5 extends ViewDataBinding {
  @NonNull
  public final CustomEditText nameInput;

  @NonNull
  public final CustomEditText numberInput;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextInputLayout insurerLayout;

  @NonNull
  public final TextInputLayout policyLayout;

  @NonNull
  public final TextInputLayout startLayout;

  @NonNull
  public final TextInputLayout endLayout;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextInputLayout premiumLayout;

  @NonNull
  public final TextInputLayout periodLayout;

  @NonNull
  public final TextInputLayout remarksLayout;

  @NonNull
  public final TextInputLayout nomineeLayout;

  @NonNull
  public final TextInputLayout contactLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable, so once setHandler has run, layout expressions that read the handler are evaluated
   * again.
   */
  @Bindable
  public AddInsuranceDetailsViewModel mHandler;

  @Bindable
  public InsuranceDetailsModel mInsuranceDetails;

  /**
   * Every view argument is stored, and each is assigned to the field of the same name.
   */
  public InsuranceDetailsBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText nameInput, CustomEditText numberInput, ImageView iconView,
      Spinner typeSpinner, TextInputLayout insurerLayout, TextInputLayout policyLayout,
      TextInputLayout startLayout, TextInputLayout endLayout, TextInputLayout amountLayout,
      TextInputLayout premiumLayout, TextInputLayout periodLayout, TextInputLayout remarksLayout,
      TextInputLayout nomineeLayout, TextInputLayout contactLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.numberInput = numberInput;
    this.iconView = iconView;
    this.typeSpinner = typeSpinner;
    this.insurerLayout = insurerLayout;
    this.policyLayout = policyLayout;
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.amountLayout = amountLayout;
    this.premiumLayout = premiumLayout;
    this.periodLayout = periodLayout;
    this.remarksLayout = remarksLayout;
    this.nomineeLayout = nomineeLayout;
    this.contactLayout = contactLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared as nullable, so a null handler is allowed and has to be handled by the
   * implementation.
   */
  public abstract void setHandler(@Nullable AddInsuranceDetailsViewModel handler);

  /**
   * Nullable as well. The model supplies the values the layout binds into the form fields.
   */
  public abstract void setInsuranceDetails(@Nullable InsuranceDetailsModel insuranceDetails);
}

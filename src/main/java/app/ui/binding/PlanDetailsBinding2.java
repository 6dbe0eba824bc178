package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.PlanDetailsModel;

/**
 * Holds the views for a plan details layout. The gender layouts and the extra text views passed to
 * the constructor are not stored.
 */
public abstract class PlanDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final TextView tvPlanFeatures;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPlanValidity;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvSelectVehicle;

  @Bindable
  public PlanDetailsModel mPlanDetails;

  /**
   * maleLayout, femaleLayout, otherLayout, genderLayout, tvMale, extraMale, extraFemale, tvOther
   * and extraBusiness are accepted but never assigned to fields.
   */
  public PlanDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout maleLayout, LinearLayout femaleLayout,
      LinearLayout otherLayout, LinearLayout genderLayout, TextView tvPlanName,
      TextView tvPlanPrice, TextView tvPlanDuration, TextView tvPlanFeatures, TextView tvPopular,
      TextView tvMale, TextView extraMale, TextView tvDiscount, TextView tvPlanValidity,
      TextView tvAmount, TextView extraFemale, TextView tvDescription, TextView quantity,
      TextView totalPrice, TextView tvOther, TextView tvSelectVehicle, TextView extraBusiness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanDuration = tvPlanDuration;
    this.tvPlanFeatures = tvPlanFeatures;
    this.tvPopular = tvPopular;
    this.tvDiscount = tvDiscount;
    this.tvPlanValidity = tvPlanValidity;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.quantity = quantity;
    this.totalPrice = totalPrice;
    this.tvSelectVehicle = tvSelectVehicle;
  }

  /**
   * Nullable. The plan model is the only bindable variable in this binding.
   */
  public abstract void setPlanDetails(@Nullable PlanDetailsModel planDetails);
}

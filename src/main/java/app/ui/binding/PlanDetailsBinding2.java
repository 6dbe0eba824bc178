/*
 * Binds a plan-details layout. It keeps a container and twelve text views as fields, and carries a
 * plan model as its only layout variable. The constructor receives twenty-two views and stores
 * thirteen, renaming most of the text views. The model is supplied through the one abstract
 * setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.PlanDetailsModel;

public abstract class PlanDetailsBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView featuresText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView noteText;

  /**
   * Starts null and is supplied through setPlanDetails. There is no handler variable in this
   * binding.
   */
  @Bindable
  public PlanDetailsModel mPlanDetails;

  /**
   * Nine views are dropped: the four layouts after container, plus tvMale, extraMale, extraFemale,
   * tvOther and extraBusiness.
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
    this.nameText = tvPlanName;
    this.priceText = tvPlanPrice;
    this.durationText = tvPlanDuration;
    this.featuresText = tvPlanFeatures;
    // Up to this point each field matches its argument. From here on, the fields take the next
    // stored argument, so buttonText is tvPopular, badgeText is tvDiscount, discountText is
    // tvPlanValidity and validityText is tvAmount.
    this.buttonText = tvPopular;
    this.badgeText = tvDiscount;
    this.discountText = tvPlanValidity;
    this.validityText = tvAmount;
    // extraText is tvDescription, footerText is quantity, actionText is totalPrice and noteText is
    // tvSelectVehicle.
    this.extraText = tvDescription;
    this.footerText = quantity;
    this.actionText = totalPrice;
    this.noteText = tvSelectVehicle;
  }

  public abstract void setPlanDetails(@Nullable PlanDetailsModel planDetails);
}

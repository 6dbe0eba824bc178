/*
 * Abstract data-binding holder for a plan details item with a close button and paired label and
 * value text views. It is driven by a PlanDetailsModel and a PlanDetailsViewModel that subclasses
 * receive through the two setters and that mPlanDetails and mViewModel can hold.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.shared.host.PlanDetailsViewModel;

import com.dorrimex.elvadex.models.PlanDetailsModel;

public abstract class PlanDetailsItemBinding extends ViewDataBinding {
   public final ImageButton closeButton;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView priceText;
   public final TextView durationText;
   public final TextView featuresText;
   public final TextView statusText;
   public PlanDetailsModel mPlanDetails;
   public PlanDetailsViewModel mViewModel;

   public PlanDetailsItemBinding(Object bindingComponent, View root, int localFieldCount, ImageButton closeButton, TextView featuresLabel, TextView featuresText, TextView priceLabel, TextView priceText, TextView statusLabel, TextView statusText, TextView subtitleLabel, TextView subtitleText, TextView titleLabel, TextView titleText, TextView extraLabel, TextView extraText) {
      super(bindingComponent, root, localFieldCount);
      this.closeButton = closeButton;
      // The text fields hold label views, not value views: titleText is featuresLabel,
      // subtitleText is priceLabel, priceText is statusLabel, durationText is subtitleLabel,
      // featuresText is titleLabel and statusText is extraLabel. No value view is stored.
      this.titleText = featuresLabel;
      this.subtitleText = priceLabel;
      this.priceText = statusLabel;
      this.durationText = subtitleLabel;
      this.featuresText = titleLabel;
      this.statusText = extraLabel;
   }

   public abstract void setPlanDetails(PlanDetailsModel planDetails);

   public abstract void setViewModel(PlanDetailsViewModel viewModel);
}

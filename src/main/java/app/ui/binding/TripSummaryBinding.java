/*
 * Abstract data-binding holder for a trip summary card whose constructor takes the same card,
 * image and text views as TripDetailBinding. It keeps only cardView and passes the component, root
 * and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class TripSummaryBinding extends ViewDataBinding {
   public final CardView cardView;

   public TripSummaryBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView avgSep, ImageView distanceSep, ImageView endLocImage, ImageView speedingSep, ImageView startLocImage, CustomTextView avg, CustomTextView best, CustomTextView distance, CustomTextView duration, CustomTextView endLocation, CustomTextView endTimeText, CustomTextView fuelUsed, CustomTextView speedingCount, CustomTextView startLocation, CustomTextView startTimeText) {
      super(bindingComponent, root, localFieldCount);
      this.cardView = cardView;
   }
}

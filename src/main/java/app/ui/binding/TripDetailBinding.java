/*
 * Abstract data-binding holder for a trip detail card whose constructor receives the card plus
 * location, time, distance, duration, speed and fuel views. Only cardView is kept, and
 * ViewDataBinding gets the component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class TripDetailBinding extends ViewDataBinding {
   public final CardView cardView;

   public TripDetailBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView avgSep, ImageView distanceSep, ImageView endLocImage, ImageView speedingSep, ImageView startLocImage, CustomTextView avg, CustomTextView best, CustomTextView distance, CustomTextView duration, CustomTextView endLocation, CustomTextView endTimeText, CustomTextView fuelUsed, CustomTextView speedingCount, CustomTextView startLocation, CustomTextView startTimeText) {
      super(bindingComponent, root, localFieldCount);
      this.cardView = cardView;
   }
}

/*
 * Abstract data-binding holder for a trip list card with call, map and share buttons, bound to a
 * ViewTripModel and a ViewTripListener that subclasses receive through setTrip and setViewModel.
 * The constructor keeps the card, the three buttons and the destination, driver, time and
 * fuel-used texts. Distance, duration, source, fuel average, top speed and the image views are
 * received but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.trips.adapters.ViewTripListener;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ViewTripModel;

public abstract class ViewTripBinding extends ViewDataBinding {
   public final ImageButton call;
   public final CardView cardView;
   public final CustomTextView destination;
   public final CustomTextView driver;
   public final CustomTextView endText;
   public final CustomTextView fuelUsed;
   public final ImageButton map;
   public final ImageButton share;
   public final CustomTextView startText;
   public ViewTripModel trip;
   public ViewTripListener viewModel;

   public ViewTripBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageButton call, ImageButton map, ImageButton share, ImageView destinationImage, ImageView dottedLine, ImageView driverImage, ImageView sourceImage, ImageView timeImage, CustomTextView destination, CustomTextView distance, CustomTextView driver, CustomTextView duration, CustomTextView endTime, CustomTextView fuelAvg, CustomTextView fuelUsed, CustomTextView source, CustomTextView startTime, CustomTextView topSpeed) {
      super(bindingComponent, root, localFieldCount);
      this.cardView = cardView;
      this.call = call;
      this.map = map;
      this.share = share;
      this.destination = destination;
      this.driver = driver;
      // endText and startText hold the views passed as endTime and startTime.
      this.endText = endTime;
      this.fuelUsed = fuelUsed;
      this.startText = startTime;
   }

   public abstract void setTrip(ViewTripModel trip);

   public abstract void setViewModel(ViewTripListener viewModel);
}

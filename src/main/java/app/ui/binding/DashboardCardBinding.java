/*
 * Abstract data-binding holder for a dashboard card whose constructor takes the card plus icon and
 * text views for alert, device, fuel, location, mileage, SOS, trip and voltage values. Only the
 * CardView is stored as a field. The other views are accepted and dropped, so this class gives no
 * field access to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class DashboardCardBinding extends ViewDataBinding {
   public final CardView cardView;

   public DashboardCardBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView alertIcon, ImageView deviceIcon, ImageView fuelIcon, ImageView locationIcon, ImageView milageUpperIcon, ImageView mileageIcon, ImageView sosIcon, ImageView tripIcon, ImageView voltageIcon, CustomTextView alertCount, CustomTextView deviceValue, CustomTextView fuelUnit, CustomTextView fuelValue, CustomTextView location, CustomTextView milageDistanceUnit, CustomTextView milageDistanceValue, CustomTextView milageDurationUnit, CustomTextView milageDurationValue, CustomTextView milageSpeedUnit, CustomTextView milageSpeedValue, CustomTextView milageVehicle, CustomTextView sosValue, CustomTextView status, CustomTextView tripUnit, CustomTextView tripValue, CustomTextView voltageUnit, CustomTextView voltageValue) {
      super(bindingComponent, root, localFieldCount);
      this.cardView = cardView;
   }
}

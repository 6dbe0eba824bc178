/*
 * Abstract data-binding holder for a vehicle location panel showing ignition, time, odometer,
 * address, fuel, speed and battery. It is driven by a VehicleLocationModel and an online flag that
 * subclasses receive through setLocation and setOnline. The constructor stores the battery, icon,
 * layout and status views and fills the text fields from its CustomTextView parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleLocationModel;

import iam.thevoid.batteryview.BatteryView;

public abstract class VehicleLocationBinding extends ViewDataBinding {
   public final CustomTextView ignitionText;
   public final CustomTextView timeText;
   public final CustomTextView odometerText;
   public final CustomTextView addressText;
   public final CustomTextView fuelText;
   public final BatteryView batteryView;
   public final CustomTextView speedText;
   public final ImageView iconImage;
   public final LinearLayout titleLayout;
   public final TextView statusText;
   public VehicleLocationModel location;
   /**
    * Boxed, so it can be null as well as true or false.
    */
   public Boolean online;

   public VehicleLocationBinding(Object bindingComponent, View root, int localFieldCount, BatteryView batteryView, ImageView iconImage, ImageView ignitionImage, LinearLayout infoLayout, TextView statusText, CustomTextView accIgnition, CustomTextView accStatus, CustomTextView addressLabel, CustomTextView addressText, CustomTextView batteryLevel, CustomTextView fuel, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.batteryView = batteryView;
      this.iconImage = iconImage;
      this.titleLayout = infoLayout;
      this.statusText = statusText;
      // Field and parameter names differ: timeText holds accStatus, odometerText holds
      // addressLabel, fuelText holds batteryLevel and speedText holds fuel. ignitionImage and
      // divider are not stored.
      this.ignitionText = accIgnition;
      this.timeText = accStatus;
      this.odometerText = addressLabel;
      this.addressText = addressText;
      this.fuelText = batteryLevel;
      this.speedText = fuel;
   }

   public abstract void setOnline(Boolean online);

   public abstract void setLocation(VehicleLocationModel location);
}

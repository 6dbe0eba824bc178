package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleLocationModel;

import iam.thevoid.batteryview.BatteryView;

/**
 * Vehicle location binding with battery, ignition, fuel and address views. The ignition image and
 * the divider are accepted but not stored.
 */
public abstract class VehicleLocationBinding extends ViewDataBinding {
   public final CustomTextView accIgnition;
   public final CustomTextView accStatus;
   public final CustomTextView addressLabel;
   public final CustomTextView addressText;
   public final CustomTextView batteryLevel;
   public final BatteryView batteryView;
   public final CustomTextView fuel;
   public final ImageView iconImage;
   public final LinearLayout infoLayout;
   public final TextView statusText;
   public VehicleLocationModel mLocation;
   /**
    * Boxed Boolean, so it may be null until setOnline is called.
    */
   public Boolean mOnline;

   /**
    * batteryView is the first view argument, ahead of the image views.
    */
   public VehicleLocationBinding(Object bindingComponent, View root, int localFieldCount, BatteryView batteryView, ImageView iconImage, ImageView ignitionImage, LinearLayout infoLayout, TextView statusText, CustomTextView accIgnition, CustomTextView accStatus, CustomTextView addressLabel, CustomTextView addressText, CustomTextView batteryLevel, CustomTextView fuel, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.batteryView = batteryView;
      this.iconImage = iconImage;
      this.infoLayout = infoLayout;
      this.statusText = statusText;
      this.accIgnition = accIgnition;
      this.accStatus = accStatus;
      this.addressLabel = addressLabel;
      this.addressText = addressText;
      this.batteryLevel = batteryLevel;
      this.fuel = fuel;
   }

   /**
    * Accepts a boxed value, so null is a possible input.
    */
   public abstract void setOnline(Boolean online);

   public abstract void setLocation(VehicleLocationModel location);
}

/*
 * Holds the views of a high fuel alarm card. The card, one image button and five value text views
 * are kept as final fields, and the constructor's other icons and label views are dropped. A
 * DeviceSelectCallback and the alarm model are passed in through abstract setters that a subclass
 * implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.HighFuelAlarmReportModel;
import app.reports.callback.DeviceSelectCallback;

public abstract class HighFuelAlarmReportBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageButton ivLocation;

  public final CustomTextView tvDate;

  public final CustomTextView tvVehicleNumber;

  public final CustomTextView tvHighFuel;

  public final CustomTextView tvFuel;

  public final CustomTextView tvSpeed;

  /**
   * Public and not assigned in this class.
   */
  public DeviceSelectCallback mOwner;

  public HighFuelAlarmReportModel mHighFuelAlarmReport;

  public HighFuelAlarmReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivDurartion, ImageView ivHlvl, ImageView ivMapPin,
      ImageButton btnClose, ImageView ivTime, ImageView ivVehicle, CustomTextView dateView,
      CustomTextView tvTimeLabel, CustomTextView vehicleView, CustomTextView tvVehicleLabel, CustomTextView levelView,
      CustomTextView tvHLevelLabel, CustomTextView locationView, CustomTextView tvLocationLabel, CustomTextView durationView,
      CustomTextView tvDurationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // ivLocation refers to the btnClose button argument, the only ImageButton the constructor
    // takes.
    this.ivLocation = btnClose;
    this.tvDate = dateView;
    this.tvVehicleNumber = vehicleView;
    this.tvHighFuel = levelView;
    // tvFuel refers to locationView and tvSpeed to durationView.
    this.tvFuel = locationView;
    this.tvSpeed = durationView;
  }

  public abstract void setOwner(DeviceSelectCallback owner);

  public abstract void setHighFuelAlarmReport(HighFuelAlarmReportModel highFuelAlarmReport);
}

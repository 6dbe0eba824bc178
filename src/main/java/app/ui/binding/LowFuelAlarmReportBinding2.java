/*
 * Holds the views of a low fuel alarm card, shaped like the high fuel one. The card, one image
 * button and five value text views become final fields, and the remaining icons and labels are
 * dropped. An ExportCallback owner and the alarm model reach the binding through abstract setters
 * that a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.LowFuelAlarmReportModel;
import app.reports.callback.ExportCallback;

public abstract class LowFuelAlarmReportBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public final ImageButton ivLocation;

  public final CustomTextView tvDate;

  public final CustomTextView tvVehicleNumber;

  public final CustomTextView tvLowFuel;

  public final CustomTextView tvFuel;

  public final CustomTextView tvSpeed;

  /**
   * Not assigned in this class.
   */
  public ExportCallback mOwner;

  public LowFuelAlarmReportModel mLowFuelAlarmReport;

  public LowFuelAlarmReportBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, ImageView imageView6, ImageButton btnClose,
      ImageView imageView7, ImageView imageView8, ImageView imageView9, CustomTextView dateView,
      CustomTextView tvTimeLabel, CustomTextView vehicleView, CustomTextView tvVehicleLabel, CustomTextView levelView,
      CustomTextView tvLLvlLabel, CustomTextView locationView, CustomTextView tvLocationLabel, CustomTextView durationView,
      CustomTextView tvDurationLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // ivLocation refers to the btnClose argument, the one ImageButton among the constructor's
    // views.
    this.ivLocation = btnClose;
    this.tvDate = dateView;
    this.tvVehicleNumber = vehicleView;
    this.tvLowFuel = levelView;
    // tvFuel refers to locationView and tvSpeed to durationView, while tvLowFuel takes levelView.
    this.tvFuel = locationView;
    this.tvSpeed = durationView;
  }

  public abstract void setOwner(ExportCallback owner);

  public abstract void setLowFuelAlarmReport(LowFuelAlarmReportModel lowFuelAlarmReport);
}

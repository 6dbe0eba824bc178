/*
 * Declares the view handles for a geofence report card. The constructor receives the card and
 * every icon and text view of the layout, and passes the binding bookkeeping arguments to
 * ViewDataBinding. It keeps only the card and eight text views as final fields. The report model
 * is handed over through the abstract setReport, whose body belongs to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AdvanceGeoFenceReportModel;

public abstract class AdvanceGeoFenceReportBinding extends ViewDataBinding {
  public final CardView cardView;

  public final CustomTextView tvDistance;

  public final CustomTextView tvFenceName;

  public final CustomTextView tvFencePeriod;

  public final CustomTextView tvInDate;

  public final CustomTextView tvInTime;

  public final CustomTextView tvOutDate;

  public final CustomTextView tvOutTime;

  public final CustomTextView tvVehicleNumber;

  /**
   * Public and unassigned in this class, so it stays null until something outside this constructor
   * sets it.
   */
  public AdvanceGeoFenceReportModel report;

  public AdvanceGeoFenceReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivDistance, ImageView ivDuration, ImageView ivEnd,
      ImageView ivIconDate, ImageView ivNotes, ImageView ivPlace, ImageView ivStart,
      ImageView ivStatus, CustomTextView titleView, CustomTextView tvDate, CustomTextView distanceView,
      CustomTextView tvDistanceLabel, CustomTextView startView, CustomTextView tvStartLabel, CustomTextView endView,
      CustomTextView tvEndLabel, CustomTextView durationView, CustomTextView tvDurationLabel, CustomTextView statusView,
      CustomTextView tvStatusLabel, CustomTextView addressView, CustomTextView tvLocationLabel, CustomTextView tvNotes,
      CustomTextView noteView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // Each text field takes the value-view argument at the matching position and skips the label
    // views, so tvDistance holds titleView and tvVehicleNumber ends up holding tvNotes.
    this.tvDistance = titleView;
    this.tvFenceName = distanceView;
    this.tvFencePeriod = startView;
    this.tvInDate = endView;
    this.tvInTime = durationView;
    this.tvOutDate = statusView;
    this.tvOutTime = addressView;
    this.tvVehicleNumber = tvNotes;
  }

  public abstract void setReport(AdvanceGeoFenceReportModel report);
}

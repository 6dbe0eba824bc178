/*
 * Binds one trip summary card. The constructor stores the card and the name, start, end, distance,
 * speed and duration text views, and discards the six icons, tvDate and the label views. The trip
 * model arrives through the abstract setTripModel, which a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ViewTripModel;

public abstract class ViewTripBinding4 extends ViewDataBinding {
  public final CardView cardView;

  public final CustomTextView nameView;

  public final CustomTextView startView;

  public final CustomTextView endView;

  public final CustomTextView distanceView;

  public final CustomTextView speedView;

  public final CustomTextView durationView;

  /**
   * Public and unassigned in this class, so it stays null until set from outside.
   */
  public ViewTripModel mTripModel;

  public ViewTripBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivAvgSpeed, ImageView ivDistance, ImageView ivDuration,
      ImageView ivEnd, ImageView ivStart, ImageView ivTrip, CustomTextView nameView,
      CustomTextView tvDate, CustomTextView startView, CustomTextView tvStartLabel, CustomTextView endView,
      CustomTextView tvEndLabel, CustomTextView distanceView, CustomTextView tvDistanceLabel, CustomTextView speedView,
      CustomTextView tvAvgSpeedLabel, CustomTextView durationView, CustomTextView tvDurationLabel) {
    // Passes the binding component, root view and local field count to ViewDataBinding before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameView = nameView;
    this.startView = startView;
    this.endView = endView;
    this.distanceView = distanceView;
    this.speedView = speedView;
    this.durationView = durationView;
  }

  public abstract void setTripModel(ViewTripModel tripModel);
}

/*
 * Abstract data-binding base for a trip card. It exposes the card and nine value text views:
 * title, date, source, destination, distance, duration, status, average and max speed. It also
 * holds the ViewTripModel being shown, and a subclass implements setViewTrip to write that model
 * into those views. No handler is declared, so the card itself carries no click callback at this
 * level.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ViewTripModel;

public abstract class ViewTripBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public final CustomTextView titleText;

  public final CustomTextView dateText;

  public final CustomTextView sourceText;

  public final CustomTextView destinationText;

  public final CustomTextView distanceText;

  public final CustomTextView durationText;

  public final CustomTextView statusText;

  public final CustomTextView averageText;

  public final CustomTextView maxSpeedText;

  /**
   * Public, with no change notification in this class, so writing it directly triggers no rebind
   * here.
   */
  public ViewTripModel viewTrip;

  /**
   * The first three arguments go to ViewDataBinding. Of the thirty-one view arguments only the
   * card and the nine value texts are kept. The ten ImageViews and the nine ...TextView labels are
   * accepted only so the parameter list matches the layout's view order, and reordering them would
   * shift which view each stored field receives.
   */
  public ViewTripBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView9, ImageView imageView10, ImageView imageView11,
      ImageView imageView12, ImageView imageView13, ImageView destinationImageView,
      ImageView distanceImageView, ImageView sourceImageView, ImageView imageView14,
      CustomTextView titleText, CustomTextView titleTextView, CustomTextView dateText,
      CustomTextView dateTextView, CustomTextView sourceText, CustomTextView sourceTextView,
      CustomTextView destinationText, CustomTextView destinationTextView, CustomTextView distanceText,
      CustomTextView distanceTextView, CustomTextView durationText, CustomTextView durationTextView,
      CustomTextView statusText, CustomTextView statusTextView, CustomTextView averageText,
      CustomTextView averageTextView, CustomTextView maxSpeedText, CustomTextView maxSpeedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.destinationText = destinationText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.statusText = statusText;
    this.averageText = averageText;
    this.maxSpeedText = maxSpeedText;
  }

  public abstract void setViewTrip(ViewTripModel viewTrip);
}

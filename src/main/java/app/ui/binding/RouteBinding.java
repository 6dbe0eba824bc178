/*
 * Abstract data-binding base for a route card. It keeps the card and the name, start, end,
 * distance and duration value texts. It also holds a ValueListener and a RouteModel, which
 * subclasses receive through setHandler and setRoute.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.RouteModel;

public abstract class RouteBinding extends ViewDataBinding {
  public final CardView cardView;

  public final CustomTextView nameText;

  public final CustomTextView startText;

  public final CustomTextView endText;

  public final CustomTextView distanceText;

  public final CustomTextView durationText;

  public ValueListener mHandler;

  public RouteModel mRoute;

  /**
   * The first three arguments go to ViewDataBinding. endIcon, endLabelIcon, startIcon,
   * distanceImageView, durationImageView and every ...Label text view are accepted to match the
   * layout's view order but are not stored.
   */
  public RouteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView endIcon, ImageView endLabelIcon, ImageView startIcon,
      ImageView distanceImageView, ImageView durationImageView, CustomTextView nameText,
      CustomTextView nameTextLabel, CustomTextView startText, CustomTextView startTextLabel,
      CustomTextView endText, CustomTextView endTextLabel, CustomTextView distanceText,
      CustomTextView distanceTextLabel, CustomTextView durationText, CustomTextView durationTextLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameText = nameText;
    this.startText = startText;
    this.endText = endText;
    this.distanceText = distanceText;
    this.durationText = durationText;
  }

  public abstract void setHandler(ValueListener handler);

  public abstract void setRoute(RouteModel route);
}

/*
 * Abstract data-binding base for a vehicle-style summary card that exposes only its CardView. It
 * declares no model field and no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardBinding extends ViewDataBinding {
  public final CardView cardView;

  /**
   * Of the twenty-two view arguments only cardView is stored. The seven ImageViews, dot included,
   * and the fourteen name, reg, driver, odo, fuel and mnt text views are passed only to match the
   * layout's view list.
   */
  public CardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView8, ImageView imageView9, ImageView imageView10,
      ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView dot,
      CustomTextView nameText, CustomTextView nameTextView, CustomTextView regTypeText,
      CustomTextView regTypeTextView, CustomTextView regNoText, CustomTextView regNoTextView,
      CustomTextView driverText, CustomTextView driverTextView, CustomTextView odoText,
      CustomTextView odoTextView, CustomTextView fuelText, CustomTextView fuelTextView,
      CustomTextView mntText, CustomTextView mntTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}

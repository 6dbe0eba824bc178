/*
 * Abstract data-binding base for an accessory details card. It keeps the card and five value text
 * views for callers to reach directly. It also holds the AccessoryDetailsModel being shown, and a
 * subclass implements setAccessoryDetails to push that model into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AccessoryDetailsModel;

public abstract class AccessoryDetailsBinding extends ViewDataBinding {
  public final CardView cardView;

  public final CustomTextView nameText;

  public final CustomTextView priceText;

  public final CustomTextView quantityText;

  public final CustomTextView statusText;

  public final CustomTextView dateText;

  /**
   * Public, with no change notification in this class, so assigning it directly triggers no rebind
   * here.
   */
  public AccessoryDetailsModel mAccessoryDetails;

  /**
   * Only the first three arguments reach ViewDataBinding. Of the views, just the card and the
   * name, price, quantity, status and date value texts are stored; the five ImageViews and the
   * matching ...TextView labels are accepted only to match the layout's view order.
   */
  public AccessoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView8, ImageView imageView9, ImageView imageView10,
      ImageView imageView11, ImageView imageView12, CustomTextView nameText, CustomTextView nameTextView,
      CustomTextView priceText, CustomTextView quantityText, CustomTextView priceTextView,
      CustomTextView quantityTextView, CustomTextView statusText, CustomTextView statusTextView,
      CustomTextView dateText, CustomTextView dateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.dateText = dateText;
  }

  public abstract void setAccessoryDetails(AccessoryDetailsModel accessoryDetails);
}

/*
 * Wraps a card layout for data binding but exposes only the CardView itself. The images and text
 * views handed to the constructor are not stored, so they can be reached only through the card's
 * view hierarchy.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardTextBinding extends ViewDataBinding {
  public final CardView cardView;

  public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
      ImageView cardViewFooter, ImageView cardViewImage, ImageView cardViewLeftImage,
      ImageView cardViewRightImage, CustomTextView cardViewFooterText,
      CustomTextView cardViewFooterValueText, CustomTextView cardViewTitle,
      CustomTextView cardViewTitleValueTxt, CustomTextView cardViewLeftImageTxt,
      CustomTextView cardViewLeftImageTxtValue, CustomTextView cardViewRightImageTxt,
      CustomTextView cardViewRightImageTxtValue) {
    // Only the binding component, root and local field count reach ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}

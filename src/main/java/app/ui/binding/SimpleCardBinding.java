/*
 * Wraps a simple card layout with images and message, spanner and child text views, but keeps only
 * the CardView as a field and declares no bound variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class SimpleCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView cardViewImage, ImageView childOne, ImageView childTwo,
      CustomTextView cardViewMessage, CustomTextView cardViewSpanner, CustomTextView childThree,
      CustomTextView childFour, CustomTextView childFive, CustomTextView childSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}

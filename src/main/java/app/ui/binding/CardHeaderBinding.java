/*
 * Wraps a card header layout as a data binding whose constructor takes the card, two icons and
 * four text views but keeps only the card; the other views are received and dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardHeaderBinding extends ViewDataBinding {
  public final CardView cardView;

  public CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivIcon, ImageView ivMore, CustomTextView tvListActiveCount,
      CustomTextView tvListOption, CustomTextView tvListTotalCount, CustomTextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}

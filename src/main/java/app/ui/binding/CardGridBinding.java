/*
 * Abstract data-binding base for a card layout that stores only its CardView and declares no
 * binding variables or setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardGridBinding extends ViewDataBinding {
  public final CardView cardView;

  /**
   * The four icons and eight labels are accepted but not stored, so they are reached only through
   * the view tree.
   */
  public CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, CustomTextView firstLabel, CustomTextView secondLabel,
      CustomTextView thirdLabel, CustomTextView fourthLabel, CustomTextView fifthLabel,
      CustomTextView sixthLabel, CustomTextView seventhLabel, CustomTextView eighthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}

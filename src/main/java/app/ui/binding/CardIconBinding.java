/*
 * Abstract data-binding base for an icon card that stores only its CardView and has no binding
 * variables or setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardIconBinding extends ViewDataBinding {
  public final CardView cardView;

  /**
   * The three icons, the ImageButton and the six labels are taken but not kept; reach them through
   * the view tree.
   */
  public CardIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView firstIcon, ImageView secondIcon, ImageButton iconButton,
      ImageView thirdIcon, CustomTextView firstLabel, CustomTextView secondLabel,
      CustomTextView thirdLabel, CustomTextView fourthLabel, CustomTextView fifthLabel,
      CustomTextView sixthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}

/*
 * Abstract data-binding base for a card with exp and free headers and total, today, week, month
 * and year texts; it declares no fields and no setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class SummaryCardBinding3 extends ViewDataBinding {
  /**
   * Only the first three arguments are used, passed to ViewDataBinding. None of the twenty-one
   * view arguments is stored, so this class offers no direct reference to any view.
   */
  public SummaryCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView expAllow, ImageView freeAllow, ImageView graph, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, CustomTextView expHeader, CustomTextView freeHeader,
      CustomTextView expTotal, CustomTextView freeTotal, CustomTextView expToday, CustomTextView freeToday,
      CustomTextView expWeek, CustomTextView freeWeek, CustomTextView expMonth, CustomTextView freeMonth,
      CustomTextView expYear, CustomTextView freeYear) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

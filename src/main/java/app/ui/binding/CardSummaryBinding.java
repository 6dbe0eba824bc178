/*
 * Gives a summary card only its CardView as a field. It takes the same sixteen-view argument list
 * as the details card and stores just the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Only cardView is kept. The five image views and ten text views are accepted and dropped.
   */
  public CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imageView, ImageView ivNext, ImageView ivPrevious,
      ImageView ivNextEnd, ImageView ivLast, CustomTextView tvDate, CustomTextView tvName,
      CustomTextView tvCount, CustomTextView tvVehicleCount, CustomTextView tvFsServer,
      CustomTextView tvNICD, CustomTextView tvOdometer, CustomTextView tvBattery,
      CustomTextView tvBatteryText, CustomTextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}

/*
 * Gives a grid card its CardView and six of its text views as fields. The constructor receives
 * twenty views in a fixed order and stores seven of them. The delete button, the arrow and the
 * tick images cannot be reached through this object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardGridBinding4 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvSubtitle;

  @NonNull
  public final CustomTextView tvFooter;

  @NonNull
  public final CustomTextView tvFooterFourth;

  @NonNull
  public final CustomTextView tvFooterDate;

  @NonNull
  public final CustomTextView tvFooterSecond;

  /**
   * Twenty views arrive after the three base arguments. Only cardView, tvTitle, tvSubtitle,
   * tvFooter, tvFooterMonth, tvFooterDate and tvFooterSecond are stored.
   */
  public CardGridBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton btnDelete, ImageView arrowImage, ImageView ivTick1,
      ImageView ivTick2, ImageView ivTick3, ImageView ivTick4, ImageView ivTick5,
      CustomTextView tvTitle, CustomTextView tvSubtitleFirst, CustomTextView tvSubtitle,
      CustomTextView tvSubTitleSecond, CustomTextView tvFooter, CustomTextView tvPrice,
      CustomTextView tvFooterMonth, CustomTextView tvTime, CustomTextView tvFooterDate,
      CustomTextView tvLocationAddress, CustomTextView tvFooterSecond, CustomTextView tvVehicleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvFooter = tvFooter;
    // tvFooterFourth holds the view passed as tvFooterMonth. The other stored views keep their
    // argument names.
    this.tvFooterFourth = tvFooterMonth;
    this.tvFooterDate = tvFooterDate;
    this.tvFooterSecond = tvFooterSecond;
  }
}

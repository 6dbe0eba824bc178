/*
 * Binds an order-history card. It keeps the CardView, one image and ten text views as fields, and
 * carries a value listener and an order model as layout variables. The constructor takes
 * twenty-eight views in a fixed order and stores twelve, most under names that differ from their
 * arguments. The abstract setters supply the two variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.OrderHistoryModel;

import app.alarm.listeners.ValueListener;

public abstract class OrderHistoryBinding3 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextView accessoryText;

  @NonNull
  public final CustomTextView totalPriceText;

  @NonNull
  public final CustomTextView dueAmountText;

  @NonNull
  public final CustomTextView dueAmountTitleText;

  @NonNull
  public final CustomTextView dateText;

  @NonNull
  public final CustomTextView orderIdText;

  @NonNull
  public final CustomTextView paymentStatusText;

  @NonNull
  public final CustomTextView planNameText;

  @NonNull
  public final CustomTextView productText;

  @NonNull
  public final CustomTextView quantityText;

  /**
   * Starts null and is supplied through setHandler.
   */
  @Bindable
  public ValueListener mHandler;

  /**
   * Starts null and is supplied through setOrderHistory.
   */
  @Bindable
  public OrderHistoryModel mOrderHistory;

  /**
   * Ten image views come first, and imageView is the fourth of them, after ivNext and
   * ivDeleteIcon. The eighteen text views follow as value and title pairs.
   */
  public OrderHistoryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivNext, ImageView ivDeleteIcon, ImageView imageView,
      ImageView ivPrevious, ImageView ivDate, ImageView ivCost, ImageView ivIndex, ImageView ivEvents,
      ImageView ivEventTiming, CustomTextView tvOrderId, CustomTextView tvOrderIdTitle,
      CustomTextView tvDate, CustomTextView tvDateTitle, CustomTextView status,
      CustomTextView tvStatusTitle, CustomTextView totalPrice, CustomTextView totalPriceTitle,
      CustomTextView noOfItems, CustomTextView noOfItemsTitle, CustomTextView address,
      CustomTextView tvAddress, CustomTextView mode, CustomTextView tvTransportTitle,
      CustomTextView expectedDeliveryDate, CustomTextView tvExpectedDeliveryTitle,
      CustomTextView trackingNumber, CustomTextView tvTrackingNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // Only this one of the ten image views is stored. The other nine are dropped.
    this.imageView = imageView;
    // Mostly every other text view is stored, but tvDate and tvDateTitle are both kept. Examples:
    // accessoryText is tvOrderId, totalPriceText is tvDate, dueAmountText is tvDateTitle,
    // dueAmountTitleText is status and dateText is totalPrice.
    this.accessoryText = tvOrderId;
    this.totalPriceText = tvDate;
    this.dueAmountText = tvDateTitle;
    this.dueAmountTitleText = status;
    this.dateText = totalPrice;
    // orderIdText is noOfItems, paymentStatusText is address, planNameText is mode, productText is
    // expectedDeliveryDate and quantityText is trackingNumber.
    this.orderIdText = noOfItems;
    this.paymentStatusText = address;
    this.planNameText = mode;
    this.productText = expectedDeliveryDate;
    this.quantityText = trackingNumber;
  }

  public abstract void setHandler(@Nullable ValueListener handler);

  public abstract void setOrderHistory(@Nullable OrderHistoryModel orderHistory);
}

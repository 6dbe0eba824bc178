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

/**
 * Holds the views for an order history card. The value views are kept, along with tvDateTitle and
 * one image view.
 */
public abstract class OrderHistoryBinding3 extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomTextView tvOrderId;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvDateTitle;

  @NonNull
  public final CustomTextView status;

  @NonNull
  public final CustomTextView totalPrice;

  @NonNull
  public final CustomTextView noOfItems;

  @NonNull
  public final CustomTextView address;

  @NonNull
  public final CustomTextView mode;

  @NonNull
  public final CustomTextView expectedDeliveryDate;

  @NonNull
  public final CustomTextView trackingNumber;

  @Bindable
  public ValueListener mHandler;

  @Bindable
  public OrderHistoryModel mOrderHistory;

  /**
   * Of the images only imageView is stored, and of the titles only tvDateTitle. tvAddress and
   * tvTrackingNumber are dropped, while the address and trackingNumber views are stored.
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
    this.imageView = imageView;
    this.tvOrderId = tvOrderId;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.status = status;
    this.totalPrice = totalPrice;
    this.noOfItems = noOfItems;
    this.address = address;
    this.mode = mode;
    this.expectedDeliveryDate = expectedDeliveryDate;
    this.trackingNumber = trackingNumber;
  }

  /**
   * Nullable. The value listener acts as the handler for layout expressions.
   */
  public abstract void setHandler(@Nullable ValueListener handler);

  /**
   * Nullable. The order model supplies the values shown in the card's text views.
   */
  public abstract void setOrderHistory(@Nullable OrderHistoryModel orderHistory);
}

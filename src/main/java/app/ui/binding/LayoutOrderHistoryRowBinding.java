/*
 * Binds one order history row. setOrderHistory and setHandler each set a dirty bit and request a
 * rebind, and executeBindings formats the order's id, quantity, prices, date and text fields into
 * the card's views. The whole card has one click listener, and a click passes the current order to
 * the handler's onValue. The due amount icon, title and value are hidden when the order has no due
 * amount. A date that formats to null is shown as a not-available text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickPositionListener;
import app.alarm.listeners.ValueListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.OrderHistoryModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutOrderHistoryRowBinding extends OrderHistoryBinding3 implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 12 to 27 hold icon and title views that are looked up but never written. Slots 0 to 11
     * hold the card, the due amount icon and the texts that executeBindings updates.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOrderId, 12);
        sViewsWithIds.put(R.id.tvOrderIdTitle, 13);
        sViewsWithIds.put(R.id.ivProduct, 14);
        sViewsWithIds.put(R.id.tvProductTitle, 15);
        sViewsWithIds.put(R.id.ivAccessory, 16);
        sViewsWithIds.put(R.id.tvAccessoryTitle, 17);
        sViewsWithIds.put(R.id.ivQuantity, 18);
        sViewsWithIds.put(R.id.tvQuantityTitle, 19);
        sViewsWithIds.put(R.id.ivDate, 20);
        sViewsWithIds.put(R.id.tvDateTitle, 21);
        sViewsWithIds.put(R.id.ivAmount, 22);
        sViewsWithIds.put(R.id.tvAmountTitle, 23);
        sViewsWithIds.put(R.id.ivPaymentStatus, 24);
        sViewsWithIds.put(R.id.tvPaymentStatusTitle, 25);
        sViewsWithIds.put(R.id.ivPlanName, 26);
        sViewsWithIds.put(R.id.tvPlanNameTitle, 27);
    }

    /**
     * Bit 0x1 marks a new order, 0x2 a new handler and 0x4 a full invalidate. The initial -1 keeps
     * a rebind pending until the constructor narrows it.
     */
    public long mDirtyFlags = -1L;
    /**
     * The only click listener, numbered 1. onItemClick ignores the number because the card is the
     * sole clickable view.
     */
    public final android.view.View.OnClickListener mClickCallback;

    public LayoutOrderHistoryRowBinding(DataBindingComponent bindingComponent, View root) {
        // 28 slots cover indices 0 to 27 used by the private constructor and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private LayoutOrderHistoryRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[17]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[23]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[21]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[13]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[10]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[25]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[27]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[19]
        );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.accessoryText.setTag(null);
        this.totalPriceText.setTag(null);
        this.dueAmountText.setTag(null);
        this.dueAmountTitleText.setTag(null);
        this.dateText.setTag(null);
        this.orderIdText.setTag(null);
        this.paymentStatusText.setTag(null);
        this.planNameText.setTag(null);
        this.productText.setTag(null);
        this.quantityText.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the row view is tied
        // to this object.
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, because the full rebind it schedules is what attaches the
        // listener to the card.
        this.mClickCallback = new app.ui.click.ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x5 mask that rewrites the texts, and it is the only bit that
            // attaches the card's listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(ValueListener Handler) {
        // The handler is read only at click time. Bit 0x2 is outside both the 0x5 and 0x4 masks,
        // so a new handler alone rewrites no view.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setOrderHistory(OrderHistoryModel OrderHistory) {
        this.mOrderHistory = OrderHistory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int partial, View view) {
        // Reads the latest handler and order at click time. A null handler ignores the click,
        // while a null order is passed to onValue unchanged.
        ValueListener handler = mHandler;
        OrderHistoryModel orderHistory = mOrderHistory;
        boolean handlerNotNull = (handler) != (null);
        if (handlerNotNull) {
            handler.onValue(orderHistory);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrimex.elvadex.models.OrderHistoryModel orderHistory = mOrderHistory;
        java.lang.String orderHistoryGetTotalPrice = null;
        java.lang.String orderHistoryGetAccessory = null;
        java.lang.String orderHistoryGetOrderStatus = null;
        java.util.Date orderHistoryGetOrderDate = null;
        java.lang.Integer orderHistoryGetQuantity = null;
        int orderHistoryGetOrderId = 0;
        java.lang.String orderHistoryGetPlanList = null;
        java.lang.String orderHistoryGetDeviceList = null;
        java.lang.String orderHistoryGetDueAmount = null;
        java.lang.String totalPriceString = null;
        java.lang.String orderDateString = null;
        java.lang.String orderIdString = null;
        java.lang.String dueAmountString = null;
        java.lang.String quantityString = null;
        boolean dueAmountMissing = false;
        boolean orderDateMissing = false;
        int dueAmountVisibility = View.VISIBLE;

        // 0x5 is 0x1 (new order) or 0x4 (full invalidate); a handler change alone skips all of
        // this.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null order leaves every string and the quantity null and the id 0, so the row
            // shows "0" for both id and quantity.
            if (orderHistory != null) {
                orderHistoryGetTotalPrice = orderHistory.getTotalPrice();
                orderHistoryGetAccessory = orderHistory.getAccessory();
                orderHistoryGetOrderStatus = orderHistory.getOrderStatus();
                orderHistoryGetOrderDate = orderHistory.getOrderDate();
                orderHistoryGetQuantity = orderHistory.getQuantity();
                orderHistoryGetOrderId = orderHistory.getOrderId();
                orderHistoryGetPlanList = orderHistory.getPlanList();
                orderHistoryGetDeviceList = orderHistory.getDeviceList();
                orderHistoryGetDueAmount = orderHistory.getDueAmount();
            }
            totalPriceString = this.totalPriceText.getResources().getString(R.string.price_format, orderHistoryGetTotalPrice);
            orderDateString = AppUtils.formatDateTime(orderHistoryGetOrderDate);
            // safeUnbox turns a null quantity into 0 instead of throwing on unboxing.
            int quantityValue = ViewDataBinding.safeUnbox(orderHistoryGetQuantity);
            orderIdString = String.valueOf(orderHistoryGetOrderId);
            dueAmountString = this.dueAmountText.getResources().getString(R.string.price_format, orderHistoryGetDueAmount);
            // Example: a due amount of "250" keeps the icon, title and value visible. A null due
            // amount sets all three to GONE, while the formatted text is still written into the
            // hidden view.
            dueAmountMissing = (orderHistoryGetDueAmount) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (dueAmountMissing) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The missing check runs on the formatted string, so it is a null result from
            // formatDateTime that leads to the fallback text.
            orderDateMissing = (orderDateString) == (null);
            quantityString = String.valueOf(quantityValue);
            // the due amount views are hidden when there is no due amount
            dueAmountVisibility = dueAmountMissing ? android.view.View.GONE : android.view.View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderDateMissing) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // The not-available text replaces the date only in a pass where the order or a full
        // invalidate changed it.
        if ((dirtyFlags & 0x5L) != 0) {
            if (orderDateMissing) {
                orderDateString = this.dateText.getResources().getString(R.string.not_available);
            }
        }
        // Only a full invalidate attaches the listener, so it is set once on the first bind and
        // not on each new order.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setVisibility(dueAmountVisibility);
            TextViewBindingAdapter.setText(this.accessoryText, orderHistoryGetAccessory);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceString);
            TextViewBindingAdapter.setText(this.dueAmountText, dueAmountString);
            this.dueAmountText.setVisibility(dueAmountVisibility);
            this.dueAmountTitleText.setVisibility(dueAmountVisibility);
            TextViewBindingAdapter.setText(this.dateText, orderDateString);
            TextViewBindingAdapter.setText(this.orderIdText, orderIdString);
            TextViewBindingAdapter.setText(this.paymentStatusText, orderHistoryGetOrderStatus);
            TextViewBindingAdapter.setText(this.planNameText, orderHistoryGetPlanList);
            TextViewBindingAdapter.setText(this.productText, orderHistoryGetDeviceList);
            TextViewBindingAdapter.setText(this.quantityText, quantityString);
        }
    }
}

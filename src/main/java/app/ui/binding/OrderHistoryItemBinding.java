/*
 * Binds one order-history row. setOrderHistory and setPresenter store their value in the
 * base-class fields, set a dirty bit and request a rebind. executeBindings later copies the
 * order's fields into the ten text views and sets the due-amount visibility. A
 * ClickPositionListener created in the constructor is attached to the card on the full-refresh
 * pass and routes taps to onItemClick, which hands the current order to the presenter. Flags are
 * read and cleared under the object's lock, so a bit set by a setter is not lost between passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.OrderHistoryModel;

import app.alarm.listeners.ValueListener;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

/**
 * Row for one order in the enterprise order history (layout_enterprise_order_history_row): the
 * same order fields as the retail row; tapping the card passes the bound order to the presenter.
 */
public class OrderHistoryItemBinding extends OrderHistoryBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Slot indices must match the constructor's casts: 0 is the card, 1 the image, and 2–11 are
     * textOne through textTen.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.textOne, 2);
        sViewsWithIds.put(R.id.textTwo, 3);
        sViewsWithIds.put(R.id.textThree, 4);
        sViewsWithIds.put(R.id.textFour, 5);
        sViewsWithIds.put(R.id.textFive, 6);
        sViewsWithIds.put(R.id.textSix, 7);
        sViewsWithIds.put(R.id.textSeven, 8);
        sViewsWithIds.put(R.id.textEight, 9);
        sViewsWithIds.put(R.id.textNine, 10);
        sViewsWithIds.put(R.id.textTen, 11);
    }

    /**
     * -1 marks everything dirty until invalidateAll replaces it with the full-refresh bit alone.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached only in executeBindings, so it is already
     * non-null when any pass runs.
     */
    public final View.OnClickListener mClickCallback;

    public OrderHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus the eleven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private OrderHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the card, the image and the ten texts are kept by the base; the other views of its
        // constructor are absent from this layout.
        super(bindingComponent, root, 0, (CardView) bindings[0], null, null, (ImageView) bindings[1], null, null, null,
                null, null, null, (CustomTextView) bindings[2], null, (CustomTextView) bindings[3], (CustomTextView) bindings[4],
                (CustomTextView) bindings[5], null, (CustomTextView) bindings[6], null, (CustomTextView) bindings[7], null,
                (CustomTextView) bindings[8], null, (CustomTextView) bindings[9], null, (CustomTextView) bindings[10], null,
                (CustomTextView) bindings[11], null);
        this.cardView.setTag(null);
        // Tags the root under the data-binding id so the binding can be looked up from the row
        // view.
        root.setTag(R.id.dataBinding, this);
        // onItemClick ignores its position argument, so the 1 passed here does not change what a
        // tap does.
        this.mClickCallback = new ClickPositionListener(this, 1);
        // Requests the first pass, which attaches the click listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full refresh, 0x1 the order and 0x2 the presenter.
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
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the order and presenter come in through the typed setters
        // instead.
        return false;
    }

    @Override
    public void setPresenter(ValueListener presenter) {
        // The presenter is not used by any bound view, so the 0x2 bit alone triggers a pass that
        // changes nothing visible. The click handler reads mPresenter when the tap happens.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setOrderHistory(OrderHistoryModel orderHistory) {
        this.mOrderHistory = orderHistory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Copied to a local so the null check and the call see the same presenter. The order
        // passed on is whatever is bound at tap time, which is null if setOrderHistory was never
        // called.
        ValueListener presenter = mPresenter;
        if (presenter != null) {
            presenter.onValue(mOrderHistory);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setter that runs while
            // the views update sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the listener is attached once per full refresh and not
        // on every order change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mClickCallback);
        }
        // The mask 0x5 covers the order bit and the full-refresh bit; a change of presenter alone
        // (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            OrderHistoryModel order = mOrderHistory;
            String orderDate = AppUtils.formatDateTime(order == null ? null : order.getOrderDate());
            String dueAmount = order == null ? null : order.getDueAmount();
            // As in the retail row, only a missing due amount hides the due amount views.
            int dueAmountVisibility = dueAmount == null ? View.GONE : View.VISIBLE;
            // With no order bound, the id text reads "0" rather than being empty.
            TextViewBindingAdapter.setText(this.textOne, String.valueOf(order == null ? 0 : order.getOrderId()));
            // Falls back to the not_available string whenever the formatted date is null.
            TextViewBindingAdapter.setText(this.textTwo, orderDate == null ? this.textTwo.getResources().getString(R.string.not_available) : orderDate);
            TextViewBindingAdapter.setText(this.textThree, order == null ? null : order.getDeviceList());
            TextViewBindingAdapter.setText(this.textFour, order == null ? null : order.getAccessory());
            // safeUnbox turns a null quantity into 0, so the text reads "0" instead of "null".
            TextViewBindingAdapter.setText(this.textFive, String.valueOf(ViewDataBinding.safeUnbox(order == null ? null : order.getQuantity())));
            TextViewBindingAdapter.setText(this.textSix, this.textSix.getResources().getString(R.string.price_format, order == null ? null : order.getTotalPrice()));
            this.imageView.setVisibility(dueAmountVisibility);
            this.textSeven.setVisibility(dueAmountVisibility);
            // The text is set even when dueAmount is null; in that case the next line hides the
            // view.
            TextViewBindingAdapter.setText(this.textEight, this.textEight.getResources().getString(R.string.price_format, dueAmount));
            this.textEight.setVisibility(dueAmountVisibility);
            TextViewBindingAdapter.setText(this.textNine, order == null ? null : order.getOrderStatus());
            TextViewBindingAdapter.setText(this.textTen, order == null ? null : order.getPlanList());
        }
    }
}

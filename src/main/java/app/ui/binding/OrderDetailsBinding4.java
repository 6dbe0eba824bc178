/*
 * Holds the views of an order details card without binding any data: the constructor finds the
 * card and its 27 icon, title and value views, passes them to the superclass, and marks the
 * binding dirty once. executeBindings only clears that mark, so the views keep whatever text other
 * code sets on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class OrderDetailsBinding4 extends ReportHeaderBinding2 {

    // Dirty bit 1 = rebind everything
    public long mDirtyFlags = -1L;

    /**
     * Places the 27 views found by id in slots 1 to 27 of the 28-slot array; slot 0, the card, is
     * the view whose tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOrderId, 1);
        sViewsWithIds.put(R.id.tvOrderIdTitle, 2);
        sViewsWithIds.put(R.id.tvOrderId, 3);
        sViewsWithIds.put(R.id.ivProduct, 4);
        sViewsWithIds.put(R.id.tvProductTitle, 5);
        sViewsWithIds.put(R.id.tvProduct, 6);
        sViewsWithIds.put(R.id.ivAccessory, 7);
        sViewsWithIds.put(R.id.tvAccessoryTitle, 8);
        sViewsWithIds.put(R.id.tvAccessory, 9);
        sViewsWithIds.put(R.id.ivQuantity, 10);
        sViewsWithIds.put(R.id.tvQuantityTitle, 11);
        sViewsWithIds.put(R.id.tvQuantity, 12);
        sViewsWithIds.put(R.id.ivDate, 13);
        sViewsWithIds.put(R.id.tvDateTitle, 14);
        sViewsWithIds.put(R.id.tvDate, 15);
        sViewsWithIds.put(R.id.ivAmount, 16);
        sViewsWithIds.put(R.id.tvAmountTitle, 17);
        sViewsWithIds.put(R.id.tvAmount, 18);
        sViewsWithIds.put(R.id.ivAmountDue, 19);
        sViewsWithIds.put(R.id.tvAmountDueTitle, 20);
        sViewsWithIds.put(R.id.tvAmountDue, 21);
        sViewsWithIds.put(R.id.ivPaymentStatus, 22);
        sViewsWithIds.put(R.id.tvPaymentStatusTitle, 23);
        sViewsWithIds.put(R.id.tvPaymentStatus, 24);
        sViewsWithIds.put(R.id.ivPlanName, 25);
        sViewsWithIds.put(R.id.tvPlanNameTitle, 26);
        sViewsWithIds.put(R.id.tvPlanName, 27);
    }

    public OrderDetailsBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private OrderDetailsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, so an added
        // or reordered id must be matched here and in the slot count passed to mapBindings.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[7], (ImageView) bindings[16], (ImageView) bindings[19], (ImageView) bindings[13], (ImageView) bindings[1], (ImageView) bindings[22], (ImageView) bindings[25], (ImageView) bindings[4], (ImageView) bindings[10], (CustomTextView) bindings[9], (CustomTextView) bindings[8], (CustomTextView) bindings[18], (CustomTextView) bindings[21], (CustomTextView) bindings[20], (CustomTextView) bindings[17], (CustomTextView) bindings[15], (CustomTextView) bindings[14], (CustomTextView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[24], (CustomTextView) bindings[23], (CustomTextView) bindings[27], (CustomTextView) bindings[26], (CustomTextView) bindings[6], (CustomTextView) bindings[5], (CustomTextView) bindings[12], (CustomTextView) bindings[11]);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pending-bindings pass runs executeBindings() once.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, since only invalidateAll
        // sets a bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field starts with all bits set, and this assignment narrows it to the single bit
            // that executeBindings clears.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; clearing the flags stops hasPendingBindings() from reporting pending work forever.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

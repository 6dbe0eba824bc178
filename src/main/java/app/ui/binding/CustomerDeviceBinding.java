/*
 * Concrete binding for a customer-device card. A static table maps view ids to array slots, and
 * the public constructor has ViewDataBinding.mapBindings fill a 13-slot array from the inflated
 * tree. The private constructor then passes the typed slots on to StatisticsRowBinding. No model
 * data is bound here, so executeBindings only clears the dirty flags and onFieldChange reports no
 * change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class CustomerDeviceBinding extends StatisticsRowBinding {

    /**
     * Gives mapBindings the slot for each id. Twelve views fill slots 1 to 12, and slot 0 holds
     * the root card, so the array size passed below is 13.
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDeviceNo, 1);
        sViewsWithIds.put(R.id.tvDeviceNoTitle, 2);
        sViewsWithIds.put(R.id.tvDeviceNo, 3);
        sViewsWithIds.put(R.id.ivCustomerName, 4);
        sViewsWithIds.put(R.id.tvCustomerNameTitle, 5);
        sViewsWithIds.put(R.id.tvCustomerName, 6);
        sViewsWithIds.put(R.id.ivCompanyName, 7);
        sViewsWithIds.put(R.id.tvCompanyNameTitle, 8);
        sViewsWithIds.put(R.id.tvCompanyName, 9);
        sViewsWithIds.put(R.id.ivStatus, 10);
        sViewsWithIds.put(R.id.tvStatusTitle, 11);
        sViewsWithIds.put(R.id.tvStatus, 12);
    }

    public final CardView cardRoot;
    /**
     * Starts with every bit set, so the binding counts as pending from creation. The constructor's
     * invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CustomerDeviceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private CustomerDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow StatisticsRowBinding's parameter order, not slot order. For example,
        // the company icon in slot 7 comes first and the device icon in slot 1 comes third.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[4], (ImageView) bindings[1],
                (ImageView) bindings[10], (CustomTextView) bindings[9], (CustomTextView) bindings[8],
                (CustomTextView) bindings[6], (CustomTextView) bindings[5], (CustomTextView) bindings[3],
                (CustomTextView) bindings[2], (CustomTextView) bindings[12], (CustomTextView) bindings[11]);
        this.cardRoot = (CardView) bindings[0];
        // Clears the tag that mapBindings used to locate the root card.
        this.cardRoot.setTag(null);
        // Storing the binding under R.id.dataBinding lets data-binding lookups find it again from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Resetting under the lock keeps this write in step with invalidateAll, which may run on
        // another thread.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings next
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There is no observable model to watch, so field changes never mark this binding dirty.
        return false;
    }

}

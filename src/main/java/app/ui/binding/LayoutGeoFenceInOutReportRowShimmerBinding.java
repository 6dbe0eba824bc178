/*
 * Binds a placeholder row card that carries no data. The constructor places the card and its
 * fifteen icon and text views into a 16-slot array, hands them to the base class and schedules a
 * first binding. The dirty flags only record whether a rebind is pending. executeBindings just
 * clears them, so no view content is ever set here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;

public class LayoutGeoFenceInOutReportRowShimmerBinding extends CardSummaryBinding {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the card, which the
     * constructor passes first to the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFenceName, 1);
        sViewsWithIds.put(R.id.tvFenceNameTitle, 2);
        sViewsWithIds.put(R.id.tvFenceName, 3);
        sViewsWithIds.put(R.id.ivVehicleNumber, 4);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 5);
        sViewsWithIds.put(R.id.tvVehicleNumber, 6);
        sViewsWithIds.put(R.id.ivInTime, 7);
        sViewsWithIds.put(R.id.tvInTimeTitle, 8);
        sViewsWithIds.put(R.id.tvInTime, 9);
        sViewsWithIds.put(R.id.ivOutTime, 10);
        sViewsWithIds.put(R.id.tvOutTimeTitle, 11);
        sViewsWithIds.put(R.id.tvOutTime, 12);
        sViewsWithIds.put(R.id.ivFencePeriod, 13);
        sViewsWithIds.put(R.id.tvFencePeriodTitle, 14);
        sViewsWithIds.put(R.id.tvFencePeriod, 15);
    }

    /**
     * Starts with every bit set, so a binding counts as pending until the constructor's
     * invalidateAll replaces this with a single bit.
     */
    public long mDirtyFlags = -1L;

    public LayoutGeoFenceInOutReportRowShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the slot count: the card at slot 0 plus the fifteen mapped views at slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LayoutGeoFenceInOutReportRowShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
        );
        this.cardView.setTag(null);
        // Stores this binding on the root view under the dataBinding key, tying the row view to
        // this object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is ever read, so any single bit is enough to mark a rebind
            // as pending.
            mDirtyFlags = 0x1L;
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
        // The base class is given 0 observed fields, so no change notification can arrive and
        // nothing triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, and clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds a placeholder route row card that carries no data. The constructor places the card and its
 * twelve icon and text views into a 13-slot array, hands them to the base class and schedules a
 * first binding. The dirty flags only record whether a rebind is pending, and executeBindings just
 * clears them, so no view content is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;

public class LayoutRouteRowShimmerBinding extends VehicleCardBinding2 {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the card passed first
     * to the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivRouteTripNo, 1);
        sViewsWithIds.put(R.id.tvRouteTripNoTitle, 2);
        sViewsWithIds.put(R.id.tvRouteTripNo, 3);
        sViewsWithIds.put(R.id.ivRouteType, 4);
        sViewsWithIds.put(R.id.tvRouteTypeTitle, 5);
        sViewsWithIds.put(R.id.tvRouteType, 6);
        sViewsWithIds.put(R.id.ivMovementType, 7);
        sViewsWithIds.put(R.id.tvMovementTypeTitle, 8);
        sViewsWithIds.put(R.id.tvMovementType, 9);
        sViewsWithIds.put(R.id.ivDistance, 10);
        sViewsWithIds.put(R.id.tvDistanceTitle, 11);
        sViewsWithIds.put(R.id.tvDistance, 12);
    }

    /**
     * Starts with every bit set, so a binding counts as pending until the constructor's
     * invalidateAll replaces this with one bit.
     */
    public long mDirtyFlags = -1L;

    public LayoutRouteRowShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: the card at slot 0 plus the twelve mapped views at slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LayoutRouteRowShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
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
        // The base class is given 0 observed fields, so no notification arrives and nothing
        // triggers a rebind here.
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

/*
 * Holds the views of one fuel-filled card layout and binds no data to them. The constructor finds
 * the views once, hands them to the superclass, tags the root with this binding and calls
 * invalidateAll. invalidateAll schedules a rebind, and each rebind only clears the dirty flag.
 * After that rebind, hasPendingBindings reports false until invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class FuelFilledItemBinding extends CardIconBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Views without an id
     * here, such as the card at slot 0, are found by their binding tag instead. These slots must
     * match the indices that the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDate, 1);
        sViewsWithIds.put(R.id.tvDateTitle, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.ivLocation, 4);
        sViewsWithIds.put(R.id.ivVehicleNumber, 5);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 6);
        sViewsWithIds.put(R.id.tvVehicleNumber, 7);
        sViewsWithIds.put(R.id.ivFuelFilledLtr, 8);
        sViewsWithIds.put(R.id.tvFuelFilledLtrTitle, 9);
        sViewsWithIds.put(R.id.tvFuelFilledLtr, 10);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1 and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public FuelFilledItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 11 slots, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FuelFilledItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (ImageButton) bindings[4]
                , (ImageView) bindings[5]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[6]
        );
        this.cardView.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

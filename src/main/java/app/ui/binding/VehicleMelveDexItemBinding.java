/*
 * Maps the thirteen views of a vehicle card into the fields of CardGridBinding2 and binds no data,
 * so executeBindings() only clears the dirty flags. The constructor sets every bit, then
 * invalidateAll() sets the flags to 1 and requests a rebind. After the next executeBindings(),
 * hasPendingBindings() reports false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class VehicleMelveDexItemBinding extends CardGridBinding2 {
    /**
     * Every view except the card is found by id, in slots 1 to 12; slot 0 is the root card.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 1);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivDate, 4);
        sViewsWithIds.put(R.id.tvDateTitle, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.ivDistance, 7);
        sViewsWithIds.put(R.id.tvDistanceTitle, 8);
        sViewsWithIds.put(R.id.tvDistance, 9);
        sViewsWithIds.put(R.id.ivFuel, 10);
        sViewsWithIds.put(R.id.tvFuelTitle, 11);
        sViewsWithIds.put(R.id.tvFuel, 12);
    }

    public long dirtyFlags;

    public VehicleMelveDexItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 13 slots, one for each index from 0 to 12 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private VehicleMelveDexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 before the views means no observed local fields, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[1], (CustomTextView) bindings[6], (CustomTextView) bindings[5], (CustomTextView) bindings[9], (CustomTextView) bindings[8], (CustomTextView) bindings[12], (CustomTextView) bindings[11], (CustomTextView) bindings[3], (CustomTextView) bindings[2]);
        // All bits are set until invalidateAll() resets them at the end of the constructor.
        this.dirtyFlags = -1;
        // Only the card's tag is cleared; the other views are located through sViewsWithIds.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // A pass reads and writes no view; it only clears the flags under the lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value is enough here, since no code in this class tests a particular
            // bit.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

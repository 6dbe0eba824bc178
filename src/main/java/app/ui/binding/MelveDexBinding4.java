/*
 * Wires a card menu layout of 17 views to its superclass fields without writing data into them.
 * The views include a CardView, icon images, one ImageButton, and title and value text for
 * vehicle, low fuel, fuel, date and speed. Construction maps the view tree into a 17-slot array
 * through sViewsWithIds, hands the slots to the superclass, tags the root and calls invalidateAll.
 * executeBindings then only clears dirtyFlags, which hasPendingBindings reports on.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class MelveDexBinding4 extends CardMenuBinding {

    /**
     * Clears the pending flag under the lock; no view is written here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Sets bit 1 and schedules a rebind; the constructor relies on this to leave a pass pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * lifecycle
     * =========
     */

    @SuppressWarnings("unchecked")
    public MelveDexBinding4(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 17 slots: slot 0 is the root card and slots 1–16 are filled from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private MelveDexBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 4, the ivLocation view, is the only slot cast to ImageButton; a layout in which
        // that id is another view type would fail this cast.
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[11],
                (ImageView) bindings[8],
                (ImageButton) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[14],
                (ImageView) bindings[1],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2]);

        cardView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // views
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Slot numbers run from 1 to 16 without gaps and must stay below the 17 given to
        // mapBindings.
        sViewsWithIds.put(R.id.ivVehicleNumber, 1);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivLocation, 4);
        sViewsWithIds.put(R.id.ivLowFuel, 5);
        sViewsWithIds.put(R.id.tvLowFuelTitle, 6);
        sViewsWithIds.put(R.id.tvLowFuel, 7);
        sViewsWithIds.put(R.id.ivFuel, 8);
        sViewsWithIds.put(R.id.tvFuelTitle, 9);
        sViewsWithIds.put(R.id.tvFuel, 10);
        sViewsWithIds.put(R.id.ivDate, 11);
        sViewsWithIds.put(R.id.tvDateTitle, 12);
        sViewsWithIds.put(R.id.tvDate, 13);
        sViewsWithIds.put(R.id.ivSpeed, 14);
        sViewsWithIds.put(R.id.tvSpeedTitle, 15);
        sViewsWithIds.put(R.id.tvSpeed, 16);
    }

    // state
    public long dirtyFlags = -1L;
}

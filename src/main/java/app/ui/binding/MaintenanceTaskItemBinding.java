/*
 * Binds a maintenance task card, with rows for vehicle number, maintenance task, remind-by,
 * remind-on, target mileage and status, to the superclass's view fields and writes no data to
 * them. The static table gives each view id a slot in the array that mapBindings fills, and the
 * private constructor passes those slots to the superclass in its parameter order. A single dirty
 * bit tracks pending work: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it, because this class binds no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrimex.elvadex.R;

public class MaintenanceTaskItemBinding extends TripSummaryBinding2  {

    /**
     * Maps each view resource id to its slot. Slot 0 is the root card, so these 18 entries fill
     * slots 1 to 18 of the 19-slot array built in the public constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 1);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivMaintenanceTask, 4);
        sViewsWithIds.put(R.id.tvMaintenanceTaskTitle, 5);
        sViewsWithIds.put(R.id.tvMaintenanceTask, 6);
        sViewsWithIds.put(R.id.ivRemindBy, 7);
        sViewsWithIds.put(R.id.tvRemindByTitle, 8);
        sViewsWithIds.put(R.id.tvRemindBy, 9);
        sViewsWithIds.put(R.id.ivRemindOn, 10);
        sViewsWithIds.put(R.id.tvRemindOnTitle, 11);
        sViewsWithIds.put(R.id.tvRemindOn, 12);
        sViewsWithIds.put(R.id.ivTargetKmMileage, 13);
        sViewsWithIds.put(R.id.tvTargetKmMileageTitle, 14);
        sViewsWithIds.put(R.id.tvTargetKmMileage, 15);
        sViewsWithIds.put(R.id.ivStatus, 16);
        sViewsWithIds.put(R.id.tvStatusTitle, 17);
        sViewsWithIds.put(R.id.tvStatus, 18);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. The constructor's invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public MaintenanceTaskItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private MaintenanceTaskItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. If a layout change moves a view to
        // another slot or type, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[17]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
        );
        // Clears the tag the layout used to locate the card during mapping.
        this.cardView.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, since 0x1 is the only bit this
                // class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no field change ever
        // triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views. Clearing the flags is the whole rebind, and it
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}

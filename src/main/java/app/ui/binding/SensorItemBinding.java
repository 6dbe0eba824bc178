/*
 * Binds a sensor card, with rows for vehicle number, sensor name, high and low temperature,
 * current temperature value and date, handing its eighteen id'd views and the root card to the
 * superclass and writing no data. Each view id maps to a slot in the array mapBindings fills, and
 * the private constructor passes those slots in the superclass's parameter order. One dirty bit
 * tracks pending work: invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrimex.elvadex.R;

public class SensorItemBinding extends AssetStatusBinding {

    /**
     * Slot 0 is the root card, so these entries fill slots 1 to 18 of the 19-slot array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 1);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivSensorName, 4);
        sViewsWithIds.put(R.id.tvSensorNameTitle, 5);
        sViewsWithIds.put(R.id.tvSensorName, 6);
        sViewsWithIds.put(R.id.ivHighTemp, 7);
        sViewsWithIds.put(R.id.tvHighTempTitle, 8);
        sViewsWithIds.put(R.id.tvHighTemp, 9);
        sViewsWithIds.put(R.id.ivLowTemp, 10);
        sViewsWithIds.put(R.id.tvLowTempTitle, 11);
        sViewsWithIds.put(R.id.tvLowTemp, 12);
        sViewsWithIds.put(R.id.ivCurrentTempValue, 13);
        sViewsWithIds.put(R.id.tvCurrentTempValueTitle, 14);
        sViewsWithIds.put(R.id.tvCurrentTempValue, 15);
        sViewsWithIds.put(R.id.ivDate, 16);
        sViewsWithIds.put(R.id.tvDateTitle, 17);
        sViewsWithIds.put(R.id.tvDate, 18);
    }
    /**
     * All bits set, so a rebind counts as pending before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public SensorItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private SensorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match each slot's view type. Moving a view in the layout without updating the
        // table makes construction fail here.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[17]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
        );
        this.cardView.setTag(null);
        // Allows the binding to be retrieved from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, so the flags are replaced rather than
                // combined.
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
        // Returns false because no observable field is registered.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}

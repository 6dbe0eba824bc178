/*
 * Wraps the vehicle alarm status card layout in CardDetailsBinding without any data expressions.
 * It finds the card, six icons and twelve text views and hands them to the base class.
 * invalidateAll and executeBindings manage only the dirty bit 0x1. executeBindings clears that bit
 * and writes nothing to the views, so they keep whatever the layout or other code puts in them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class VehicleAlarmStatusBinding extends CardDetailsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every child view is found by id through this table and takes slots 1–18; slot 0 is the
        // tagged root card.
        sViewsWithIds.put(R.id.ivVehicleNumber, 1);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivDate, 4);
        sViewsWithIds.put(R.id.tvDateTitle, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.ivVibrationAlarm, 7);
        sViewsWithIds.put(R.id.tvVibrationAlarmTitle, 8);
        sViewsWithIds.put(R.id.tvVibrationAlarm, 9);
        sViewsWithIds.put(R.id.ivPowerCut, 10);
        sViewsWithIds.put(R.id.tvPowerCutTitle, 11);
        sViewsWithIds.put(R.id.tvPowerCut, 12);
        sViewsWithIds.put(R.id.ivLowBattery, 13);
        sViewsWithIds.put(R.id.tvLowBatteryTitle, 14);
        sViewsWithIds.put(R.id.tvLowBattery, 15);
        sViewsWithIds.put(R.id.ivSOSAlarm, 16);
        sViewsWithIds.put(R.id.tvSOSAlarmTitle, 17);
        sViewsWithIds.put(R.id.tvSOSAlarm, 18);
    }

    public VehicleAlarmStatusBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root card plus 18 id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private VehicleAlarmStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[8]
                );
        // Only the card carried a binding tag to clear; the other views were found by id.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag used; hasPendingBindings reports true from here until the next
            // executeBindings.
            dirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId
            , Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; it ends the pending state that
            // hasPendingBindings reports.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

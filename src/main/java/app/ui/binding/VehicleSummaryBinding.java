/*
 * Collects the views of a vehicle-summary card (number, stay times, over-speed times, mileage) and
 * hands them to CardTextBinding, with no data bound. VIEW_IDS gives each view id an array slot,
 * and the private constructor casts the slots into the superclass's parameter order.
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class VehicleSummaryBinding extends CardTextBinding {
    /**
     * Slots 1 to 12 come in triples of icon, title and value. Slot 0 is the root card, so
     * mapBindings is asked for 13 slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivVehicleNumber, 1);
        VIEW_IDS.put(R.id.tvVehicleNumberTitle, 2);
        VIEW_IDS.put(R.id.tvVehicleNumber, 3);
        VIEW_IDS.put(R.id.ivStayTimes, 4);
        VIEW_IDS.put(R.id.tvStayTimesTitle, 5);
        VIEW_IDS.put(R.id.tvStayTimes, 6);
        VIEW_IDS.put(R.id.ivOverSpeedTimes, 7);
        VIEW_IDS.put(R.id.tvOverSpeedTimesTitle, 8);
        VIEW_IDS.put(R.id.tvOverSpeedTimes, 9);
        VIEW_IDS.put(R.id.ivMileage, 10);
        VIEW_IDS.put(R.id.tvMileageTitle, 11);
        VIEW_IDS.put(R.id.tvMileage, 12);
    }

    public long dirtyFlags;

    public VehicleSummaryBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 13, null, VIEW_IDS));
    }

    private VehicleSummaryBinding(DataBindingComponent component, View view,
                                  Object[] bindings) {
        // The 0 means no observable fields are tracked. The root card from slot 0 goes to the
        // superclass, and the cardView used below is the superclass's field.
        super(component, view, 0,
                (CardView) bindings[0],
                (ImageView) bindings[10],
                (ImageView) bindings[7],
                (ImageView) bindings[4],
                (ImageView) bindings[1],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2]);
        cardView.setTag(null);
        // Stores this binding on its root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 with 1. Either value leaves a rebind pending until
        // executeBindings zeroes it.
        dirtyFlags = -1;
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, a rebind only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // With no tracked fields, no change ever marks this binding dirty.
        return false;
    }
}

/*
 * A concrete binding for a trip summary card with trip ID, route name, vehicle, from and to dates,
 * and estimated and actual distance rows. A static SparseIntArray maps each view id to a slot in
 * the array that ViewDataBinding.mapBindings fills; the private constructor casts those slots and
 * passes them to CardListBinding. The class has no bound variables: executeBindings only clears
 * dirtyFlags, and onFieldChange reports no change, so a rebind never writes to the views.
 * dirtyFlags is read and written under the binding's own monitor in invalidateAll,
 * hasPendingBindings and executeBindings.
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

public class TripSummaryCardBinding extends CardListBinding {

    /**
     * Maps view ids to array slots; slots 1 to 21 are used, and slot 0 is left for the root card.
     */
    public static final SparseIntArray sViewsWithIds= new SparseIntArray();

    static {
        // Each row adds three entries, icon, title and value, in that order, so row n takes slots
        // 3n-2 to 3n; for example the route name row (n = 2) takes 4, 5 and 6.
        sViewsWithIds.put(R.id.ivTripId,1);
        sViewsWithIds.put(R.id.tvTripIdTitle,2);
        sViewsWithIds.put(R.id.tvTripId,3);
        sViewsWithIds.put(R.id.ivRouteName,4);
        sViewsWithIds.put(R.id.tvRouteNameTitle,5);
        sViewsWithIds.put(R.id.tvRouteName,6);
        sViewsWithIds.put(R.id.ivVehicle,7);
        sViewsWithIds.put(R.id.tvVehicleTitle,8);
        sViewsWithIds.put(R.id.tvVehicle,9);
        sViewsWithIds.put(R.id.ivFromDate,10);
        sViewsWithIds.put(R.id.tvFromDateTitle,11);
        sViewsWithIds.put(R.id.tvFromDate,12);
        sViewsWithIds.put(R.id.ivToDate,13);
        sViewsWithIds.put(R.id.tvToDateTitle,14);
        sViewsWithIds.put(R.id.tvToDate,15);
        sViewsWithIds.put(R.id.ivEstimatedDistance,16);
        sViewsWithIds.put(R.id.tvEstimatedDistanceTitle,17);
        sViewsWithIds.put(R.id.tvEstimatedDistance,18);
        sViewsWithIds.put(R.id.ivActualDistance,19);
        sViewsWithIds.put(R.id.tvActualDistanceTitle,20);
        sViewsWithIds.put(R.id.tvActualDistance,21);
    }

    /**
     * Starts at -1, all bits set, after super returns; the constructor then calls invalidateAll,
     * which sets it to 1 before any rebind runs.
     */
    public long dirtyFlags = -1;

    public TripSummaryCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 22 is the array size: slot 0 for the root plus the 21 mapped ids, so each
        // index used by the private constructor falls within range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    // The views are looked up once and handed to the superclass in layout order
    private TripSummaryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matches the superclass parameters, not the id map: the CardView from slot
        // 0, seven ImageViews, then fourteen CustomTextViews. For example slot 19, the actual
        // distance icon, is the first image passed, and slot 21, its value, is the first text
        // view.
        super(bindingComponent, root, 0
                , (CardView) bindings[0],
                (ImageView) bindings[19],
                (ImageView) bindings[16],
                (ImageView) bindings[10],
                (ImageView) bindings[4],
                (ImageView) bindings[13],
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (CustomTextView) bindings[21],
                (CustomTextView) bindings[20],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[14],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[8]);
        // cardView is the root from slot 0; clearing its tag removes the tag the layout used so
        // mapBindings could find it.
        cardView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the library can return the
        // existing binding for that view instead of building a new one.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with a single bit, so after this call the pending state is exactly
            // 1.
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released so the scheduled executeBindings can take the same
        // monitor without waiting.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound variables there is nothing to write to the views, so a rebind only
            // clears the pending state; hasPendingBindings then returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int elementId, Object referenceObject, int index) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}

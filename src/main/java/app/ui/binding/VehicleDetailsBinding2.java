/*
 * Binds a vehicle details card to its views without binding any data. A static map gives each of
 * 27 view ids a slot from 1 to 27. mapBindings fills a 28-slot array from that map, and the
 * private constructor casts the slots in the order the base class constructor expects, which is
 * not slot order. Rebinding uses a single dirty bit: invalidateAll sets it, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

import androidx.databinding.DataBindingComponent;

public class VehicleDetailsBinding2 extends VehicleDetailBinding {

    /**
     * Ids come in triples of image view, title text and value text in consecutive slots. For
     * example, vehicle number uses slots 1 to 3, route uses 4 to 6, and so on up to total cost at
     * 25 to 27.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    private static final int index0 = 0;
    private static final int index1 = 1;
    private static final int index2 = 2;
    private static final int index3 = 3;
    private static final int index4 = 4;
    private static final int index5 = 5;
    private static final int index6 = 6;
    private static final int index7 = 7;
    private static final int index8 = 8;
    private static final int index9 = 9;
    private static final int index10 = 10;
    private static final int index11 = 11;
    private static final int index12 = 12;
    private static final int index13 = 13;
    private static final int index14 = 14;
    private static final int index15 = 15;
    private static final int index16 = 16;
    private static final int index17 = 17;
    private static final int index18 = 18;
    private static final int index19 = 19;
    private static final int index20 = 20;
    private static final int index21 = 21;
    private static final int index22 = 22;
    private static final int index23 = 23;
    private static final int index24 = 24;
    private static final int index25 = 25;
    private static final int index26 = 26;
    private static final int index27 = 27;
    /**
     * Starts at -1 (all bits set); the constructor's closing invalidateAll then replaces it with
     * 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.ivVehicleNumber, index1);
        viewIdIndex.put(R.id.tvVehicleNumberTitle, index2);
        viewIdIndex.put(R.id.tvVehicleNumber, index3);
        viewIdIndex.put(R.id.ivRouteName, index4);
        viewIdIndex.put(R.id.tvRouteNameTitle, index5);
        viewIdIndex.put(R.id.tvRouteName, index6);
        viewIdIndex.put(R.id.ivFromDate, index7);
        viewIdIndex.put(R.id.tvFromDateTitle, index8);
        viewIdIndex.put(R.id.tvFromDate, index9);
        viewIdIndex.put(R.id.ivToDate, index10);
        viewIdIndex.put(R.id.tvToDateTitle, index11);
        viewIdIndex.put(R.id.tvToDate, index12);
        viewIdIndex.put(R.id.ivDriver, index13);
        viewIdIndex.put(R.id.tvDriverTitle, index14);
        viewIdIndex.put(R.id.tvDriver, index15);
        viewIdIndex.put(R.id.ivEstimatedDistance, index16);
        viewIdIndex.put(R.id.tvEstimatedDistanceTitle, index17);
        viewIdIndex.put(R.id.tvEstimatedDistance, index18);
        viewIdIndex.put(R.id.ivActualDistance, index19);
        viewIdIndex.put(R.id.tvActualDistanceTitle, index20);
        viewIdIndex.put(R.id.tvActualDistance, index21);
        viewIdIndex.put(R.id.ivCostPerKm, index22);
        viewIdIndex.put(R.id.tvCostPerKmTitle, index23);
        viewIdIndex.put(R.id.tvCostPerKm, index24);
        viewIdIndex.put(R.id.ivTotalCost, index25);
        viewIdIndex.put(R.id.tvTotalCostTitle, index26);
        viewIdIndex.put(R.id.tvTotalCost, index27);
    }

    public VehicleDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // The 28 slots cover slot 0, which has no id entry, plus the 27 mapped ids. Adding a view
        // means raising this count and adding a map entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, viewIdIndex));
    }

    private VehicleDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor: nine image views first, then eighteen text views
        // in value-then-title pairs, so slot numbers jump around (the second argument is slot 19,
        // ivActualDistance; the third is slot 22). A wrong index gives a ClassCastException when
        // the types differ, or a view in the wrong field when they match.
        super(bindingComponent, root, 0, (CardView) bindings[index0], (ImageView) bindings[index19],
                (ImageView) bindings[index22], (ImageView) bindings[index13], (ImageView) bindings[index16],
                (ImageView) bindings[index7], (ImageView) bindings[index4], (ImageView) bindings[index10],
                (ImageView) bindings[index25], (ImageView) bindings[index1], (CustomTextView) bindings[index21],
                (CustomTextView) bindings[index20], (CustomTextView) bindings[index24],
                (CustomTextView) bindings[index23], (CustomTextView) bindings[index15],
                (CustomTextView) bindings[index14], (CustomTextView) bindings[index18],
                (CustomTextView) bindings[index17], (CustomTextView) bindings[index9],
                (CustomTextView) bindings[index8], (CustomTextView) bindings[index6],
                (CustomTextView) bindings[index5], (CustomTextView) bindings[index12],
                (CustomTextView) bindings[index11], (CustomTextView) bindings[index27],
                (CustomTextView) bindings[index26], (CustomTextView) bindings[index3],
                (CustomTextView) bindings[index2]);
        // cardMap holds the slot-0 view; its layout tag is cleared after mapping, and the root is
        // then tagged with this binding so it can be found from the view.
        this.cardMap.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against concurrent checks; requestRebind schedules the pass
        // outside it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is nothing to react to here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bit is all this pass does.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}

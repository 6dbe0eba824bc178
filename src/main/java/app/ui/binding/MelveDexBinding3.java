/*
 * Binds a card layout made of rows for date, vehicle number, start fuel, end fuel, fuel fill,
 * consumption and distance, each row an icon, a title and a value text. The views are mapped into
 * 22 slots and handed to the CardGridBinding3 superclass. No data flows through this binding:
 * onFieldChange reports no observed changes and executeBindings only clears the dirty flags. The
 * views therefore show whatever the layout or other code puts in them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class MelveDexBinding3 extends CardGridBinding3 {

    /**
     * Slots 1 to 21 are filled in groups of three (icon, title, value); slot 0 is the card root
     * and is not listed.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll sets it
     * to 0x2.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.id.ivDate, 1);
        viewIndices.put(R.id.tvDateTitle, 2);
        viewIndices.put(R.id.tvDate, 3);
        viewIndices.put(R.id.ivVehicleNumber, 4);
        viewIndices.put(R.id.tvVehicleNumberTitle, 5);
        viewIndices.put(R.id.tvVehicleNumber, 6);
        viewIndices.put(R.id.ivStartFuel, 7);
        viewIndices.put(R.id.tvStartFuelTitle, 8);
        viewIndices.put(R.id.tvStartFuel, 9);
        viewIndices.put(R.id.ivEndFuel, 10);
        viewIndices.put(R.id.tvEndFuelTitle, 11);
        viewIndices.put(R.id.tvEndFuel, 12);
        viewIndices.put(R.id.ivFuelFill, 13);
        viewIndices.put(R.id.tvFuelFillTitle, 14);
        viewIndices.put(R.id.tvFuelFill, 15);
        viewIndices.put(R.id.ivFuelConsumptionLtr, 16);
        viewIndices.put(R.id.tvFuelConsumptionLtrTitle, 17);
        viewIndices.put(R.id.tvFuelConsumptionLtr, 18);
        viewIndices.put(R.id.ivDistance, 19);
        viewIndices.put(R.id.tvDistanceTitle, 20);
        viewIndices.put(R.id.tvDistance, 21);
    }

    public MelveDexBinding3(DataBindingComponent bindingComponent, View view) {
        // 22 covers slots 0 through 21.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, null, viewIndices));
    }

    private MelveDexBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass argument order differs from slot order. For example, the second argument
        // is slot 1 (ivDate) but the third is slot 19 (ivDistance), so when editing, keep each
        // cast next to its index.
        super(bindingComponent, view, 0, (CardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[19],
                (ImageView) bindings[10], (ImageView) bindings[16], (ImageView) bindings[13], (ImageView) bindings[7],
                (ImageView) bindings[4], (CustomTextView) bindings[3], (CustomTextView) bindings[2],
                (CustomTextView) bindings[21], (CustomTextView) bindings[20], (CustomTextView) bindings[12],
                (CustomTextView) bindings[11], (CustomTextView) bindings[18], (CustomTextView) bindings[17],
                (CustomTextView) bindings[15], (CustomTextView) bindings[14], (CustomTextView) bindings[9],
                (CustomTextView) bindings[8], (CustomTextView) bindings[6], (CustomTextView) bindings[5]);
        this.cardRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false after the
            // first executeBindings.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No code here tests bit 0x2; it only marks that a binding pass is pending.
            dirtyFlags = 0x2L;
        }
        this.requestRebind();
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

}

/*
 * Wires a card layout of 28 views to the fields its superclass expects, without writing any data
 * into them. The public constructor maps the inflated view tree into a 28-slot array by way of
 * sViewsWithIds. The private constructor casts each slot to the superclass field it belongs to,
 * tags the root with this binding and marks it dirty. dirtyFlags is the only state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reports whether it is nonzero.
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

public class FuelEntryBinding2 extends CardDetailLargeBinding {

    /**
     * No view takes a value from data here, so running the bindings only clears the pending flag,
     * under the same lock the other methods use.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Sets the single dirty bit and asks for executeBindings to be scheduled; the constructor
     * calls this so a new binding starts with a pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads dirtyFlags under the lock so that a concurrent invalidateAll or executeBindings is
     * seen consistently; this stays true from the last invalidate until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every change callback reports that nothing needs rebinding.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * lifecycle
     * =========
     */

    @SuppressWarnings("unchecked")
    public FuelEntryBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the root's view tree into a 28-entry array; slot 0 holds the root card
        // and slots 1–27 are placed by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private FuelEntryBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order follows the superclass constructor, while slot numbers follow the id map;
        // for example tvAmount sits in slot 27 but is the first text view passed.
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[25],
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (ImageView) bindings[16],
                (ImageView) bindings[10],
                (ImageView) bindings[22],
                (ImageView) bindings[13],
                (ImageView) bindings[19],
                (ImageView) bindings[4],
                (CustomTextView) bindings[27],
                (CustomTextView) bindings[26],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[24],
                (CustomTextView) bindings[23],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[14],
                (CustomTextView) bindings[21],
                (CustomTextView) bindings[20],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5]);

        // Clears the root card's tag once mapping has placed it; the root then carries this
        // binding under R.id.dataBinding so the binding can be found from the view.
        cardView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // views
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Each child view id maps to one slot in the bindings array; ids must be unique and slots
        // must stay within 1–27 to fit the array size given to mapBindings.
        sViewsWithIds.put(R.id.ivDate, 1);
        sViewsWithIds.put(R.id.tvDateTitle, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.ivVehicleNumber, 4);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 5);
        sViewsWithIds.put(R.id.tvVehicleNumber, 6);
        sViewsWithIds.put(R.id.ivDriverName, 7);
        sViewsWithIds.put(R.id.tvDriverNameTitle, 8);
        sViewsWithIds.put(R.id.tvDriverName, 9);
        sViewsWithIds.put(R.id.ivOdometerReading, 10);
        sViewsWithIds.put(R.id.tvOdometerReadingTitle, 11);
        sViewsWithIds.put(R.id.tvOdometerReading, 12);
        sViewsWithIds.put(R.id.ivTankCapacity, 13);
        sViewsWithIds.put(R.id.tvTankCapacityTitle, 14);
        sViewsWithIds.put(R.id.tvTankCapacity, 15);
        sViewsWithIds.put(R.id.ivFuelFilled, 16);
        sViewsWithIds.put(R.id.tvFuelFilledTitle, 17);
        sViewsWithIds.put(R.id.tvFuelFilled, 18);
        sViewsWithIds.put(R.id.ivTotalLitre, 19);
        sViewsWithIds.put(R.id.tvTotalLitreTitle, 20);
        sViewsWithIds.put(R.id.tvTotalLitre, 21);
        sViewsWithIds.put(R.id.ivPricePerLitre, 22);
        sViewsWithIds.put(R.id.tvPricePerLitreTitle, 23);
        sViewsWithIds.put(R.id.tvPricePerLitre, 24);
        sViewsWithIds.put(R.id.ivAmount, 25);
        sViewsWithIds.put(R.id.tvAmountTitle, 26);
        sViewsWithIds.put(R.id.tvAmount, 27);
    }

    // state
    public long dirtyFlags = -1L;
}

/*
 * Holds the views of a bill entry card without binding any data to them. The constructor maps
 * twenty-two views, all but the root by id through viewIndexes, and passes them to the superclass.
 * dirtyFlags has one meaningful bit, set by invalidateAll and cleared by executeBindings, which
 * does no view work, so hasPendingBindings is true from construction or invalidation until the
 * next bind pass.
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

public class BillEntryItemBinding extends CardBinding {

    public static final SparseIntArray viewIndexes;
    /**
     * Only bit 1 is ever raised; the constructor's invalidateAll replaces the initial all-ones
     * value with 1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        // Slots 1 to 21 are all found by id, so only the root needs a binding tag; these slot
        // numbers must stay in step with the casts in the constructor.
        sparseIntArray.put(R.id.ivDate, 1);
        sparseIntArray.put(R.id.tvDateTitle, 2);
        sparseIntArray.put(R.id.tvDate, 3);
        sparseIntArray.put(R.id.ivVehicleNumber, 4);
        sparseIntArray.put(R.id.tvVehicleNumberTitle, 5);
        sparseIntArray.put(R.id.tvVehicleNumber, 6);
        sparseIntArray.put(R.id.ivDriverName, 7);
        sparseIntArray.put(R.id.tvDriverNameTitle, 8);
        sparseIntArray.put(R.id.tvDriverName, 9);
        sparseIntArray.put(R.id.ivPartyName, 10);
        sparseIntArray.put(R.id.tvPartyNameTitle, 11);
        sparseIntArray.put(R.id.tvPartyName, 12);
        sparseIntArray.put(R.id.ivBillNo, 13);
        sparseIntArray.put(R.id.tvBillNoTitle, 14);
        sparseIntArray.put(R.id.tvBillNo, 15);
        sparseIntArray.put(R.id.ivOdometerReading, 16);
        sparseIntArray.put(R.id.tvOdometerReadingTitle, 17);
        sparseIntArray.put(R.id.tvOdometerReading, 18);
        sparseIntArray.put(R.id.ivAmount, 19);
        sparseIntArray.put(R.id.tvAmountTitle, 20);
        sparseIntArray.put(R.id.tvAmount, 21);
    }

    public BillEntryItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private BillEntryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast picks a slot from the mapped array, and the order must match the superclass
        // parameters; moving a slot in viewIndexes without updating this list hands the wrong view
        // to the superclass.
        super(bindingComponent, view, 0,
                (CardView) bindings[0],
                (ImageView) bindings[19],
                (ImageView) bindings[13],
                (ImageView) bindings[1],
                (ImageView) bindings[7],
                (ImageView) bindings[16],
                (ImageView) bindings[10],
                (ImageView) bindings[4],
                (CustomTextView) bindings[21],
                (CustomTextView) bindings[20],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[14],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[18],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[12],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[5]);

        // Only the root carried a binding tag, so only its tag is cleared.
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View view) {
        // 22 slots cover index 0 for the root plus indexes 1 to 21 from viewIndexes.
        return ViewDataBinding.mapBindings(bindingComponent, view, 22, null, viewIndexes);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expression is bound, so a pass only clears the flag that invalidateAll set.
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
            // requestRebind after raising the bit schedules the pass that clears it again.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (0 observable slots), so field changes are always ignored.
        return false;
    }
}

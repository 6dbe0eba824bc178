/*
 * Holds the views of a vehicle details card: vehicle number, IMEI, model, overspeed, due date,
 * status, fuel cut status and last location received, each as an icon, a title and a value.
 * mapBindings gathers them into a 25-slot array that the private constructor casts to the base
 * class's fields before scheduling a rebind. executeBindings writes no view; it clears
 * mDirtyFlags, which is what hasPendingBindings reports on.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class VehicleDetailsBinding3 extends CardGridBinding5 {
    /**
     * Eight groups of icon, title and value fill slots 1 to 24; slot 0 is the root card.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewIds.put(R.id.ivVehicleNumber, 1);
        sViewIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewIds.put(R.id.tvVehicleNumber, 3);
        sViewIds.put(R.id.ivImei, 4);
        sViewIds.put(R.id.tvImeiTitle, 5);
        sViewIds.put(R.id.tvImei, 6);
        sViewIds.put(R.id.ivModel, 7);
        sViewIds.put(R.id.tvModelTitle, 8);
        sViewIds.put(R.id.tvModel, 9);
        sViewIds.put(R.id.ivOverspeed, 10);
        sViewIds.put(R.id.tvOverspeedTitle, 11);
        sViewIds.put(R.id.tvOverspeed, 12);
        sViewIds.put(R.id.ivDueDate, 13);
        sViewIds.put(R.id.tvDueDateTitle, 14);
        sViewIds.put(R.id.tvDueDate, 15);
        sViewIds.put(R.id.ivStatus, 16);
        sViewIds.put(R.id.tvStatusTitle, 17);
        sViewIds.put(R.id.tvStatus, 18);
        sViewIds.put(R.id.ivFuelCutStatus, 19);
        sViewIds.put(R.id.tvFuelCutStatusTitle, 20);
        sViewIds.put(R.id.tvFuelCutStatus, 21);
        sViewIds.put(R.id.ivLastLocationReceived, 22);
        sViewIds.put(R.id.tvLastLocationReceivedTitle, 23);
        sViewIds.put(R.id.tvLastLocationReceived, 24);
    }

    public VehicleDetailsBinding3(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 25, null, sViewIds));
    }

    private VehicleDetailsBinding3(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Indexes follow the base constructor's parameter order, not slot order. The icons start
        // with the due-date icon at slot 13, then come value-and-title pairs such as slots 15 and
        // 14; keep them in step with sViewIds.
        super(dataBindingComponent, root, 0,
                (CardView) bindings[0], (ImageView) bindings[13], (ImageView) bindings[19], (ImageView) bindings[4],
                (ImageView) bindings[22], (ImageView) bindings[7], (ImageView) bindings[10], (ImageView) bindings[16],
                (ImageView) bindings[1], (CustomTextView) bindings[15], (CustomTextView) bindings[14],
                (CustomTextView) bindings[21], (CustomTextView) bindings[20], (CustomTextView) bindings[6],
                (CustomTextView) bindings[5], (CustomTextView) bindings[24], (CustomTextView) bindings[23],
                (CustomTextView) bindings[9], (CustomTextView) bindings[8], (CustomTextView) bindings[12],
                (CustomTextView) bindings[11], (CustomTextView) bindings[18], (CustomTextView) bindings[17],
                (CustomTextView) bindings[3], (CustomTextView) bindings[2]);
        this.cardView.setTag(null);
        setRootTag(root);
        // Called last so all view fields exist before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because this binding has no variables.
                mDirtyFlags = 1;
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
        // The 0 passed to super registers no observable fields, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags here is what ends the pending state started by invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

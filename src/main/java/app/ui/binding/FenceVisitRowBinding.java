/*
 * Holds the views of a fence visit row: fence name, vehicle number, in and out dates and times,
 * distance and fence period, each as an icon, a title and a value. The constructor looks them up
 * with mapBindings, passes them to the base class in its parameter order, clears the card's tag
 * and schedules a rebind. No model is bound here. executeBindings only resets mDirtyFlags, so
 * hasPendingBindings stays false until invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class FenceVisitRowBinding extends ShimmerRowBinding3 {
    /**
     * Each field takes three consecutive slots, icon then title then value, from 1 to 24. With
     * slot 0 for the root card, that gives the 25 slots requested below.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewIds.put(R.id.ivFenceName, 1);
        sViewIds.put(R.id.tvFenceNameTitle, 2);
        sViewIds.put(R.id.tvFenceName, 3);
        sViewIds.put(R.id.ivVehicleNumber, 4);
        sViewIds.put(R.id.tvVehicleNumberTitle, 5);
        sViewIds.put(R.id.tvVehicleNumber, 6);
        sViewIds.put(R.id.ivInDate, 7);
        sViewIds.put(R.id.tvInDateTitle, 8);
        sViewIds.put(R.id.tvInDate, 9);
        sViewIds.put(R.id.ivOutDate, 10);
        sViewIds.put(R.id.tvOutDateTitle, 11);
        sViewIds.put(R.id.tvOutDate, 12);
        sViewIds.put(R.id.ivInTime, 13);
        sViewIds.put(R.id.tvInTimeTitle, 14);
        sViewIds.put(R.id.tvInTime, 15);
        sViewIds.put(R.id.ivOutTime, 16);
        sViewIds.put(R.id.tvOutTimeTitle, 17);
        sViewIds.put(R.id.tvOutTime, 18);
        sViewIds.put(R.id.ivDistance, 19);
        sViewIds.put(R.id.tvDistanceTitle, 20);
        sViewIds.put(R.id.tvDistance, 21);
        sViewIds.put(R.id.ivFencePeriod, 22);
        sViewIds.put(R.id.tvFencePeriodTitle, 23);
        sViewIds.put(R.id.tvFencePeriod, 24);
    }

    public FenceVisitRowBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 25, null, sViewIds));
    }

    private FenceVisitRowBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The casts pick slots out of order to match the base constructor's parameters; for
        // example, the distance icon comes from slot 19 right after the card. Reordering the
        // sViewIds entries without changing these indexes would hand views to the wrong fields.
        super(dataBindingComponent, root, 0,
                (CardView) bindings[0], (ImageView) bindings[19], (ImageView) bindings[1], (ImageView) bindings[22],
                (ImageView) bindings[7], (ImageView) bindings[13], (ImageView) bindings[10], (ImageView) bindings[16],
                (ImageView) bindings[4], (CustomTextView) bindings[21], (CustomTextView) bindings[20],
                (CustomTextView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[24],
                (CustomTextView) bindings[23], (CustomTextView) bindings[9], (CustomTextView) bindings[8],
                (CustomTextView) bindings[15], (CustomTextView) bindings[14], (CustomTextView) bindings[12],
                (CustomTextView) bindings[11], (CustomTextView) bindings[18], (CustomTextView) bindings[17],
                (CustomTextView) bindings[6], (CustomTextView) bindings[5]);
        this.cardView.setTag(null);
        setRootTag(root);
        // Runs last so every view field exists before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets dirty bit 0x1, so hasPendingBindings reports true until the next
                // executeBindings.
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
        // The 0 passed to super registers no observable fields, so there is never a change to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags happens under the same lock as invalidateAll, so the two
        // cannot interleave.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

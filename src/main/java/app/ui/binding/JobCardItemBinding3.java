/*
 * Hands an inflated job card's views to VehicleStatusBinding and runs a bind cycle that sets no
 * data. Construction maps the card's views into slots by id, passes them to the superclass, tags
 * the root and schedules one bind. After that, invalidateAll sets a dirty bit, requestRebind
 * schedules executeBindings, and executeBindings clears the bit. Every read and write of
 * mDirtyFlags here holds the lock on this binding, and any new writer must do the same.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrimex.elvadex.R;

/**
 * Binding for the job card item layout. It has no variables, so it binds no data and only holds
 * the card's views for the superclass.
 */
public class JobCardItemBinding3 extends VehicleStatusBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root card, so
     * the slots run from 1 to 27.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids come in runs of three: an ImageView slot followed by two CustomTextView slots.
        // For example, ivJobCardId is slot 1, tvJobCardIdTitle slot 2 and tvJobCardId slot 3, and
        // the last run ends with tvRemark at slot 27.
        sViewsWithIds.put(R.id.ivJobCardId, 1);
        sViewsWithIds.put(R.id.tvJobCardIdTitle, 2);
        sViewsWithIds.put(R.id.tvJobCardId, 3);
        sViewsWithIds.put(R.id.ivVehicleNo, 4);
        sViewsWithIds.put(R.id.tvVehicleNoTitle, 5);
        sViewsWithIds.put(R.id.tvVehicleNo, 6);
        sViewsWithIds.put(R.id.ivDriverName, 7);
        sViewsWithIds.put(R.id.tvDriverNameTitle, 8);
        sViewsWithIds.put(R.id.tvDriverName, 9);
        sViewsWithIds.put(R.id.ivJobDate, 10);
        sViewsWithIds.put(R.id.tvJobDateTitle, 11);
        sViewsWithIds.put(R.id.tvJobDate, 12);
        sViewsWithIds.put(R.id.ivReachTime, 13);
        sViewsWithIds.put(R.id.tvReachTimeTitle, 14);
        sViewsWithIds.put(R.id.tvReachTime, 15);
        sViewsWithIds.put(R.id.ivReachDistance, 16);
        sViewsWithIds.put(R.id.tvReachDistanceTitle, 17);
        sViewsWithIds.put(R.id.tvReachDistance, 18);
        sViewsWithIds.put(R.id.ivWorkDoneDate, 19);
        sViewsWithIds.put(R.id.tvWorkDoneDateTitle, 20);
        sViewsWithIds.put(R.id.tvWorkDoneDate, 21);
        sViewsWithIds.put(R.id.ivWorkStatus, 22);
        sViewsWithIds.put(R.id.tvWorkStatusTitle, 23);
        sViewsWithIds.put(R.id.tvWorkStatus, 24);
        sViewsWithIds.put(R.id.ivRemark, 25);
        sViewsWithIds.put(R.id.tvRemarkTitle, 26);
        sViewsWithIds.put(R.id.tvRemark, 27);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and stores each view whose id is in sViewsWithIds at
     * that id's slot, with the root at slot 0. The null argument means there are no included
     * layouts to map.
     */
    public JobCardItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 28 is the 27 mapped views plus the root in slot 0. It must grow
        // whenever an id is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private JobCardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order. Each cast
        // must match the view type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[22]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[17]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[27]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[26]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[21]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[20]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[24]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[23]
        );
        // Clears the layout tag on the root so it is not read again as a binding marker.
        this.cardView.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind when the binding is created.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so the starting value of -1 becomes 1 when the constructor calls
     * this. hasPendingBindings still reports true until the first executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single bit is enough to mark a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind only schedules executeBindings, so the
        // bit is already set by the time any bind reads it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as the writers, so it sees their latest value. A binding that was
        // just constructed answers true, and one that has been through executeBindings answers
        // false.
        synchronized(this) {
            // Any bit still set means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The arguments are ignored. The superclass was given a local field count of 0, so no field is
     * registered that could call this.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are bound, so a field change never triggers a
        // rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        // There is nothing to bind, so this only clears the pending flag. After it runs,
        // hasPendingBindings returns false.
        synchronized(this) {
            // Cleared under the lock. An invalidateAll that runs after this sets the bit again and
            // schedules another pass, which also binds nothing.
            mDirtyFlags = 0;
        }
    }
}

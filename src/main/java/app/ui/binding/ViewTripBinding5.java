/*
 * Binds the view-trip screen shell: a coordinator root, a LinearLayout with ten included row
 * layouts, a recycler view, a shimmer container and a no-records message. This binding has no
 * variables of its own. Its work is to own the ten included CardListBinding instances and forward
 * invalidateAll, hasPendingBindings and executeBindings to them in one fixed order. mDirtyFlags
 * only records that the shell itself was invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;

public class ViewTripBinding5 extends ShimmerRecyclerBinding7 {
    /**
     * Ten layout_view_trip_row_shimmer includes inside slot 1, the LinearLayout, filling slots 2
     * to 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 12 to 15 hold the recycler view, shimmer container, no-records layout and its text;
     * with 0 for the root and 1 for the LinearLayout, that makes the 16 slots requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CoordinatorLayout mboundView0;
    public final LinearLayout mboundView1;
    /**
     * mboundView2 takes slot 2, mboundView22 to mboundView29 take slots 3 to 10, and mboundView21
     * takes slot 11, the last include.
     */
    public final CardListBinding mboundView2;
    public final CardListBinding mboundView21;
    public final CardListBinding mboundView22;
    public final CardListBinding mboundView23;
    public final CardListBinding mboundView24;
    public final CardListBinding mboundView25;
    public final CardListBinding mboundView26;
    public final CardListBinding mboundView27;
    public final CardListBinding mboundView28;
    public final CardListBinding mboundView29;
    public long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1,
            new String[]{"layout_view_trip_row_shimmer", "layout_view_trip_row_shimmer", "layout_view_trip_row_shimmer", "layout_view_trip_row_shimmer", "layout_view_trip_row_shimmer", "layout_view_trip_row_shimmer", "layout_view_trip_row_shimmer", "layout_view_trip_row_shimmer", "layout_view_trip_row_shimmer", "layout_view_trip_row_shimmer"},
            new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[]{R.layout.layout_view_trip_row_shimmer, R.layout.layout_view_trip_row_shimmer, R.layout.layout_view_trip_row_shimmer, R.layout.layout_view_trip_row_shimmer, R.layout.layout_view_trip_row_shimmer, R.layout.layout_view_trip_row_shimmer, R.layout.layout_view_trip_row_shimmer, R.layout.layout_view_trip_row_shimmer, R.layout.layout_view_trip_row_shimmer, R.layout.layout_view_trip_row_shimmer});
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shimmer_container, 13);
        sViewsWithIds.put(R.id.llNoRecords, 14);
        sViewsWithIds.put(R.id.tvNoRecords, 15);
    }

    public ViewTripBinding5(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewTripBinding5(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, so onFieldChange never has anything to handle.
        super(dataBindingComponent, root, 0,
                (LinearLayout) bindings[14], (RecyclerView) bindings[12], (ShimmerFrameLayout) bindings[13],
                (TextView) bindings[15]);
        // The root and the LinearLayout are kept as fields here rather than passed to the base
        // class; their binding tags are cleared once they are found.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CardListBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        // Each include must be assigned and linked before invalidateAll runs at the end of the
        // constructor, which dereferences every one.
        this.mboundView21 = (CardListBinding) bindings[11];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (CardListBinding) bindings[3];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (CardListBinding) bindings[4];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (CardListBinding) bindings[5];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (CardListBinding) bindings[6];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (CardListBinding) bindings[7];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (CardListBinding) bindings[8];
        setContainedBinding(this.mboundView27);
        this.mboundView28 = (CardListBinding) bindings[9];
        setContainedBinding(this.mboundView28);
        this.mboundView29 = (CardListBinding) bindings[10];
        setContainedBinding(this.mboundView29);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the shell dirty; the included rows get their own
                // invalidateAll calls below.
                mDirtyFlags = 0x1L;
        }
        this.mboundView2.invalidateAll();
        this.mboundView22.invalidateAll();
        this.mboundView23.invalidateAll();
        this.mboundView24.invalidateAll();
        this.mboundView25.invalidateAll();
        this.mboundView26.invalidateAll();
        this.mboundView27.invalidateAll();
        this.mboundView28.invalidateAll();
        this.mboundView29.invalidateAll();
        // mboundView21 comes last in each of the three forwarding methods, matching its slot 11
        // position.
        this.mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as the shell or any included row has work, checking the shell first
        // and then the rows in the same order as invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is reported as unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The shell's flags are cleared here so hasPendingBindings can turn false once the
            // rows are flushed too.
            mDirtyFlags = 0;
        }
        // Every pass flushes all ten included rows, whether or not the shell's own flags were set,
        // in the same order as invalidateAll.
        this.mboundView2.executePendingBindings();
        this.mboundView22.executePendingBindings();
        this.mboundView23.executePendingBindings();
        this.mboundView24.executePendingBindings();
        this.mboundView25.executePendingBindings();
        this.mboundView26.executePendingBindings();
        this.mboundView27.executePendingBindings();
        this.mboundView28.executePendingBindings();
        this.mboundView29.executePendingBindings();
        this.mboundView21.executePendingBindings();
    }
}

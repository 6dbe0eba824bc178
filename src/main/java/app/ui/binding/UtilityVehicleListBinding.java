/*
 * Holds a vehicle list screen made of a recycler view, a no-records message and a shimmer
 * container whose thirteen included placeholder rows each have their own binding. This binding has
 * no data of its own; its single flag 0x1 only records that a rebind was asked for. invalidateAll
 * and executeBindings pass the call on to all thirteen row bindings, and hasPendingBindings
 * consults them, so a parent rebind refreshes every placeholder.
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

public class UtilityVehicleListBinding extends ShimmerRecyclerBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the nineteen slots; setIncludes says thirteen copies of the same row layout
        // sit inside the view at slot 1, and their bindings take slots 2 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
                1, new String[] {"layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer", "layout_utility_vehicle_row_shimmer"},
                new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
                new int[] {R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer, R.layout.layout_utility_vehicle_row_shimmer});
        // Plain views with ids, keyed to slots 15 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.shimmer_container, 16);
        sViewsWithIds.put(R.id.llNoRecords, 17);
        sViewsWithIds.put(R.id.tvNoRecords, 18);
    }

    public UtilityVehicleListBinding(DataBindingComponent bindingComponent, View root) {
        // Passing sIncludes makes slots 2 to 14 come back as binding objects for the included
        // rows, not as views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    // The layout is mapped once; the resulting views go to the superclass and the fields
    private UtilityVehicleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the four id-only views; the zero says no observable fields are
        // registered.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[17]
                , (RecyclerView) bindings[15]
                , (ShimmerFrameLayout) bindings[16]
                , (TextView) bindings[18]
        );
        // The root and the shimmer container are kept here as fields, with their tags cleared
        // after mapping.
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.container2 = (LinearLayout) bindings[1];
        this.container2.setTag(null);
        // rowShimmerN comes from slot N + 1, so rowShimmer10 comes from slot 11;
        // setContainedBinding links each row to this binding, so a rebind the row requests is
        // passed up to this one.
        this.rowShimmer1 = (SummaryCardBinding2) bindings[2];
        setContainedBinding(this.rowShimmer1);
        this.rowShimmer10 = (SummaryCardBinding2) bindings[11];
        setContainedBinding(this.rowShimmer10);
        this.rowShimmer11 = (SummaryCardBinding2) bindings[12];
        setContainedBinding(this.rowShimmer11);
        this.rowShimmer12 = (SummaryCardBinding2) bindings[13];
        setContainedBinding(this.rowShimmer12);
        this.rowShimmer13 = (SummaryCardBinding2) bindings[14];
        setContainedBinding(this.rowShimmer13);
        this.rowShimmer2 = (SummaryCardBinding2) bindings[3];
        setContainedBinding(this.rowShimmer2);
        this.rowShimmer3 = (SummaryCardBinding2) bindings[4];
        setContainedBinding(this.rowShimmer3);
        this.rowShimmer4 = (SummaryCardBinding2) bindings[5];
        setContainedBinding(this.rowShimmer4);
        this.rowShimmer5 = (SummaryCardBinding2) bindings[6];
        setContainedBinding(this.rowShimmer5);
        this.rowShimmer6 = (SummaryCardBinding2) bindings[7];
        setContainedBinding(this.rowShimmer6);
        this.rowShimmer7 = (SummaryCardBinding2) bindings[8];
        setContainedBinding(this.rowShimmer7);
        this.rowShimmer8 = (SummaryCardBinding2) bindings[9];
        setContainedBinding(this.rowShimmer8);
        this.rowShimmer9 = (SummaryCardBinding2) bindings[10];
        setContainedBinding(this.rowShimmer9);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Bindings of the thirteen placeholder rows; they are final and set once in the constructor.
     */
    public final SummaryCardBinding2 rowShimmer1;
    public final SummaryCardBinding2 rowShimmer10;
    public final SummaryCardBinding2 rowShimmer11;
    public final SummaryCardBinding2 rowShimmer12;
    public final SummaryCardBinding2 rowShimmer13;
    public final CoordinatorLayout coordinator;
    public final LinearLayout container2;
    public final SummaryCardBinding2 rowShimmer2;
    public final SummaryCardBinding2 rowShimmer3;
    public final SummaryCardBinding2 rowShimmer4;
    public final SummaryCardBinding2 rowShimmer5;
    public final SummaryCardBinding2 rowShimmer6;
    public final SummaryCardBinding2 rowShimmer7;
    public final SummaryCardBinding2 rowShimmer8;
    public final SummaryCardBinding2 rowShimmer9;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting this flag alone would not refresh the rows, since executeBindings only
                // runs their own pending bindings; each row is therefore invalidated too, before
                // one rebind is requested for the whole tree.
                mDirtyFlags = 0x1L;
        }
        rowShimmer1.invalidateAll();
        rowShimmer2.invalidateAll();
        rowShimmer3.invalidateAll();
        rowShimmer4.invalidateAll();
        rowShimmer5.invalidateAll();
        rowShimmer6.invalidateAll();
        rowShimmer7.invalidateAll();
        rowShimmer8.invalidateAll();
        rowShimmer9.invalidateAll();
        rowShimmer10.invalidateAll();
        rowShimmer11.invalidateAll();
        rowShimmer12.invalidateAll();
        rowShimmer13.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True when this binding's flag is set or any row still has work; the rows are checked in
        // order, and the first one with pending bindings ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowShimmer1.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer8.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer9.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer10.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer11.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer12.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is expected to arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared here: this binding sets no views itself, so the whole pass
            // consists of running each row's pending bindings, from rowShimmer1 through
            // rowShimmer13 in that order.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.rowShimmer1);
        ViewDataBinding.executeBindingsOn(this.rowShimmer2);
        ViewDataBinding.executeBindingsOn(this.rowShimmer3);
        ViewDataBinding.executeBindingsOn(this.rowShimmer4);
        ViewDataBinding.executeBindingsOn(this.rowShimmer5);
        ViewDataBinding.executeBindingsOn(this.rowShimmer6);
        ViewDataBinding.executeBindingsOn(this.rowShimmer7);
        ViewDataBinding.executeBindingsOn(this.rowShimmer8);
        ViewDataBinding.executeBindingsOn(this.rowShimmer9);
        ViewDataBinding.executeBindingsOn(this.rowShimmer10);
        ViewDataBinding.executeBindingsOn(this.rowShimmer11);
        ViewDataBinding.executeBindingsOn(this.rowShimmer12);
        ViewDataBinding.executeBindingsOn(this.rowShimmer13);
    }
}

/*
 * Binds a list screen made of a recycler, a no-records panel and a shimmer placeholder built from
 * ten included row layouts. The constructor maps the views once, keeps the ten row bindings and
 * registers each one as contained. This binding has no data of its own. Its executeBindings,
 * hasPendingBindings and invalidateAll therefore handle only their own flag and then pass the work
 * on to the ten rows, so rebinding this screen is what drives the placeholder rows.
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

public class MaintenanceListBinding2 extends ShimmerRecyclerBinding3  {
    
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIndexes;
    static {
        // Slot 1, the content layout, includes ten copies of the shimmer row layout, which fill
        // slots 2 to 11 in order; 16 is the total slot count and matches mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(1, new String[] {"layout_maintenance_list_row_shimmer", "layout_maintenance_list_row_shimmer", "layout_maintenance_list_row_shimmer", "layout_maintenance_list_row_shimmer", "layout_maintenance_list_row_shimmer", "layout_maintenance_list_row_shimmer", "layout_maintenance_list_row_shimmer", "layout_maintenance_list_row_shimmer", "layout_maintenance_list_row_shimmer", "layout_maintenance_list_row_shimmer"},
            new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {R.layout.layout_maintenance_list_row_shimmer, R.layout.layout_maintenance_list_row_shimmer, R.layout.layout_maintenance_list_row_shimmer, R.layout.layout_maintenance_list_row_shimmer, R.layout.layout_maintenance_list_row_shimmer, R.layout.layout_maintenance_list_row_shimmer, R.layout.layout_maintenance_list_row_shimmer, R.layout.layout_maintenance_list_row_shimmer, R.layout.layout_maintenance_list_row_shimmer, R.layout.layout_maintenance_list_row_shimmer});
    }
    static {
        // These views are found by id: the recycler at slot 12, the shimmer container at 13, the
        // no-records panel at 14 and its text at 15.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.recyclerView, 12);
        viewIndexes.put(R.id.shimmer_container, 13);
        viewIndexes.put(R.id.llNoRecords, 14);
        viewIndexes.put(R.id.tvNoRecords, 15);
    }

    public final TripDetailBinding shimmerRow1;
    public final TripDetailBinding shimmerRow10;
    public final TripDetailBinding shimmerRow2;
    public final TripDetailBinding shimmerRow3;
    public final TripDetailBinding shimmerRow4;
    public final TripDetailBinding shimmerRow5;
    public final TripDetailBinding shimmerRow6;
    public final TripDetailBinding shimmerRow7;
    public final TripDetailBinding shimmerRow8;
    public final TripDetailBinding shimmerRow9;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout llContent;

    /**
     * Only bit 1 is ever set, by invalidateAll; the starting all-ones value is replaced during
     * construction.
     */
    public long dirtyFlags = -1L;

    public MaintenanceListBinding2(DataBindingComponent bindingComponent, View view) {
        // Passing INCLUDES makes mapBindings create bindings for the included rows and store them
        // in slots 2 to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, INCLUDES, viewIndexes));
    }

    // The views are mapped once and then handed to the base binding
    private MaintenanceListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed local fields. The base receives the no-records panel, recycler, shimmer
        // container and no-records text from slots 14, 12, 13 and 15.
        super(bindingComponent, view, 0, (LinearLayout) bindings[14], 
                (RecyclerView) bindings[12], (ShimmerFrameLayout) bindings[13], 
                (TextView) bindings[15]);
        // Row N comes from slot N + 1, so row 10 is slot 11. Registering a row as contained routes
        // that row's rebinding through this binding.
        shimmerRow1 = (TripDetailBinding) bindings[2];
        if( shimmerRow1 != null) {
             setContainedBinding(shimmerRow1);
        }
        shimmerRow10 = (TripDetailBinding) bindings[11];
        if( shimmerRow10 != null) {
             setContainedBinding(shimmerRow10);
        }
        shimmerRow2 = (TripDetailBinding) bindings[3];
        if( shimmerRow2 != null) {
             setContainedBinding(shimmerRow2);
        }
        shimmerRow3 = (TripDetailBinding) bindings[4];
        if( shimmerRow3 != null) {
             setContainedBinding(shimmerRow3);
        }
        shimmerRow4 = (TripDetailBinding) bindings[5];
        if( shimmerRow4 != null) {
             setContainedBinding(shimmerRow4);
        }
        shimmerRow5 = (TripDetailBinding) bindings[6];
        if( shimmerRow5 != null) {
             setContainedBinding(shimmerRow5);
        }
        shimmerRow6 = (TripDetailBinding) bindings[7];
        if( shimmerRow6 != null) {
             setContainedBinding(shimmerRow6);
        }
        shimmerRow7 = (TripDetailBinding) bindings[8];
        if( shimmerRow7 != null) {
             setContainedBinding(shimmerRow7);
        }
        shimmerRow8 = (TripDetailBinding) bindings[9];
        if( shimmerRow8 != null) {
             setContainedBinding(shimmerRow8);
        }
        shimmerRow9 = (TripDetailBinding) bindings[10];
        if( shimmerRow9 != null) {
             setContainedBinding(shimmerRow9);
        }
        // The root and the content layout, which is the parent of the included rows, are cleared
        // of their mapping tags.
        rootLayout = (CoordinatorLayout) bindings[0];
        rootLayout.setTag(null);
        llContent = (LinearLayout) bindings[1];
        llContent.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        // Sets the own flag and invalidates every row, so the first pass binds all the
        // placeholders.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions of its own to evaluate, so the flag is only cleared before
            // the work is passed on.
            dirtyFlags = 0L;
        }
        // executeBindingsOn runs a row's pending bindings; doing it for all ten keeps the
        // placeholder rows in step with this binding's pass.
        executeBindingsOn(shimmerRow1);
        executeBindingsOn(shimmerRow2);
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
        executeBindingsOn(shimmerRow8);
        executeBindingsOn(shimmerRow9);
        executeBindingsOn(shimmerRow10);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flag is checked first. After that, the first row with pending work returns
            // true and the remaining rows are not asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if ( shimmerRow1 .hasPendingBindings()) {
            return true;
        }
        if ( shimmerRow2 .hasPendingBindings()) {
            return true;
        }
        if ( shimmerRow3 .hasPendingBindings()) {
            return true;
        }
        if ( shimmerRow4 .hasPendingBindings()) {
            return true;
        }
        if ( shimmerRow5 .hasPendingBindings()) {
            return true;
        }
        if ( shimmerRow6 .hasPendingBindings()) {
            return true;
        }
        if ( shimmerRow7 .hasPendingBindings()) {
            return true;
        }
        if ( shimmerRow8 .hasPendingBindings()) {
            return true;
        }
        if ( shimmerRow9 .hasPendingBindings()) {
            return true;
        }
        if ( shimmerRow10 .hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all ten rows have nothing pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        // Each row is invalidated first, then a single requestRebind schedules the whole tree.
        shimmerRow1 .invalidateAll();
        shimmerRow2 .invalidateAll();
        shimmerRow3 .invalidateAll();
        shimmerRow4 .invalidateAll();
        shimmerRow5 .invalidateAll();
        shimmerRow6 .invalidateAll();
        shimmerRow7 .invalidateAll();
        shimmerRow8 .invalidateAll();
        shimmerRow9 .invalidateAll();
        shimmerRow10 .invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered here, so no field change ever needs a rebind.
        return false;
    }
}

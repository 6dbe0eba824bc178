/*
 * Binds a route list layout with a coordinator root, a container of ten included shimmer rows, the
 * list, the shimmer container and the no-records views. It passes the last four to the superclass.
 * There is no variable, listener or observed field; a single pending bit set by invalidateAll()
 * and cleared by executeBindings() is its only state. Each pass forwards invalidation, pending
 * checks and execution to all ten rows through setContainedBinding() links made in the
 * constructor. dirtyFlags changes only under synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class RouteListBinding2 extends ShimmerRecyclerBinding6 {

    /**
     * Include map for mapBindings(): ten copies of the route shimmer row inside container slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * ID-mapped views go to slots 12 to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    public final CoordinatorLayout rootLayout;
    public final LinearLayout containerLayout;
    public final VehicleCardBinding2 rowShimmer1 ;
    public final VehicleCardBinding2 rowShimmer2 ;
    public final VehicleCardBinding2 rowShimmer3 ;
    public final VehicleCardBinding2 rowShimmer4 ;
    public final VehicleCardBinding2 rowShimmer5 ;
    public final VehicleCardBinding2 rowShimmer6 ;
    public final VehicleCardBinding2 rowShimmer7 ;
    public final VehicleCardBinding2 rowShimmer8 ;
    public final VehicleCardBinding2 rowShimmer9 ;
    public final VehicleCardBinding2 rowShimmer10 ;

    static {
        // Sixteen slots: 0 is the root, 1 the container, 2 to 11 the rows, and 12 to 15 the views
        // mapped by ID.
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(1, new String[] {"layout_route_row_shimmer", "layout_route_row_shimmer",
                "layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer",
                "layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer",
                "layout_route_row_shimmer", "layout_route_row_shimmer"},
                new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[] {R.layout.layout_route_row_shimmer, R.layout.layout_route_row_shimmer,
                R.layout.layout_route_row_shimmer, R.layout.layout_route_row_shimmer, R.layout.layout_route_row_shimmer,
                R.layout.layout_route_row_shimmer, R.layout.layout_route_row_shimmer, R.layout.layout_route_row_shimmer,
                R.layout.layout_route_row_shimmer, R.layout.layout_route_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shimmer_container, 13);
        sViewsWithIds.put(R.id.llNoRecords, 14);
        sViewsWithIds.put(R.id.tvNoRecords, 15);
    }

    public RouteListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds));
    }
    private RouteListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. The superclass receives the no-records
        // layout (14), the list (12), the shimmer container (13) and the no-records text (15).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // rowShimmer1 is slot 2, rowShimmer3 to rowShimmer10 are slots 3 to 10, and rowShimmer2 is
        // slot 11.
        this.rowShimmer1 = (app.ui.binding.VehicleCardBinding2) bindings[2];
        if (this.rowShimmer1 != null) {
            setContainedBinding(this.rowShimmer1);
        }
        // A present row becomes contained, so its rebind requests pass through this binding.
        this.rowShimmer2 = (app.ui.binding.VehicleCardBinding2) bindings[11];
        if (this.rowShimmer2 != null) {
            setContainedBinding(this.rowShimmer2);
        }
        this.rowShimmer3 = (app.ui.binding.VehicleCardBinding2) bindings[3];
        if (this.rowShimmer3 != null) {
            setContainedBinding(this.rowShimmer3);
        }
        this.rowShimmer4 = (app.ui.binding.VehicleCardBinding2) bindings[4];
        if (this.rowShimmer4 != null) {
            setContainedBinding(this.rowShimmer4);
        }
        this.rowShimmer5 = (app.ui.binding.VehicleCardBinding2) bindings[5];
        if (this.rowShimmer5 != null) {
            setContainedBinding(this.rowShimmer5);
        }
        this.rowShimmer6 = (app.ui.binding.VehicleCardBinding2) bindings[6];
        if (this.rowShimmer6 != null) {
            setContainedBinding(this.rowShimmer6);
        }
        this.rowShimmer7 = (app.ui.binding.VehicleCardBinding2) bindings[7];
        if (this.rowShimmer7 != null) {
            setContainedBinding(this.rowShimmer7);
        }
        this.rowShimmer8 = (app.ui.binding.VehicleCardBinding2) bindings[8];
        if (this.rowShimmer8 != null) {
            setContainedBinding(this.rowShimmer8);
        }
        this.rowShimmer9 = (app.ui.binding.VehicleCardBinding2) bindings[9];
        if (this.rowShimmer9 != null) {
            setContainedBinding(this.rowShimmer9);
        }
        this.rowShimmer10 = (app.ui.binding.VehicleCardBinding2) bindings[10];
        if (this.rowShimmer10 != null) {
            setContainedBinding(this.rowShimmer10);
        }
        // Stores this binding on the root view for later lookup.
        root.setTag(R.id.dataBinding, this);
        // This replaces the all-ones initial flags with 0x1 and invalidates every row.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used; it marks a pending pass and is never read in executeBindings().
            dirtyFlags = 0x1L;
        }
        // Rows are visited in slot order, so rowShimmer2, slot 11, comes last; keep the same order
        // in hasPendingBindings() and executeBindings().
        rowShimmer1.invalidateAll();
        rowShimmer3.invalidateAll();
        rowShimmer4.invalidateAll();
        rowShimmer5.invalidateAll();
        rowShimmer6.invalidateAll();
        rowShimmer7.invalidateAll();
        rowShimmer8.invalidateAll();
        rowShimmer9.invalidateAll();
        rowShimmer10.invalidateAll();
        rowShimmer2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own bit is checked first; then the rows are checked in slot order until
        // one reports work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rowShimmer1.hasPendingBindings()) {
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
        if (rowShimmer2.hasPendingBindings()) {
            return true;
         }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without a snapshot because no own view depends on them.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Every row is executed each pass, whatever the own flags held.
        executeBindingsOn(rowShimmer1);
        executeBindingsOn(rowShimmer3);
        executeBindingsOn(rowShimmer4);
        executeBindingsOn(rowShimmer5);
        executeBindingsOn(rowShimmer6);
        executeBindingsOn(rowShimmer7);
        executeBindingsOn(rowShimmer8);
        executeBindingsOn(rowShimmer9);
        executeBindingsOn(rowShimmer10);
        executeBindingsOn(rowShimmer2);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so no change is ever reported.
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): set by invalidateAll()
    flag mapping end*/
}

/*
 * Binds a list screen with a coordinator root, a list, a no-records panel and a shimmer container
 * holding ten copies of one placeholder row layout. It has no variables: the constructor maps the
 * views, registers each row as a contained binding and invalidates, and each later pass only
 * clears its own flag and runs the rows' bindings. hasPendingBindings and invalidateAll likewise
 * fan out to all ten rows.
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

public class UtilityDriverBinding extends ShimmerRecyclerLayoutBinding {

    // views
    public final CoordinatorLayout coordinatorLayout;

    /**
     * 16 slots; the include entry for slot 1 places the ten placeholder rows into slots 2 to 11.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * The list, shimmer container and no-records views are found by id into slots 12 to 15.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts.setIncludes(1,
                new String[] {"layout_utility_driver_row_shimmer", "layout_utility_driver_row_shimmer", "layout_utility_driver_row_shimmer", "layout_utility_driver_row_shimmer", "layout_utility_driver_row_shimmer", "layout_utility_driver_row_shimmer", "layout_utility_driver_row_shimmer", "layout_utility_driver_row_shimmer", "layout_utility_driver_row_shimmer", "layout_utility_driver_row_shimmer"},
                new int[] {2,3,4,5,6,7,8,9,10,11},
                new int[] {R.layout.layout_utility_driver_row_shimmer,R.layout.layout_utility_driver_row_shimmer,R.layout.layout_utility_driver_row_shimmer,R.layout.layout_utility_driver_row_shimmer,R.layout.layout_utility_driver_row_shimmer,R.layout.layout_utility_driver_row_shimmer,R.layout.layout_utility_driver_row_shimmer,R.layout.layout_utility_driver_row_shimmer,R.layout.layout_utility_driver_row_shimmer,R.layout.layout_utility_driver_row_shimmer});
        viewIdIndexes.put(R.id.recyclerView, 12);
        viewIdIndexes.put(R.id.shimmer_container, 13);
        viewIdIndexes.put(R.id.llNoRecords, 14);
        viewIdIndexes.put(R.id.tvNoRecords, 15);
    }

    /**
     * Slot 1, the linear layout that contains the ten rows.
     */
    public final LinearLayout contentLayout;
    public final AbstractCardBinding shimmerRow2;
    /**
     * Declared out of order, but it holds slot 11 and is handled last in each fan-out below.
     */
    public final AbstractCardBinding shimmerRow11;
    public final AbstractCardBinding shimmerRow3;
    public final AbstractCardBinding shimmerRow4;
    public final AbstractCardBinding shimmerRow5;
    public final AbstractCardBinding shimmerRow6;
    public final AbstractCardBinding shimmerRow7;
    public final AbstractCardBinding shimmerRow8;
    public final AbstractCardBinding shimmerRow9;
    public final AbstractCardBinding shimmerRow10;

    /**
     * Only bit 0x1 is ever set, by invalidateAll; executeBindings clears it without reading it.
     */
    public long dirtyFlags = -1L;

    public UtilityDriverBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdIndexes));
    }

    private UtilityDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[14],
                (RecyclerView) bindings[12],
                (ShimmerFrameLayout) bindings[13],
                (TextView) bindings[15]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the binding tags the layout used for slot lookup, now that the views are held in
        // fields.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.shimmerRow2 = (AbstractCardBinding) bindings[2];
        // Each row becomes a contained binding so its rebind requests go through this parent.
        setContainedBinding(this.shimmerRow2);
        this.shimmerRow11 = (AbstractCardBinding) bindings[11];
        setContainedBinding(this.shimmerRow11);
        this.shimmerRow3 = (AbstractCardBinding) bindings[3];
        setContainedBinding(this.shimmerRow3);
        this.shimmerRow4 = (AbstractCardBinding) bindings[4];
        setContainedBinding(this.shimmerRow4);
        this.shimmerRow5 = (AbstractCardBinding) bindings[5];
        setContainedBinding(this.shimmerRow5);
        this.shimmerRow6 = (AbstractCardBinding) bindings[6];
        setContainedBinding(this.shimmerRow6);
        this.shimmerRow7 = (AbstractCardBinding) bindings[7];
        setContainedBinding(this.shimmerRow7);
        this.shimmerRow8 = (AbstractCardBinding) bindings[8];
        setContainedBinding(this.shimmerRow8);
        this.shimmerRow9 = (AbstractCardBinding) bindings[9];
        setContainedBinding(this.shimmerRow9);
        this.shimmerRow10 = (AbstractCardBinding) bindings[10];
        setContainedBinding(this.shimmerRow10);
        // Lets the data-binding utilities find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so nothing can be routed here; it returns false in every case.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared without being read, because no view in this layout depends on the flag.
            this.dirtyFlags = 0;
        }

        // Each row runs its own pending bindings, in slot order from 2 to 11.
        executeBindingsOn(shimmerRow2);
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
        executeBindingsOn(shimmerRow8);
        executeBindingsOn(shimmerRow9);
        executeBindingsOn(shimmerRow10);
        executeBindingsOn(shimmerRow11);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's bit is checked first, then each row in slot order, stopping at the
            // first with work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerRow2.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow3.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow4.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow5.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow6.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow7.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow8.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow9.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow10.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the bit and invalidating every row before requestRebind makes the next
                // pass refresh all ten rows.
                dirtyFlags = 0x1L;
        }
        shimmerRow2.invalidateAll();
        shimmerRow3.invalidateAll();
        shimmerRow4.invalidateAll();
        shimmerRow5.invalidateAll();
        shimmerRow6.invalidateAll();
        shimmerRow7.invalidateAll();
        shimmerRow8.invalidateAll();
        shimmerRow9.invalidateAll();
        shimmerRow10.invalidateAll();
        shimmerRow11.invalidateAll();
        requestRebind();
    }

}

/*
 * Binds a maintenance task list screen whose task container holds fifteen included placeholder
 * rows. Each row comes from layout_maintenance_task_row_shimmer and has its own
 * CardSummaryBinding3. The layout has no bound variables, so this binding only supplies views to
 * ShimmerContentBinding and forwards executeBindings, hasPendingBindings and invalidateAll to
 * every row. The recycler view, shimmer container and empty-state views go to the superclass. The
 * rows are registered as contained bindings so they rebind along with the parent.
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

public class MaintenanceTaskListBinding extends ShimmerContentBinding {
    /**
     * Describes the fifteen includes, all placed inside slot 1, the task container.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit, 0x1, for a full invalidate. It is the only bit this class sets, and executeBindings
     * clears it without reading it.
     */
    public long dirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout llTaskContainer;
    public final CardSummaryBinding3 shimmerRow2;
    public final CardSummaryBinding3 shimmerRow11;
    public final CardSummaryBinding3 shimmerRow12;
    public final CardSummaryBinding3 shimmerRow13;
    public final CardSummaryBinding3 shimmerRow14;
    public final CardSummaryBinding3 shimmerRow15;
    public final CardSummaryBinding3 shimmerRow16;
    public final CardSummaryBinding3 shimmerRow3;
    public final CardSummaryBinding3 shimmerRow4;
    public final CardSummaryBinding3 shimmerRow5;
    public final CardSummaryBinding3 shimmerRow6;
    public final CardSummaryBinding3 shimmerRow7;
    public final CardSummaryBinding3 shimmerRow8;
    public final CardSummaryBinding3 shimmerRow9;
    public final CardSummaryBinding3 shimmerRow10;

    static {
        // 21 is the size of the binding array: slots 0 and 1 hold the root and container, 2 to 16
        // the includes, and 17 to 20 the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Each include index lines up by position with the layout id and tag name arrays. All
        // three must keep the same length and order when a row is added or removed.
        final int[] includeIndexes = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 };
        final int[] includeLayoutIds = { R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer, R.layout.layout_maintenance_task_row_shimmer };
        // The 1 names the parent slot, llTaskContainer, that these includes sit in.
        sIncludes.setIncludes(1, new String[] { "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer", "layout_maintenance_task_row_shimmer" }, includeIndexes, includeLayoutIds);
        // Views that have ids but no expressions: the recycler view, the shimmer container, the
        // empty-state layout and its text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.shimmer_container, 18);
        sViewsWithIds.put(R.id.llNoRecords, 19);
        sViewsWithIds.put(R.id.tvNoRecords, 20);
    }
    
    public MaintenanceTaskListBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped from the layout, indexed as in the include and id tables above
    private MaintenanceTaskListBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The 0 says no observable objects are tracked, which is why onFieldChange has nothing to
        // handle. The superclass takes its views in this order: empty-state layout, recycler view,
        // shimmer container, empty-state text. That is not slot order.
        super(dataBindingComponent, view, 0, (LinearLayout)bindings[19], (RecyclerView)bindings[17], (ShimmerFrameLayout)bindings[18], (TextView)bindings[20]);
        (this.coordinatorLayout = (CoordinatorLayout)bindings[0]).setTag(null);
        (this.llTaskContainer = (LinearLayout)bindings[1]).setTag(null);
        // Slot 2 holds the first include's child binding, not a view. Registering it as contained
        // lets this parent drive its rebinds.
        this.shimmerRow2 = (CardSummaryBinding3)bindings[2];
        if (this.shimmerRow2 != null) {
            setContainedBinding(this.shimmerRow2);
        }
        // Fields are filled in slot order 2, 11 to 16, then 3 to 10. The number in each field name
        // is its slot, so shimmerRow11 is slot 11.
        this.shimmerRow11 = (CardSummaryBinding3)bindings[11];
        if (this.shimmerRow11 != null) {
            setContainedBinding(this.shimmerRow11);
        }
        this.shimmerRow12 = (CardSummaryBinding3)bindings[12];
        if (this.shimmerRow12 != null) {
            setContainedBinding(this.shimmerRow12);
        }
        this.shimmerRow13 = (CardSummaryBinding3)bindings[13];
        if (this.shimmerRow13 != null) {
            setContainedBinding(this.shimmerRow13);
        }
        this.shimmerRow14 = (CardSummaryBinding3)bindings[14];
        if (this.shimmerRow14 != null) {
            setContainedBinding(this.shimmerRow14);
        }
        this.shimmerRow15 = (CardSummaryBinding3)bindings[15];
        if (this.shimmerRow15 != null) {
            setContainedBinding(this.shimmerRow15);
        }
        this.shimmerRow16 = (CardSummaryBinding3)bindings[16];
        if (this.shimmerRow16 != null) {
            setContainedBinding(this.shimmerRow16);
        }
        this.shimmerRow3 = (CardSummaryBinding3)bindings[3];
        if (this.shimmerRow3 != null) {
            setContainedBinding(this.shimmerRow3);
        }
        this.shimmerRow4 = (CardSummaryBinding3)bindings[4];
        if (this.shimmerRow4 != null) {
            setContainedBinding(this.shimmerRow4);
        }
        this.shimmerRow5 = (CardSummaryBinding3)bindings[5];
        if (this.shimmerRow5 != null) {
            setContainedBinding(this.shimmerRow5);
        }
        this.shimmerRow6 = (CardSummaryBinding3)bindings[6];
        if (this.shimmerRow6 != null) {
            setContainedBinding(this.shimmerRow6);
        }
        this.shimmerRow7 = (CardSummaryBinding3)bindings[7];
        if (this.shimmerRow7 != null) {
            setContainedBinding(this.shimmerRow7);
        }
        this.shimmerRow8 = (CardSummaryBinding3)bindings[8];
        if (this.shimmerRow8 != null) {
            setContainedBinding(this.shimmerRow8);
        }
        this.shimmerRow9 = (CardSummaryBinding3)bindings[9];
        if (this.shimmerRow9 != null) {
            setContainedBinding(this.shimmerRow9);
        }
        this.shimmerRow10 = (CardSummaryBinding3)bindings[10];
        if (this.shimmerRow10 != null) {
            setContainedBinding(this.shimmerRow10);
        }
        // Storing the binding on the root view lets DataBindingUtil.getBinding find it again from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first pass, which also marks every row for a full rebind.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Rows are bound here in name order 2 to 16, unlike the constructor's slot order. Each
        // call works on its own row.
        executeBindingsOn(this.shimmerRow2);
        executeBindingsOn(this.shimmerRow3);
        executeBindingsOn(this.shimmerRow4);
        executeBindingsOn(this.shimmerRow5);
        executeBindingsOn(this.shimmerRow6);
        executeBindingsOn(this.shimmerRow7);
        executeBindingsOn(this.shimmerRow8);
        executeBindingsOn(this.shimmerRow9);
        executeBindingsOn(this.shimmerRow10);
        executeBindingsOn(this.shimmerRow11);
        executeBindingsOn(this.shimmerRow12);
        executeBindingsOn(this.shimmerRow13);
        executeBindingsOn(this.shimmerRow14);
        executeBindingsOn(this.shimmerRow15);
        executeBindingsOn(this.shimmerRow16);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.shimmerRow2.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow3.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow4.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow5.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow6.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow7.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow8.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow9.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow10.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow11.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow12.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow13.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow14.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow15.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow16.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.shimmerRow2.invalidateAll();
        this.shimmerRow3.invalidateAll();
        this.shimmerRow4.invalidateAll();
        this.shimmerRow5.invalidateAll();
        this.shimmerRow6.invalidateAll();
        this.shimmerRow7.invalidateAll();
        this.shimmerRow8.invalidateAll();
        this.shimmerRow9.invalidateAll();
        this.shimmerRow10.invalidateAll();
        this.shimmerRow11.invalidateAll();
        this.shimmerRow12.invalidateAll();
        this.shimmerRow13.invalidateAll();
        this.shimmerRow14.invalidateAll();
        this.shimmerRow15.invalidateAll();
        this.shimmerRow16.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}

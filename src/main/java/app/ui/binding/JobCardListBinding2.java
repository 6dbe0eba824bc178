/*
 * Binds a list screen layout that has no presenter and no click handling: a coordinator root, a
 * list, an empty-state panel and a shimmer container whose inner view includes ten placeholder row
 * layouts. The constructor maps the inflated views into sixteen slots, hands the root, list,
 * shimmer and empty-state views to the superclass, and wraps slots 2 to 11 as row bindings. What
 * invalidateAll, hasPendingBindings and executeBindings do beyond their own flag is pass the call
 * to those ten rows. This binding's single flag bit only marks that a pass is due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;

/**
 * Watches no observable fields, so the superclass receives 0 and onFieldChange always returns
 * false.
 */
public class JobCardListBinding2 extends CoordinatorShimmerBinding4 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 0 root, 1 row container, 2 to 11 the ten included rows, then 12 list, 13 shimmer
        // container, 14 empty-state panel and 15 its text.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        // Ten includes inside the view in slot 1, filling slots 2 to 11. Each name, slot and
        // layout id must stay lined up by position across the three arrays.
        INCLUDES.setIncludes(
            1, new String[]{"layout_jobcard_list_row_shimmer", "layout_jobcard_list_row_shimmer",
                    "layout_jobcard_list_row_shimmer", "layout_jobcard_list_row_shimmer",
                    "layout_jobcard_list_row_shimmer",
                    "layout_jobcard_list_row_shimmer", "layout_jobcard_list_row_shimmer",
                    "layout_jobcard_list_row_shimmer", "layout_jobcard_list_row_shimmer",
                    "layout_jobcard_list_row_shimmer"},
                    new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
                    new int[] {R.layout.layout_jobcard_list_row_shimmer, R.layout.layout_jobcard_list_row_shimmer,
                            R.layout.layout_jobcard_list_row_shimmer, R.layout.layout_jobcard_list_row_shimmer,
                            R.layout.layout_jobcard_list_row_shimmer, R.layout.layout_jobcard_list_row_shimmer,
                            R.layout.layout_jobcard_list_row_shimmer, R.layout.layout_jobcard_list_row_shimmer,
                            R.layout.layout_jobcard_list_row_shimmer, R.layout.layout_jobcard_list_row_shimmer});
        // The lookup map is built after INCLUDES here; both are complete before any constructor
        // reads them.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerView, 12);
        VIEW_IDS.put(R.id.shimmer_container, 13);
        VIEW_IDS.put(R.id.llNoRecords, 14);
        VIEW_IDS.put(R.id.tvNoRecords, 15);
    }
     
     
    // views
    public final LinearLayout container5;
    /**
     * Fields are declared and assigned out of numeric order, but each shimmerRowN comes from slot
     * N+2: shimmerRow0 from slot 2, shimmerRow9 from slot 11.
     */
    public final CardDetailBinding shimmerRow0;
    public final CardDetailBinding shimmerRow9;
    public final CardDetailBinding shimmerRow1;
    public final CardDetailBinding shimmerRow2;
    public final CardDetailBinding shimmerRow3;
    public final CardDetailBinding shimmerRow4;
    public final CardDetailBinding shimmerRow5;
    public final CardDetailBinding shimmerRow6;
    public final CardDetailBinding shimmerRow7;
    public final CardDetailBinding shimmerRow8;
    // values
    public long mDirtyFlags = -1L;

    public JobCardListBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Maps the inflated hierarchy into the sixteen-slot array first, so the private
        // constructor can assign the final fields from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16,
                INCLUDES, VIEW_IDS));
    }

    private JobCardListBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the count of observable fields. Slot 0 becomes containerFragment in the
        // superclass, and slots 12 to 15 fill the list, shimmer and empty-state fields.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[12]
                , (ShimmerFrameLayout) bindings[13]
                , (TextView) bindings[15]
        );
        // Clears the lookup tags on the root and the row container now that both are mapped.
        this.containerFragment.setTag(null);
        this.container5 = (LinearLayout) bindings[1];
        this.container5.setTag(null);
        this.shimmerRow0 = (CardDetailBinding) bindings[2];
        // Each row is registered as contained in this binding, so its rebinds are tied to this
        // binding's pass.
        setContainedBinding(this.shimmerRow0);
        this.shimmerRow9 = (CardDetailBinding) bindings[11];
        setContainedBinding(this.shimmerRow9);
        this.shimmerRow1 = (CardDetailBinding) bindings[3];
        setContainedBinding(this.shimmerRow1);
        this.shimmerRow2 = (CardDetailBinding) bindings[4];
        setContainedBinding(this.shimmerRow2);
        this.shimmerRow3 = (CardDetailBinding) bindings[5];
        setContainedBinding(this.shimmerRow3);
        this.shimmerRow4 = (CardDetailBinding) bindings[6];
        setContainedBinding(this.shimmerRow4);
        this.shimmerRow5 = (CardDetailBinding) bindings[7];
        setContainedBinding(this.shimmerRow5);
        this.shimmerRow6 = (CardDetailBinding) bindings[8];
        setContainedBinding(this.shimmerRow6);
        this.shimmerRow7 = (CardDetailBinding) bindings[9];
        setContainedBinding(this.shimmerRow7);
        this.shimmerRow8 = (CardDetailBinding) bindings[10];
        setContainedBinding(this.shimmerRow8);
        // Tags the root so the binding can be recovered from the view. invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because executeBindings never reads it; it only keeps
            // hasPendingBindings true until the next pass runs.
            mDirtyFlags = 0x1L;
        } 
        shimmerRow0.invalidateAll();
        shimmerRow1.invalidateAll();
        shimmerRow2.invalidateAll();
        shimmerRow3.invalidateAll();
        shimmerRow4.invalidateAll();
        shimmerRow5.invalidateAll();
        shimmerRow6.invalidateAll();
        shimmerRow7.invalidateAll();
        shimmerRow8.invalidateAll();
        shimmerRow9.invalidateAll();
        // Schedules executeBindings after all ten rows are marked.
        requestRebind();
    }
     
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bit first, then rows 0 to 9 in order, and stops at the first one with
            // work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerRow0.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow1.hasPendingBindings()) {
            return true;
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
        return false;
    }
     
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read, since no view in this layout depends on them.
            mDirtyFlags = 0;
        }
        // Flushes every row on each pass.
        shimmerRow0.executePendingBindings();
        shimmerRow1.executePendingBindings();
        shimmerRow2.executePendingBindings();
        shimmerRow3.executePendingBindings();
        shimmerRow4.executePendingBindings();
        shimmerRow5.executePendingBindings();
        shimmerRow6.executePendingBindings();
        shimmerRow7.executePendingBindings();
        shimmerRow8.executePendingBindings();
        shimmerRow9.executePendingBindings();
    }
}

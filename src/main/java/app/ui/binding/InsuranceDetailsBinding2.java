/*
 * Binds a loading screen for insurance details whose only bound content is eleven identical
 * placeholder rows included inside the inner linear layout, next to a list, a placeholder
 * container and a no-records message found by id. There are no variables and no observable slots:
 * the binding owns the rows, marks itself dirty with bit 0x1 in invalidateAll(), clears that bit
 * in executeBindings() and then has each row execute. hasPendingBindings() stays true while the
 * first pass is due or while any row still has work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class InsuranceDetailsBinding2 extends LinearShimmerListBinding {

    /**
     * Seventeen slots: 0 is the coordinator root, 1 the linear layout that holds the rows, 2 to 12
     * the included rows and 13 to 16 the views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout rootLayout;
    public final TripSummaryBinding shimmerRow1;
    public final TripSummaryBinding shimmerRow10;
    public final TripSummaryBinding shimmerRow11;
    public final TripSummaryBinding shimmerRow2;
    public final TripSummaryBinding shimmerRow3;
    public final TripSummaryBinding shimmerRow4;
    public final TripSummaryBinding shimmerRow5;
    public final TripSummaryBinding shimmerRow6;
    public final TripSummaryBinding shimmerRow7;
    public final TripSummaryBinding shimmerRow8;
    public final TripSummaryBinding shimmerRow9;
    public final LinearLayout llRoot;

    /**
     * All bits are set until invalidateAll() narrows the state to 0x1. This layout has no variables, so 0x1
     * only means the first pass is still due.
     */
    public long mDirtyFlags = -1L;

    static {
        // The eleven includes share one layout under slot 1 and take slots 2 to 12 in order, so
        // shimmerRowN always sits at slot N + 1.
        INCLUDES.setIncludes(1, new String[]{"layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer", "layout_insurance_details_row_shimmer"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
                new int[]{R.layout.layout_insurance_details_row_shimmer, R.layout.layout_insurance_details_row_shimmer, R.layout.layout_insurance_details_row_shimmer,
                        R.layout.layout_insurance_details_row_shimmer, R.layout.layout_insurance_details_row_shimmer, R.layout.layout_insurance_details_row_shimmer,
                        R.layout.layout_insurance_details_row_shimmer, R.layout.layout_insurance_details_row_shimmer, R.layout.layout_insurance_details_row_shimmer,
                        R.layout.layout_insurance_details_row_shimmer, R.layout.layout_insurance_details_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.shimmer_container, 14);
        sViewsWithIds.put(R.id.llNoRecords, 15);
        sViewsWithIds.put(R.id.tvNoRecords, 16);
    }

    public InsuranceDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, sViewsWithIds));
    }

    // The views are mapped once and then handed to the fields
    private InsuranceDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are passed, which is why onFieldChange() always returns false; the
        // superclass receives the empty-state layout, the list, the placeholder container and the
        // empty-state text from slots 15, 13, 14 and 16.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[15], (RecyclerView) bindings[13], (ShimmerFrameLayout) bindings[14], (TextView) bindings[16]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llRoot = (LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.shimmerRow1 = (TripSummaryBinding) bindings[2];
        if (shimmerRow1 != null) setContainedBinding(shimmerRow1);
        // The rows are assigned in name order rather than slot order; for example shimmerRow10
        // comes from slot 11 and shimmerRow11 from slot 12, matching the include table.
        this.shimmerRow10 = (TripSummaryBinding) bindings[11];
        if (shimmerRow10 != null) setContainedBinding(shimmerRow10);
        this.shimmerRow11 = (TripSummaryBinding) bindings[12];
        if (shimmerRow11 != null) setContainedBinding(shimmerRow11);
        this.shimmerRow2 = (TripSummaryBinding) bindings[3];
        if (shimmerRow2 != null) setContainedBinding(shimmerRow2);
        this.shimmerRow3 = (TripSummaryBinding) bindings[4];
        if (shimmerRow3 != null) setContainedBinding(shimmerRow3);
        this.shimmerRow4 = (TripSummaryBinding) bindings[5];
        if (shimmerRow4 != null) setContainedBinding(shimmerRow4);
        this.shimmerRow5 = (TripSummaryBinding) bindings[6];
        if (shimmerRow5 != null) setContainedBinding(shimmerRow5);
        this.shimmerRow6 = (TripSummaryBinding) bindings[7];
        if (shimmerRow6 != null) setContainedBinding(shimmerRow6);
        this.shimmerRow7 = (TripSummaryBinding) bindings[8];
        if (shimmerRow7 != null) setContainedBinding(shimmerRow7);
        this.shimmerRow8 = (TripSummaryBinding) bindings[9];
        if (shimmerRow8 != null) setContainedBinding(shimmerRow8);
        this.shimmerRow9 = (TripSummaryBinding) bindings[10];
        if (shimmerRow9 != null) setContainedBinding(shimmerRow9);
        root.setTag(R.id.dataBinding, this);
        // Called last because invalidateAll() touches every row field, and all of them must be
        // assigned by then.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables to read, the flags are cleared without being copied; any invalidation
        // made after this point sets the bit again and leads to another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The rows run in numeric order from 1 to 11, whatever order the constructor assigned them
        // in.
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
        executeBindingsOn(shimmerRow11);
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flag is checked under the lock first; the rows are then asked one by one, and
        // the first one with pending work ends the check.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        synchronized (this) {
            // Only one bit is ever used here, so assigning 0x1 leaves the same state that OR-ing
            // it would.
            mDirtyFlags = 0x1L;
        }
        // The rows are invalidated before requestRebind(), so the pass it schedules picks them up
        // through executeBindings().
        shimmerRow1.invalidateAll();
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

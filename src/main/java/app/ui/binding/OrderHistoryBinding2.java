/*
 * Binds a screen layout with a coordinator root, a container of eight included placeholder rows, a
 * recycler list, a shimmer container and a no-records panel, with no view model and no click
 * handling. The public constructor fills a 14-slot array from the view tree, and the private one
 * gives the root and id-mapped views to the base class and keeps the container and rows. Each bind
 * pass only clears the single dirty bit and runs the eight rows, so this binding's work consists
 * of keeping its included rows in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

public class OrderHistoryBinding2 extends CoordinatorShimmerBinding5 {
    /**
     * Under the container at slot 1, eight copies of the shimmer row layout fill slots 2 to 9;
     * there is no button slot, so the rows start one slot earlier than in screens that have one.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_order_history_row_shimmer", "layout_order_history_row_shimmer", "layout_order_history_row_shimmer", "layout_order_history_row_shimmer", "layout_order_history_row_shimmer", "layout_order_history_row_shimmer", "layout_order_history_row_shimmer", "layout_order_history_row_shimmer"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.layout_order_history_row_shimmer,
                        R.layout.layout_order_history_row_shimmer,
                        R.layout.layout_order_history_row_shimmer,
                        R.layout.layout_order_history_row_shimmer,
                        R.layout.layout_order_history_row_shimmer,
                        R.layout.layout_order_history_row_shimmer,
                        R.layout.layout_order_history_row_shimmer,
                        R.layout.layout_order_history_row_shimmer});
        // The id-mapped views take slots 10 to 13, after the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.shimmer_container, 11);
        sViewsWithIds.put(R.id.llNoRecords, 12);
        sViewsWithIds.put(R.id.tvNoRecords, 13);
    }

    // bit 0: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * Container at slot 1 that holds the placeholder rows.
     */
    public final LinearLayout llContainer;
    /**
     * The eight rows come from slots 2 to 9 in order and are registered as contained bindings.
     */
    public final ReportHeaderBinding2 orderRowShimmer1;
    public final ReportHeaderBinding2 orderRowShimmer2;
    public final ReportHeaderBinding2 orderRowShimmer3;
    public final ReportHeaderBinding2 orderRowShimmer4;
    public final ReportHeaderBinding2 orderRowShimmer5;
    public final ReportHeaderBinding2 orderRowShimmer6;
    public final ReportHeaderBinding2 orderRowShimmer7;
    public final ReportHeaderBinding2 orderRowShimmer8;

    public OrderHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot layout: 0 root coordinator, 1 container, 2 to 9 rows, 10 to 13 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OrderHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observer slots, since nothing observable is registered here.
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
                , (android.widget.TextView) bindings[13]
        );
        // Clears the tags mapBindings used to find the root and container.
        this.rootLayout.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        // Each row becomes a contained binding, so its rebind requests go through this binding.
        this.orderRowShimmer1 = (ReportHeaderBinding2) bindings[2];
        setContainedBinding(this.orderRowShimmer1);
        this.orderRowShimmer2 = (ReportHeaderBinding2) bindings[3];
        setContainedBinding(this.orderRowShimmer2);
        this.orderRowShimmer3 = (ReportHeaderBinding2) bindings[4];
        setContainedBinding(this.orderRowShimmer3);
        this.orderRowShimmer4 = (ReportHeaderBinding2) bindings[5];
        setContainedBinding(this.orderRowShimmer4);
        this.orderRowShimmer5 = (ReportHeaderBinding2) bindings[6];
        setContainedBinding(this.orderRowShimmer5);
        this.orderRowShimmer6 = (ReportHeaderBinding2) bindings[7];
        setContainedBinding(this.orderRowShimmer6);
        this.orderRowShimmer7 = (ReportHeaderBinding2) bindings[8];
        setContainedBinding(this.orderRowShimmer7);
        this.orderRowShimmer8 = (ReportHeaderBinding2) bindings[9];
        setContainedBinding(this.orderRowShimmer8);
        // Tags the root with this binding for later lookup from the view.
        setRootTag(root);
        // Schedules the first pass with flag 0x1 and every row invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        // Rows are invalidated too, so a full rebind also refreshes the included layouts.
        orderRowShimmer1.invalidateAll();
        orderRowShimmer2.invalidateAll();
        orderRowShimmer3.invalidateAll();
        orderRowShimmer4.invalidateAll();
        orderRowShimmer5.invalidateAll();
        orderRowShimmer6.invalidateAll();
        orderRowShimmer7.invalidateAll();
        orderRowShimmer8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports this binding's bit first, then each row in order, stopping at the first one with
        // work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderRowShimmer1.hasPendingBindings()) {
            return true;
        }
        if (orderRowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (orderRowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (orderRowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (orderRowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (orderRowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (orderRowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (orderRowShimmer8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots registered, a field change never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag without a local copy, because nothing in this binding depends on which
        // bits were set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // All binding work here lies in the eight rows, run in order 1 to 8.
        executeBindingsOn(orderRowShimmer1);
        executeBindingsOn(orderRowShimmer2);
        executeBindingsOn(orderRowShimmer3);
        executeBindingsOn(orderRowShimmer4);
        executeBindingsOn(orderRowShimmer5);
        executeBindingsOn(orderRowShimmer6);
        executeBindingsOn(orderRowShimmer7);
        executeBindingsOn(orderRowShimmer8);
    }
}

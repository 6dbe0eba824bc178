/*
 * Binds a screen built from a coordinator root, a list, a shimmer container, an empty-state layout
 * and fifteen copies of an included tyre status shimmer row. The binding holds no model:
 * mDirtyFlags only marks that a pass is due. executeBindings, hasPendingBindings and invalidateAll
 * each forward to the fifteen row bindings in turn. The constructor casts the slots filled by
 * mapBindings, hands four views to the parent class and links every row binding to this one as its
 * containing binding. The first full bind is forced at the end of the constructor.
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

public class TyreStatusListBinding extends ShimmerRecyclerBinding {
    
    /**
     * Declares the fifteen rows included inside the view in slot 1 (rootLayout). Their bindings
     * fill slots 2 to 16 of the 21-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The four id-mapped views follow the rows, at slots 17 to 20.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout rootLayout;
    /**
     * Row field tyreRowShimmerK comes from slot K + 2; for example, tyreRowShimmer14 comes from
     * slot 16.
     */
    public final TyreStatusBindingBase tyreRowShimmer0;
    public final TyreStatusBindingBase tyreRowShimmer9;
    public final TyreStatusBindingBase tyreRowShimmer10;
    public final TyreStatusBindingBase tyreRowShimmer11;
    public final TyreStatusBindingBase tyreRowShimmer12;
    public final TyreStatusBindingBase tyreRowShimmer13;
    public final TyreStatusBindingBase tyreRowShimmer14;
    public final TyreStatusBindingBase tyreRowShimmer1;
    public final TyreStatusBindingBase tyreRowShimmer2;
    public final TyreStatusBindingBase tyreRowShimmer3;
    public final TyreStatusBindingBase tyreRowShimmer4;
    public final TyreStatusBindingBase tyreRowShimmer5;
    public final TyreStatusBindingBase tyreRowShimmer6;
    public final TyreStatusBindingBase tyreRowShimmer7;
    public final TyreStatusBindingBase tyreRowShimmer8;
    /**
     * A value of 1 means a pass is due and 0 means everything is bound. It is read and written
     * only under synchronized(this).
     */
    public long mDirtyFlags;
    
    static {
        // 21 is two tagged views (slots 0 and 1) plus fifteen rows plus four id-mapped views, and
        // it must equal the count passed to mapBindings. setIncludes pairs the layout names, slot
        // numbers and layout resources by position, so all three arrays need fifteen entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(
            1, new String[]{"layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer", "layout_view_tyre_status_row_shimmer" }, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, new int[]{ R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, R.layout.layout_view_tyre_status_row_shimmer, })
        ;
        (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerView, 17);
        TyreStatusListBinding.sViewsWithIds.put(R.id.shimmer_container, 18);
        TyreStatusListBinding.sViewsWithIds.put(R.id.llNoRecords, 19);
        TyreStatusListBinding.sViewsWithIds.put(R.id.tvNoRecords, 20);
    }
    
    public TyreStatusListBinding(final DataBindingComponent bindingComponent, final View root) {
        // Uses both static tables, so every slot lines up with a cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, TyreStatusListBinding.sIncludes, TyreStatusListBinding.sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here
    private TyreStatusListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parent receives llNoRecords (slot 19), recyclerView (17), shimmer_container (18) and
        // tvNoRecords (20), in the order its constructor takes them.
        super(bindingComponent, root, 0, (LinearLayout)bindings[19], (RecyclerView)bindings[17], (ShimmerFrameLayout)bindings[18], (TextView)bindings[20]);
        // invalidateAll replaces this with 1 at the end of the constructor.
        this.mDirtyFlags = -1L;
        (this.coordinatorRoot = (CoordinatorLayout)bindings[0]).setTag(null);
        (this.rootLayout = (LinearLayout)bindings[1]).setTag(null);
        // Rows are assigned in the order 0, then 9 to 14, then 1 to 8. Each cast still uses slot K
        // + 2, so every field gets its own row.
        this.tyreRowShimmer0 = (TyreStatusBindingBase)bindings[2];
        // Registers this binding as the row's containing binding. Every row below gets the same
        // call right after its field is set.
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer0);
        this.tyreRowShimmer9 = (TyreStatusBindingBase)bindings[11];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer9);
        this.tyreRowShimmer10 = (TyreStatusBindingBase)bindings[12];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer10);
        this.tyreRowShimmer11 = (TyreStatusBindingBase)bindings[13];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer11);
        this.tyreRowShimmer12 = (TyreStatusBindingBase)bindings[14];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer12);
        this.tyreRowShimmer13 = (TyreStatusBindingBase)bindings[15];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer13);
        this.tyreRowShimmer14 = (TyreStatusBindingBase)bindings[16];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer14);
        this.tyreRowShimmer1 = (TyreStatusBindingBase)bindings[3];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer1);
        this.tyreRowShimmer2 = (TyreStatusBindingBase)bindings[4];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer2);
        this.tyreRowShimmer3 = (TyreStatusBindingBase)bindings[5];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer3);
        this.tyreRowShimmer4 = (TyreStatusBindingBase)bindings[6];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer4);
        this.tyreRowShimmer5 = (TyreStatusBindingBase)bindings[7];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer5);
        this.tyreRowShimmer6 = (TyreStatusBindingBase)bindings[8];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer6);
        this.tyreRowShimmer7 = (TyreStatusBindingBase)bindings[9];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer7);
        this.tyreRowShimmer8 = (TyreStatusBindingBase)bindings[10];
        this.setContainedBinding((ViewDataBinding)this.tyreRowShimmer8);
        // Tags the root view with this binding so the framework can return it for that view.
        root.setTag(R.id.dataBinding, this);
        // Also invalidates all fifteen rows, so the first pass binds each one.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // This binding has nothing of its own to bind, so clearing the flag is its whole local
            // step.
            this.mDirtyFlags = 0L;
        }
        // Binds each row at once, in order 0 to 14, inside this same pass.
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer0);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer1);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer2);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer3);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer4);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer5);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer6);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer7);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer8);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer9);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer10);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer11);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer12);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer13);
        ViewDataBinding.executeBindingsOn(this.tyreRowShimmer14);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks the binding's own flag first. Each row is then asked in order, and the first
            // row with pending work returns true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.tyreRowShimmer0.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer1.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer8.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer9.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer10.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer11.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer12.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer13.hasPendingBindings()) {
            return true;
        }
        if (this.tyreRowShimmer14.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all fifteen rows are fully bound.
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        // Each row is invalidated before requestRebind, so the pass scheduled next finds every row
        // dirty.
        this.tyreRowShimmer0.invalidateAll();
        this.tyreRowShimmer1.invalidateAll();
        this.tyreRowShimmer2.invalidateAll();
        this.tyreRowShimmer3.invalidateAll();
        this.tyreRowShimmer4.invalidateAll();
        this.tyreRowShimmer5.invalidateAll();
        this.tyreRowShimmer6.invalidateAll();
        this.tyreRowShimmer7.invalidateAll();
        this.tyreRowShimmer8.invalidateAll();
        this.tyreRowShimmer9.invalidateAll();
        this.tyreRowShimmer10.invalidateAll();
        this.tyreRowShimmer11.invalidateAll();
        this.tyreRowShimmer12.invalidateAll();
        this.tyreRowShimmer13.invalidateAll();
        this.tyreRowShimmer14.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing here is observed, so a field change never marks the binding dirty.
        return false;
    }
}

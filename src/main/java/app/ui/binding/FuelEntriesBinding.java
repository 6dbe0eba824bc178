/*
 * Binds a screen built from a coordinator root, a list, a shimmer container, an empty-state layout
 * and ten copies of an included fuel entry shimmer row. The binding holds no model of its own:
 * mDirtyFlags only records that a pass is due. executeBindings, hasPendingBindings and
 * invalidateAll each forward to the ten row bindings in turn. The constructor hands four id-mapped
 * views to the parent class and links every row binding to this one as its containing binding.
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

public class FuelEntriesBinding extends ShimmerListBinding2 {
    
    /**
     * Declares the ten row layouts included inside the view in slot 1 (rootLayout). Their bindings
     * fill slots 2 to 11 of the 16-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The four id-mapped views follow the rows, at slots 12 to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout rootLayout;
    public final CardDetailsBinding3 fuelRowShimmer0;
    public final CardDetailsBinding3 fuelRowShimmer9;
    public final CardDetailsBinding3 fuelRowShimmer1;
    public final CardDetailsBinding3 fuelRowShimmer2;
    public final CardDetailsBinding3 fuelRowShimmer3;
    public final CardDetailsBinding3 fuelRowShimmer4;
    public final CardDetailsBinding3 fuelRowShimmer5;
    public final CardDetailsBinding3 fuelRowShimmer6;
    public final CardDetailsBinding3 fuelRowShimmer7;
    public final CardDetailsBinding3 fuelRowShimmer8;
    /**
     * This is 1 while a pass is due and 0 after executeBindings, and it is only touched under
     * synchronized(this).
     */
    public long mDirtyFlags;
    
    static {
        // 16 is two tagged views (slots 0 and 1) plus ten rows plus four id-mapped views, and it
        // must equal the count passed to mapBindings. setIncludes pairs the layout names, slot
        // numbers and layout resources by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
            1, new String[]{"layout_fuel_entry_row_shimmer", "layout_fuel_entry_row_shimmer", "layout_fuel_entry_row_shimmer", "layout_fuel_entry_row_shimmer", "layout_fuel_entry_row_shimmer", "layout_fuel_entry_row_shimmer", "layout_fuel_entry_row_shimmer", "layout_fuel_entry_row_shimmer", "layout_fuel_entry_row_shimmer", "layout_fuel_entry_row_shimmer" }, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{ R.layout.layout_fuel_entry_row_shimmer, R.layout.layout_fuel_entry_row_shimmer, R.layout.layout_fuel_entry_row_shimmer, R.layout.layout_fuel_entry_row_shimmer, R.layout.layout_fuel_entry_row_shimmer, R.layout.layout_fuel_entry_row_shimmer, R.layout.layout_fuel_entry_row_shimmer, R.layout.layout_fuel_entry_row_shimmer, R.layout.layout_fuel_entry_row_shimmer, R.layout.layout_fuel_entry_row_shimmer, })
        ;
        (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerView, 12);
        FuelEntriesBinding.sViewsWithIds.put(R.id.shimmer_container, 13);
        FuelEntriesBinding.sViewsWithIds.put(R.id.llNoRecords, 14);
        FuelEntriesBinding.sViewsWithIds.put(R.id.tvNoRecords, 15);
    }
    
    public FuelEntriesBinding(final DataBindingComponent bindingComponent, final View root) {
        // Uses both static tables, so every slot lines up with a cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, FuelEntriesBinding.sIncludes, FuelEntriesBinding.sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here
    private FuelEntriesBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parent receives, in order, llNoRecords (slot 14), recyclerView (12),
        // shimmer_container (13) and tvNoRecords (15).
        super(bindingComponent, root, 0, (LinearLayout)bindings[14], (RecyclerView)bindings[12], (ShimmerFrameLayout)bindings[13], (TextView)bindings[15]);
        // invalidateAll replaces this with 1 at the end of the constructor.
        this.mDirtyFlags = -1L;
        (this.coordinatorRoot = (CoordinatorLayout)bindings[0]).setTag(null);
        (this.rootLayout = (LinearLayout)bindings[1]).setTag(null);
        // Row field fuelRowShimmerK comes from slot K + 2; for example, fuelRowShimmer9 comes from
        // slot 11. The fields are assigned out of numeric order, but each cast uses its own slot.
        this.fuelRowShimmer0 = (CardDetailsBinding3)bindings[2];
        // Registers this binding as the row's containing binding.
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer0);
        this.fuelRowShimmer9 = (CardDetailsBinding3)bindings[11];
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer9);
        this.fuelRowShimmer1 = (CardDetailsBinding3)bindings[3];
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer1);
        this.fuelRowShimmer2 = (CardDetailsBinding3)bindings[4];
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer2);
        this.fuelRowShimmer3 = (CardDetailsBinding3)bindings[5];
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer3);
        this.fuelRowShimmer4 = (CardDetailsBinding3)bindings[6];
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer4);
        this.fuelRowShimmer5 = (CardDetailsBinding3)bindings[7];
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer5);
        this.fuelRowShimmer6 = (CardDetailsBinding3)bindings[8];
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer6);
        this.fuelRowShimmer7 = (CardDetailsBinding3)bindings[9];
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer7);
        this.fuelRowShimmer8 = (CardDetailsBinding3)bindings[10];
        this.setContainedBinding((ViewDataBinding)this.fuelRowShimmer8);
        // Tags the root view with this binding so the framework can return it for that view.
        root.setTag(R.id.dataBinding, this);
        // Also invalidates all ten rows, so the first pass binds each one.
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // This binding has nothing of its own to bind, so clearing the flag is its whole local
            // step.
            this.mDirtyFlags = 0L;
        }
        // Runs each row's pending bindings right away, in order 0 to 9, inside this same pass.
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer0);
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer1);
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer2);
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer3);
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer4);
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer5);
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer6);
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer7);
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer8);
        ViewDataBinding.executeBindingsOn(this.fuelRowShimmer9);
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
        if (this.fuelRowShimmer0.hasPendingBindings()) {
            return true;
        }
        if (this.fuelRowShimmer1.hasPendingBindings()) {
            return true;
        }
        if (this.fuelRowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (this.fuelRowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (this.fuelRowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (this.fuelRowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (this.fuelRowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (this.fuelRowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (this.fuelRowShimmer8.hasPendingBindings()) {
            return true;
        }
        if (this.fuelRowShimmer9.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all ten rows have nothing pending.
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
        this.fuelRowShimmer0.invalidateAll();
        this.fuelRowShimmer1.invalidateAll();
        this.fuelRowShimmer2.invalidateAll();
        this.fuelRowShimmer3.invalidateAll();
        this.fuelRowShimmer4.invalidateAll();
        this.fuelRowShimmer5.invalidateAll();
        this.fuelRowShimmer6.invalidateAll();
        this.fuelRowShimmer7.invalidateAll();
        this.fuelRowShimmer8.invalidateAll();
        this.fuelRowShimmer9.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing here is observed, so a field change never marks the binding dirty.
        return false;
    }
}

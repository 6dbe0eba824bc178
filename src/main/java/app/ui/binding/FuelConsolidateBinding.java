/*
 * Binds a screen layout made of a coordinator root, a container of eight included placeholder
 * rows, a recycler list, a shimmer container, a no-records panel and a floating button, and turns
 * a tap on that button into clearing the filters of the bound presenter's view. The public
 * constructor fills a 15-slot array from the view tree, and the private one hands those slots to
 * the base class and to the row fields. setViewModel and field changes set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, attaches the
 * button listener on a full rebind, and then runs each row's bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

import app.ui.click.ClickPositionListener;
import app.fuel.report.FuelConsolidateReportPresenter;

public class FuelConsolidateBinding extends ShimmerFabListBinding3 implements ClickPositionListener.ItemClickCallback {
    /**
     * Under the container at slot 1, the eight copies of the shimmer row layout fill slots 3 to 10
     * in the order listed; the row fields read back from those same slots.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"layout_fuel_consolidate_row_shimmer", "layout_fuel_consolidate_row_shimmer", "layout_fuel_consolidate_row_shimmer", "layout_fuel_consolidate_row_shimmer", "layout_fuel_consolidate_row_shimmer", "layout_fuel_consolidate_row_shimmer", "layout_fuel_consolidate_row_shimmer", "layout_fuel_consolidate_row_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.layout_fuel_consolidate_row_shimmer,
                        R.layout.layout_fuel_consolidate_row_shimmer,
                        R.layout.layout_fuel_consolidate_row_shimmer,
                        R.layout.layout_fuel_consolidate_row_shimmer,
                        R.layout.layout_fuel_consolidate_row_shimmer,
                        R.layout.layout_fuel_consolidate_row_shimmer,
                        R.layout.layout_fuel_consolidate_row_shimmer,
                        R.layout.layout_fuel_consolidate_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        // The four id-mapped views take slots 11 to 14, after the include slots, and the private
        // constructor reads them at these indices.
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.shimmer_container, 12);
        sViewsWithIds.put(R.id.llNoRecords, 13);
        sViewsWithIds.put(R.id.tvNoRecords, 14);
    }

    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout llContainer;
    /**
     * Built around this binding as its ItemClickCallback with the value 1, and attached to the
     * floating button in executeBindings.
     */
    public final View.OnClickListener mCallback38;
    /**
     * Registered as contained bindings in the constructor, so invalidation, pending checks and
     * execution below all fan out to these eight rows.
     */
    public final CardDetailBinding2 shimmerRow1;
    public final CardDetailBinding2 shimmerRow2;
    public final CardDetailBinding2 shimmerRow3;
    public final CardDetailBinding2 shimmerRow4;
    public final CardDetailBinding2 shimmerRow5;
    public final CardDetailBinding2 shimmerRow6;
    public final CardDetailBinding2 shimmerRow7;
    public final CardDetailBinding2 shimmerRow8;

    public FuelConsolidateBinding(DataBindingComponent bindingComponent, View root) {
        // Slot layout of the 15-slot array: 0 root coordinator, 1 container, 2 floating button, 3
        // to 10 rows, 11 to 14 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FuelConsolidateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, which setViewModel uses as local field 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
                , (android.widget.TextView) bindings[14]
        );
        // Clears the tags mapBindings used to find these views.
        this.fabAdd.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        this.shimmerRow1 = (CardDetailBinding2) bindings[3];
        // With this binding as their container, the rows' rebind requests go through this binding.
        setContainedBinding(this.shimmerRow1);
        this.shimmerRow2 = (CardDetailBinding2) bindings[4];
        setContainedBinding(this.shimmerRow2);
        this.shimmerRow3 = (CardDetailBinding2) bindings[5];
        setContainedBinding(this.shimmerRow3);
        this.shimmerRow4 = (CardDetailBinding2) bindings[6];
        setContainedBinding(this.shimmerRow4);
        this.shimmerRow5 = (CardDetailBinding2) bindings[7];
        setContainedBinding(this.shimmerRow5);
        this.shimmerRow6 = (CardDetailBinding2) bindings[8];
        setContainedBinding(this.shimmerRow6);
        this.shimmerRow7 = (CardDetailBinding2) bindings[9];
        setContainedBinding(this.shimmerRow7);
        this.shimmerRow8 = (CardDetailBinding2) bindings[10];
        setContainedBinding(this.shimmerRow8);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Must be assigned before invalidateAll, because the full rebind that call schedules
        // attaches this listener to the button.
        mCallback38 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(FuelConsolidateReportPresenter fuelConsolidateReportPresenter) {
        // Registers the presenter as observable local field 0 so its changes come back through
        // onFieldChange.
        updateRegistration(0, fuelConsolidateReportPresenter);
        this.mViewModel = fuelConsolidateReportPresenter;
        synchronized (this) {
            // Only bit 0 is set, so the rebind does not reattach the button listener: a flag value
            // of 0x1 gives 0x1 & 0x2 = 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners with id 178 before scheduling the rebind.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is replaced; executeBindings tests only
            // bit 1, so no work is lost.
            mDirtyFlags = 0x2L;
        }
        // Rows are invalidated too, so the full rebind reaches the included layouts.
        shimmerRow1.invalidateAll();
        shimmerRow2.invalidateAll();
        shimmerRow3.invalidateAll();
        shimmerRow4.invalidateAll();
        shimmerRow5.invalidateAll();
        shimmerRow6.invalidateAll();
        shimmerRow7.invalidateAll();
        shimmerRow8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock; the rows are then asked in order, and
            // the first one with work ends the search.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter registered in setViewModel; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((FuelConsolidateReportPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FuelConsolidateReportPresenter ViewModel, int fieldId) {
        // field id 0: the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Construction followed by setViewModel leaves 0x3; 0x3 & 0x2 = 2, so the listener is
        // attached on that first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabAdd.setOnClickListener(mCallback38);
        }
        // The rows run after this binding's own step, in the order 1 to 8.
        executeBindingsOn(shimmerRow1);
        executeBindingsOn(shimmerRow2);
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
        executeBindingsOn(shimmerRow8);
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelJavaLangObjectNull = false;
        // Reads the presenter once, so the null check and the call use the same reference;
        // position and view are ignored.
        FuelConsolidateReportPresenter viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Before any presenter is set, a tap does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.view.clearFilters();
        }
    }
}

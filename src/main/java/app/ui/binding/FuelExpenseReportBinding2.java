/*
 * Ties the fuel expense report layout to its presenter. It locates the coordinator root, a
 * container with seven included shimmer rows, the floating action button, the list, the shimmer
 * container and the no-records views, and passes the shared views to the superclass. The
 * constructor maps the views and then calls invalidateAll(). That leaves only bit 0x2 set, so the
 * first executeBindings() attaches clickListener to the fab and then runs each row's bindings. A
 * fab click reaches onItemClick(), which registers the fragment's receiver before asking the
 * activity for write permission. dirtyFlags is read and written only inside synchronized(this).
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.elvadex.report.FuelExpenseReportFragment;
import app.melvedex.presenter.FuelExpenseReportPresenter;
import app.ui.click.ClickPositionListener;
import androidx.databinding.DataBindingComponent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class FuelExpenseReportBinding2 extends ShimmerFabListBinding4 implements ClickPositionListener.ItemClickCallback {

    /**
     * Include map handed to mapBindings(). It is built once in the static block and shared by
     * every instance.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots for views found by ID rather than by binding tag. Here these are slots 10 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    public final CoordinatorLayout rootLayout;
    public final LinearLayout containerLayout;
    /**
     * Row bindings taken from slots 3 to 9. invalidateAll(), hasPendingBindings() and
     * executeBindings() call each row without a null check, so every row must exist in the layout.
     */
    public final CardDetailLargeBinding rowShimmer1 ;
    public final CardDetailLargeBinding rowShimmer2 ;
    public final CardDetailLargeBinding rowShimmer3 ;
    public final CardDetailLargeBinding rowShimmer4 ;
    public final CardDetailLargeBinding rowShimmer5 ;
    public final CardDetailLargeBinding rowShimmer6 ;
    public final CardDetailLargeBinding rowShimmer7 ;
    // listeners
    public final View.OnClickListener clickListener;

    static {
        // Fourteen slots: 0 is the root, 1 the container, 2 the fab, 3 to 9 the included rows, and
        // 10 to 13 the views mapped by ID below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1, new String[] {"layout_fuel_expense_report_row_shimmer",
                "layout_fuel_expense_report_row_shimmer", "layout_fuel_expense_report_row_shimmer",
                "layout_fuel_expense_report_row_shimmer", "layout_fuel_expense_report_row_shimmer",
                "layout_fuel_expense_report_row_shimmer", "layout_fuel_expense_report_row_shimmer"},
                new int[] {3, 4, 5, 6, 7, 8, 9},
                new int[] {R.layout.layout_fuel_expense_report_row_shimmer,
                R.layout.layout_fuel_expense_report_row_shimmer, R.layout.layout_fuel_expense_report_row_shimmer,
                R.layout.layout_fuel_expense_report_row_shimmer, R.layout.layout_fuel_expense_report_row_shimmer,
                R.layout.layout_fuel_expense_report_row_shimmer, R.layout.layout_fuel_expense_report_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.shimmer_container, 11);
        sViewsWithIds.put(R.id.llNoRecords, 12);
        sViewsWithIds.put(R.id.tvNoRecords, 13);
    }

    @Override
    public void setViewModel(FuelExpenseReportPresenter viewModel) {
        // Registers the presenter under local field 0, so its changes arrive in onFieldChange()
        // with localFieldId 0. A new presenter replaces the old registration, and null only
        // removes it.
        updateRegistration(0 ,viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model dirty; executeBindings() never reads it, so it only makes hasPendingBindings() report
            // pending work.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 178 changed, then schedules a rebind.
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Only local field 0, the presenter, is observed; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FuelExpenseReportPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the presenter dirty. Returning true makes the data binding library
     * request a rebind, while other field ids are ignored.
     */
    private boolean onChangeViewModel(FuelExpenseReportPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public FuelExpenseReportBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the view tree and fills a 14-element array from the binding tags,
        // includedLayouts and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, sViewsWithIds));
    }
    private FuelExpenseReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, with one slot for the presenter. The superclass receives
        // the fab (slot 2), the no-records layout (12), the list (10), the shimmer container (11)
        // and the no-records text (13).
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapping read from these views.
        this.fab.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // A row that is present becomes a contained binding, so its rebind requests go through
        // this binding.
        this.rowShimmer1 = (app.ui.binding.CardDetailLargeBinding) bindings[3];
        if (this.rowShimmer1 != null) {
            setContainedBinding(this.rowShimmer1);
        }
        this.rowShimmer2 = (app.ui.binding.CardDetailLargeBinding) bindings[4];
        if (this.rowShimmer2 != null) {
            setContainedBinding(this.rowShimmer2);
        }
        this.rowShimmer3 = (app.ui.binding.CardDetailLargeBinding) bindings[5];
        if (this.rowShimmer3 != null) {
            setContainedBinding(this.rowShimmer3);
        }
        this.rowShimmer4 = (app.ui.binding.CardDetailLargeBinding) bindings[6];
        if (this.rowShimmer4 != null) {
            setContainedBinding(this.rowShimmer4);
        }
        this.rowShimmer5 = (app.ui.binding.CardDetailLargeBinding) bindings[7];
        if (this.rowShimmer5 != null) {
            setContainedBinding(this.rowShimmer5);
        }
        this.rowShimmer6 = (app.ui.binding.CardDetailLargeBinding) bindings[8];
        if (this.rowShimmer6 != null) {
            setContainedBinding(this.rowShimmer6);
        }
        this.rowShimmer7 = (app.ui.binding.CardDetailLargeBinding) bindings[9];
        if (this.rowShimmer7 != null) {
            setContainedBinding(this.rowShimmer7);
        }
        // Stores this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // A single listener with this binding as its callback. executeBindings() installs it on
        // the fab.
        this.clickListener = new ClickPositionListener(this, 1);
        // The dirtyFlags initializer runs before this body and sets every bit. This call
        // overwrites that with 0x2.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any earlier bits, including 0x1, so the next pass reinstalls
            // the fab listener.
            dirtyFlags = 0x2L;
        }
        rowShimmer1.invalidateAll();
        rowShimmer2.invalidateAll();
        rowShimmer3.invalidateAll();
        rowShimmer4.invalidateAll();
        rowShimmer5.invalidateAll();
        rowShimmer6.invalidateAll();
        rowShimmer7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero own flag answers at once. Otherwise the rows are asked in turn, and the
            // first one with pending work ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rowShimmer1.hasPendingBindings()) {
            return true;
         }
        if (rowShimmer2.hasPendingBindings()) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps any bit set by another thread after this point
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a pass after invalidateAll() attaches the listener. For example, after construction
        // the flags are 0x2, so the first pass sets it. A later setViewModel() leaves 0x1, so the
        // next pass skips this.
        if ((dirtyFlags & 0x2L) != 0) {
                            this.fab.setOnClickListener(clickListener);
        }
        executeBindingsOn(rowShimmer1);
        executeBindingsOn(rowShimmer2);
        executeBindingsOn(rowShimmer3);
        executeBindingsOn(rowShimmer4);
        executeBindingsOn(rowShimmer5);
        executeBindingsOn(rowShimmer6);
        executeBindingsOn(rowShimmer7);
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reading the field once means the null check and the use apply to the same presenter,
        // even if setViewModel() runs meanwhile.
        FuelExpenseReportPresenter viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        // With no presenter the click does nothing. The position and view arguments are never
        // read.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // listen for the permission result, then let the activity ask for write permission
            FuelExpenseReportFragment fragment = (FuelExpenseReportFragment) viewModel.getFragment();
            // Both casts throw ClassCastException if the fragment or its activity has another
            // type.
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fab click listener
    flag mapping end*/
}

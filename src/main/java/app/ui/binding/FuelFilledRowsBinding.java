/*
 * Binds the fuel-filled report layout. The view tree is mapped into 15 slots, eight included
 * shimmer rows become child bindings, and the floating action button is wired to the presenter.
 * The constructor maps the views, registers the rows and ends in invalidateAll, which marks the
 * button listener dirty and asks for a rebind. executeBindings then attaches the click listener
 * and runs every row's pending bindings. onItemClick reads the presenter when the button is
 * pressed and, if one is set, calls clearFilters on its view. The setters, the change callbacks
 * and executeBindings share one mDirtyFlags word, guarded by synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

import app.fuel.report.FuelFilledReportPresenter;
import app.ui.click.ClickPositionListener;

public class FuelFilledRowsBinding extends ShimmerFabListBinding5
        implements ClickPositionListener.ItemClickCallback {

    // views with ids
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout for mapBindings: 0 is the CoordinatorLayout root, 1 is the LinearLayout that
        // holds the includes, 2 is the button, 3 to 10 are the eight shimmer rows and 11 to 14 are
        // the views found by id, which makes 15 slots.
        includedLayouts =
                new IncludedLayouts(15);
        // The first argument, 1, is the slot of the parent LinearLayout. The three arrays are
        // matched by position, so entry k of the names, slots and layout ids describes the same
        // row, and all three must stay the same length (eight here).
        includedLayouts.setIncludes(
                1,
                new String[]{
                        "layout_fuel_filled_row_shimmer",
                        "layout_fuel_filled_row_shimmer",
                        "layout_fuel_filled_row_shimmer",
                        "layout_fuel_filled_row_shimmer",
                        "layout_fuel_filled_row_shimmer",
                        "layout_fuel_filled_row_shimmer",
                        "layout_fuel_filled_row_shimmer",
                        "layout_fuel_filled_row_shimmer"
                },
                new int[]{
                        3,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9,
                        10
                },
                new int[]{
                        R.layout.layout_fuel_filled_row_shimmer,
                        R.layout.layout_fuel_filled_row_shimmer,
                        R.layout.layout_fuel_filled_row_shimmer,
                        R.layout.layout_fuel_filled_row_shimmer,
                        R.layout.layout_fuel_filled_row_shimmer,
                        R.layout.layout_fuel_filled_row_shimmer,
                        R.layout.layout_fuel_filled_row_shimmer,
                        R.layout.layout_fuel_filled_row_shimmer
                });
        // Views that have no binding expression are found by resource id, and the slot numbers
        // here must agree with the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.shimmer_container, 12);
        sViewsWithIds.put(R.id.llNoRecords, 13);
        sViewsWithIds.put(R.id.tvNoRecords, 14);
    }

    // views
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout linearRoot;
    /**
     * These are the placeholder rows at slots 3 to 10, each registered with setContainedBinding so
     * its pending work is run and checked together with this binding's.
     */
    public final CardIconBinding fuelRow0;
    public final CardIconBinding fuelRow1;
    public final CardIconBinding fuelRow2;
    public final CardIconBinding fuelRow3;
    public final CardIconBinding fuelRow4;
    public final CardIconBinding fuelRow5;
    public final CardIconBinding fuelRow6;
    public final CardIconBinding fuelRow7;
    // listeners
    public final android.view.View.OnClickListener mCallback;
    // runtime
    public long mDirtyFlags = -1L;

    public FuelFilledRowsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15 ,
                includedLayouts, sViewsWithIds));
    }
    private FuelFilledRowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the presenter, at local field 0, is
        // observed.
        super(bindingComponent, root, 1
                        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                        , (android.widget.LinearLayout) bindings[13]
                        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
                        , (android.widget.TextView) bindings[14]
        );
        // The tags let mapBindings find these views, and they are cleared once the views are held
        // in fields.
        this.fab.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        this.fuelRow0 = (app.ui.binding.CardIconBinding) bindings[3];
        setContainedBinding(this.fuelRow0);
        this.fuelRow1 = (app.ui.binding.CardIconBinding) bindings[4];
        setContainedBinding(this.fuelRow1);
        this.fuelRow2 = (app.ui.binding.CardIconBinding) bindings[5];
        setContainedBinding(this.fuelRow2);
        this.fuelRow3 = (app.ui.binding.CardIconBinding) bindings[6];
        setContainedBinding(this.fuelRow3);
        this.fuelRow4 = (app.ui.binding.CardIconBinding) bindings[7];
        setContainedBinding(this.fuelRow4);
        this.fuelRow5 = (app.ui.binding.CardIconBinding) bindings[8];
        setContainedBinding(this.fuelRow5);
        this.fuelRow6 = (app.ui.binding.CardIconBinding) bindings[9];
        setContainedBinding(this.fuelRow6);
        this.fuelRow7 = (app.ui.binding.CardIconBinding) bindings[10];
        setContainedBinding(this.fuelRow7);
        root.setTag(R.id.dataBinding, this);
        // The id 1 is handed back as sourceId, which onItemClick here does not read because there
        // is only one callback.
        this.mCallback = new ClickPositionListener(this, 1);
        // This must come after every field is assigned, because invalidateAll calls invalidateAll
        // on each row; mDirtyFlags goes from its initial -1 to 0x2.
        invalidateAll();
    }

    @Override
    public void setPresenter(FuelFilledReportPresenter Presenter) {
        // Moves the observation at local field 0 to the new presenter, so that changes on it
        // arrive in onFieldChange.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but executeBindings tests only 0x2, so the presenter is
            // not pushed into any view; the click handler reads it when the button is pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((app.fuel.report.FuelFilledReportPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(FuelFilledReportPresenter Presenter, int fieldId) {
        // fieldId 0 stands for a change of the whole object; a single property change returns
        // false and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // presenter.view.onFabClick()
        app.fuel.report.FuelFilledReportPresenter presenter = this.presenter;
        // presenter  != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.view.clearFilters();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a flag set by another thread during
        // the swap is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2. A pass after the constructor (flags 0x2) attaches the
        // listener, while a pass caused by setPresenter alone (flags 0x1) skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fab.setOnClickListener(mCallback);
        }
        // The rows are run on every pass, whatever the flags hold.
        executeBindingsOn(this.fuelRow0);
        executeBindingsOn(this.fuelRow1);
        executeBindingsOn(this.fuelRow2);
        executeBindingsOn(this.fuelRow3);
        executeBindingsOn(this.fuelRow4);
        executeBindingsOn(this.fuelRow5);
        executeBindingsOn(this.fuelRow6);
        executeBindingsOn(this.fuelRow7);
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each row in order, stopping at the first one that
        // reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fuelRow0.hasPendingBindings()) {
            return true;
        }
        if (fuelRow1.hasPendingBindings()) {
            return true;
        }
        if (fuelRow2.hasPendingBindings()) {
            return true;
        }
        if (fuelRow3.hasPendingBindings()) {
            return true;
        }
        if (fuelRow4.hasPendingBindings()) {
            return true;
        }
        if (fuelRow5.hasPendingBindings()) {
            return true;
        }
        if (fuelRow6.hasPendingBindings()) {
            return true;
        }
        if (fuelRow7.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns exactly 0x2 and then invalidates each row, so the single requestRebind that
            // follows reattaches the listener and reruns every row.
            mDirtyFlags = 0x2L;
        }
        fuelRow0.invalidateAll();
        fuelRow1.invalidateAll();
        fuelRow2.invalidateAll();
        fuelRow3.invalidateAll();
        fuelRow4.invalidateAll();
        fuelRow5.invalidateAll();
        fuelRow6.invalidateAll();
        fuelRow7.invalidateAll();
        requestRebind();
    }
}

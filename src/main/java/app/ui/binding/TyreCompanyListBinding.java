/*
 * Holds the views of a list screen with a shimmer loading placeholder: a recycler view, a shimmer
 * container, a no-records panel with its text, and thirteen identical placeholder rows included
 * from one row layout into a linear layout. It binds no variables, so its own state is a single
 * dirty bit. Each of its three binding methods walks the thirteen row bindings, running, checking
 * or invalidating them, so the rows are updated along with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;

public class TyreCompanyListBinding extends ShimmerRecyclerBinding {

    /**
     * Declares, for a 19-slot bindings array, that the view in slot 1 contains thirteen includes
     * of the shimmer row layout, placed in slots 2 to 14 in the order of the arrays.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer",
                        "layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer",
                        "layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer", "layout_view_tyre_company_row_shimmer"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
                new int[]{R.layout.layout_view_tyre_company_row_shimmer, R.layout.layout_view_tyre_company_row_shimmer, R.layout.layout_view_tyre_company_row_shimmer, R.layout.layout_view_tyre_company_row_shimmer,
                        R.layout.layout_view_tyre_company_row_shimmer, R.layout.layout_view_tyre_company_row_shimmer, R.layout.layout_view_tyre_company_row_shimmer, R.layout.layout_view_tyre_company_row_shimmer,
                        R.layout.layout_view_tyre_company_row_shimmer, R.layout.layout_view_tyre_company_row_shimmer, R.layout.layout_view_tyre_company_row_shimmer, R.layout.layout_view_tyre_company_row_shimmer,
                        R.layout.layout_view_tyre_company_row_shimmer});
        // Slots 15 to 18 hold views found by id, which are passed to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 15);
        viewIdMap.put(R.id.shimmer_container, 16);
        viewIdMap.put(R.id.llNoRecords, 17);
        viewIdMap.put(R.id.tvNoRecords, 18);
    }

    // views
    @NonNull
    public final CoordinatorLayout rootLayout;
    /**
     * Slot 1, the parent of the included placeholder rows.
     */
    @NonNull
    public final LinearLayout shimmerRowsLayout;
    /**
     * Rows 2 to 14 are named after their slots, and each is a separate binding for one included
     * row.
     */
    @NonNull
    public final ReportHeaderBinding tyreRow2;
    @NonNull
    public final ReportHeaderBinding tyreRow3;
    @NonNull
    public final ReportHeaderBinding tyreRow4;
    @NonNull
    public final ReportHeaderBinding tyreRow5;
    @NonNull
    public final ReportHeaderBinding tyreRow6;
    @NonNull
    public final ReportHeaderBinding tyreRow7;
    @NonNull
    public final ReportHeaderBinding tyreRow8;
    @NonNull
    public final ReportHeaderBinding tyreRow9;
    @NonNull
    public final ReportHeaderBinding tyreRow10;
    @NonNull
    public final ReportHeaderBinding tyreRow11;
    @NonNull
    public final ReportHeaderBinding tyreRow12;
    @NonNull
    public final ReportHeaderBinding tyreRow13;
    @NonNull
    public final ReportHeaderBinding tyreRow14;
    // state
    public long dirtyFlags = -1L;

    /**
     * mapBindings uses both tables from the static block to fill 19 slots; the slot of each
     * included row holds that row's binding rather than a view.
     */
    public TyreCompanyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }

    /**
     * The 0 passed on means no observable fields are registered, so onFieldChange has nothing to
     * handle.
     */
    private TyreCompanyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[17], (RecyclerView) bindings[15],
                (ShimmerFrameLayout) bindings[16], (TextView) bindings[18]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerRowsLayout = (LinearLayout) bindings[1];
        this.shimmerRowsLayout.setTag(null);
        this.tyreRow2 = (ReportHeaderBinding) bindings[2];
        // Registers each row as contained in this binding, so a rebind request from a row goes
        // through this binding; the order in which the rows are assigned has no effect.
        setContainedBinding(this.tyreRow2);
        this.tyreRow11 = (ReportHeaderBinding) bindings[11];
        setContainedBinding(this.tyreRow11);
        this.tyreRow12 = (ReportHeaderBinding) bindings[12];
        setContainedBinding(this.tyreRow12);
        this.tyreRow13 = (ReportHeaderBinding) bindings[13];
        setContainedBinding(this.tyreRow13);
        this.tyreRow14 = (ReportHeaderBinding) bindings[14];
        setContainedBinding(this.tyreRow14);
        this.tyreRow3 = (ReportHeaderBinding) bindings[3];
        setContainedBinding(this.tyreRow3);
        this.tyreRow4 = (ReportHeaderBinding) bindings[4];
        setContainedBinding(this.tyreRow4);
        this.tyreRow5 = (ReportHeaderBinding) bindings[5];
        setContainedBinding(this.tyreRow5);
        this.tyreRow6 = (ReportHeaderBinding) bindings[6];
        setContainedBinding(this.tyreRow6);
        this.tyreRow7 = (ReportHeaderBinding) bindings[7];
        setContainedBinding(this.tyreRow7);
        this.tyreRow8 = (ReportHeaderBinding) bindings[8];
        setContainedBinding(this.tyreRow8);
        this.tyreRow9 = (ReportHeaderBinding) bindings[9];
        setContainedBinding(this.tyreRow9);
        this.tyreRow10 = (ReportHeaderBinding) bindings[10];
        setContainedBinding(this.tyreRow10);
        // Makes the binding retrievable from the root, then marks everything dirty, rows included.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Clears its own bit, which covers no view of its own, then runs the pending bindings of each
     * row in slot order.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(tyreRow2);
        executeBindingsOn(tyreRow3);
        executeBindingsOn(tyreRow4);
        executeBindingsOn(tyreRow5);
        executeBindingsOn(tyreRow6);
        executeBindingsOn(tyreRow7);
        executeBindingsOn(tyreRow8);
        executeBindingsOn(tyreRow9);
        executeBindingsOn(tyreRow10);
        executeBindingsOn(tyreRow11);
        executeBindingsOn(tyreRow12);
        executeBindingsOn(tyreRow13);
        executeBindingsOn(tyreRow14);
    }

    /**
     * Reports pending work if its own bit is set or any row has pending bindings, checking the
     * rows in slot order and stopping at the first one found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (tyreRow2.hasPendingBindings()) {
            return true;
        }
        if (tyreRow3.hasPendingBindings()) {
            return true;
        }
        if (tyreRow4.hasPendingBindings()) {
            return true;
        }
        if (tyreRow5.hasPendingBindings()) {
            return true;
        }
        if (tyreRow6.hasPendingBindings()) {
            return true;
        }
        if (tyreRow7.hasPendingBindings()) {
            return true;
        }
        if (tyreRow8.hasPendingBindings()) {
            return true;
        }
        if (tyreRow9.hasPendingBindings()) {
            return true;
        }
        if (tyreRow10.hasPendingBindings()) {
            return true;
        }
        if (tyreRow11.hasPendingBindings()) {
            return true;
        }
        if (tyreRow12.hasPendingBindings()) {
            return true;
        }
        if (tyreRow13.hasPendingBindings()) {
            return true;
        }
        if (tyreRow14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets its own bit, invalidates every row, then requests a single rebind of this binding,
     * which runs executeBindings and through it each row.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        tyreRow2.invalidateAll();
        tyreRow3.invalidateAll();
        tyreRow4.invalidateAll();
        tyreRow5.invalidateAll();
        tyreRow6.invalidateAll();
        tyreRow7.invalidateAll();
        tyreRow8.invalidateAll();
        tyreRow9.invalidateAll();
        tyreRow10.invalidateAll();
        tyreRow11.invalidateAll();
        tyreRow12.invalidateAll();
        tyreRow13.invalidateAll();
        tyreRow14.invalidateAll();
        requestRebind();
    }

    /**
     * No observable fields are registered, so no field change is ever handled here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Binds a list screen whose inner column includes eight shimmer placeholder rows, beside a list, a
 * shimmer container and a no-records panel. It declares no variables and observes nothing: the
 * constructor resolves 14 views, adopts the eight row bindings and invalidates. Each later pass
 * only clears the single dirty flag and runs the rows' own bindings, and hasPendingBindings and
 * invalidateAll forward to the rows the same way.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;

public class MaintenancePartyListBindingImpl extends ShimmerRecyclerBinding4 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 1 includes the row layout eight times, at binding indexes 2 through 9; with
        // id-based views at 10 to 13 the total is 14 slots.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_maintenance_party_row_shimmer", "layout_maintenance_party_row_shimmer", "layout_maintenance_party_row_shimmer", "layout_maintenance_party_row_shimmer", "layout_maintenance_party_row_shimmer", "layout_maintenance_party_row_shimmer", "layout_maintenance_party_row_shimmer", "layout_maintenance_party_row_shimmer"}, new int[]{2, 3, 4, 5, 6, 7, 8, 9}, new int[]{R.layout.layout_maintenance_party_row_shimmer, R.layout.layout_maintenance_party_row_shimmer, R.layout.layout_maintenance_party_row_shimmer, R.layout.layout_maintenance_party_row_shimmer, R.layout.layout_maintenance_party_row_shimmer, R.layout.layout_maintenance_party_row_shimmer, R.layout.layout_maintenance_party_row_shimmer, R.layout.layout_maintenance_party_row_shimmer});
        // Views located by android id fill the last four slots and feed the typed list, container,
        // panel and text arguments of the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.shimmer_container, 11);
        sViewsWithIds.put(R.id.llNoRecords, 12);
        sViewsWithIds.put(R.id.tvNoRecords, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private final CompactCardBinding shimmerRow1;
    private final CompactCardBinding shimmerRow2;
    private final CompactCardBinding shimmerRow3;
    private final CompactCardBinding shimmerRow4;
    private final CompactCardBinding shimmerRow5;
    private final CompactCardBinding shimmerRow6;
    private final CompactCardBinding shimmerRow7;
    private final CompactCardBinding shimmerRow8;

    public MaintenancePartyListBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MaintenancePartyListBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 0 observed-field slots: nothing here calls updateRegistration, and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[12], (androidx.recyclerview.widget.RecyclerView) bindings[10], (com.facebook.shimmer.ShimmerFrameLayout) bindings[11], (TextView) bindings[13]);
        mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Each row becomes a contained binding so its pending work counts toward this parent's and
        // runs in its passes.
        shimmerRow1 = (CompactCardBinding) bindings[2];
        setContainedBinding(shimmerRow1);
        shimmerRow2 = (CompactCardBinding) bindings[3];
        setContainedBinding(shimmerRow2);
        shimmerRow3 = (CompactCardBinding) bindings[4];
        setContainedBinding(shimmerRow3);
        shimmerRow4 = (CompactCardBinding) bindings[5];
        setContainedBinding(shimmerRow4);
        shimmerRow5 = (CompactCardBinding) bindings[6];
        setContainedBinding(shimmerRow5);
        shimmerRow6 = (CompactCardBinding) bindings[7];
        setContainedBinding(shimmerRow6);
        shimmerRow7 = (CompactCardBinding) bindings[8];
        setContainedBinding(shimmerRow7);
        shimmerRow8 = (CompactCardBinding) bindings[9];
        setContainedBinding(shimmerRow8);
        // The root stores this binding under R.id.dataBinding so it can later be retrieved from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when the one flag is still set or any of the eight rows has unexecuted bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public void invalidateAll() {
        synchronized (this) {
            // There is only one flag, so invalidating sets it to 1 and leaves the row contents to
            // each row's own invalidateAll.
            dirtyFlags = 1;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared without being read because no expression here depends on it; the
            // rows are executed on every pass.
            dirtyFlags = 0;
        }
        executeBindingsOn(shimmerRow1);
        executeBindingsOn(shimmerRow2);
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
        executeBindingsOn(shimmerRow8);
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds a list screen made of a coordinator root, a column of ten placeholder shimmer rows from
 * included layouts, a recycler view, a shimmer container and a no-records message. The binding
 * owns the ten included row bindings: invalidateAll, hasPendingBindings and executeBindings each
 * fan out to every row, so rebinding the screen rebinds the placeholders too. A presenter observed
 * in local field slot 0 sets dirty bit 0 when it reports a change, and invalidateAll sets bit 1.
 * executeBindings writes no values to the screen's own views; its work is running the rows'
 * pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.ticket.RemovedVehicleAssetListPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;

public class RemovedVehicleAssetListBinding extends ShimmerListBinding11 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots in total. The ten includes all use the same shimmer row layout, sit inside
        // the view at slot 1, and fill slots 2 to 11 in order.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(1,
                new String[]{"layout_removed_vehicle_asset_list_row_shimmer", "layout_removed_vehicle_asset_list_row_shimmer", "layout_removed_vehicle_asset_list_row_shimmer", "layout_removed_vehicle_asset_list_row_shimmer", "layout_removed_vehicle_asset_list_row_shimmer", "layout_removed_vehicle_asset_list_row_shimmer", "layout_removed_vehicle_asset_list_row_shimmer", "layout_removed_vehicle_asset_list_row_shimmer", "layout_removed_vehicle_asset_list_row_shimmer", "layout_removed_vehicle_asset_list_row_shimmer"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.layout_removed_vehicle_asset_list_row_shimmer, R.layout.layout_removed_vehicle_asset_list_row_shimmer, R.layout.layout_removed_vehicle_asset_list_row_shimmer, R.layout.layout_removed_vehicle_asset_list_row_shimmer, R.layout.layout_removed_vehicle_asset_list_row_shimmer, R.layout.layout_removed_vehicle_asset_list_row_shimmer, R.layout.layout_removed_vehicle_asset_list_row_shimmer, R.layout.layout_removed_vehicle_asset_list_row_shimmer, R.layout.layout_removed_vehicle_asset_list_row_shimmer, R.layout.layout_removed_vehicle_asset_list_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        // Slots 12 to 15 hold the recycler, shimmer container and no-records views, which are
        // located by id and passed to the superclass.
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shimmer_container, 13);
        sViewsWithIds.put(R.id.llNoRecords, 14);
        sViewsWithIds.put(R.id.tvNoRecords, 15);
    }

    public long mDirtyFlags = -1L;
    /**
     * The root and the include host are kept here because the superclass is handed only the four
     * id-mapped views.
     */
    public final CoordinatorLayout mboundView0;
    public final LinearLayout mboundView1;
    public final ImageTextBinding shimmerRow2;
    public final ImageTextBinding shimmerRow11;
    public final ImageTextBinding shimmerRow3;
    public final ImageTextBinding shimmerRow4;
    public final ImageTextBinding shimmerRow5;
    public final ImageTextBinding shimmerRow6;
    public final ImageTextBinding shimmerRow7;
    public final ImageTextBinding shimmerRow8;
    public final ImageTextBinding shimmerRow9;
    public final ImageTextBinding shimmerRow10;

    public RemovedVehicleAssetListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RemovedVehicleAssetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the library this binding tracks one observable local field, which
        // onFieldChange later receives as localFieldId 0.
        super(bindingComponent, root, 1, (LinearLayout) bindings[14], (RecyclerView) bindings[12],
                (ShimmerFrameLayout) bindings[13], (TextView) bindings[15]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerRow2 = (ImageTextBinding) bindings[2];
        // Registering each row as a contained binding links it to this one, so a rebind requested
        // by a row is routed through this binding.
        setContainedBinding(this.shimmerRow2);
        this.shimmerRow11 = (ImageTextBinding) bindings[11];
        setContainedBinding(this.shimmerRow11);
        this.shimmerRow3 = (ImageTextBinding) bindings[3];
        setContainedBinding(this.shimmerRow3);
        this.shimmerRow4 = (ImageTextBinding) bindings[4];
        setContainedBinding(this.shimmerRow4);
        this.shimmerRow5 = (ImageTextBinding) bindings[5];
        setContainedBinding(this.shimmerRow5);
        this.shimmerRow6 = (ImageTextBinding) bindings[6];
        setContainedBinding(this.shimmerRow6);
        this.shimmerRow7 = (ImageTextBinding) bindings[7];
        setContainedBinding(this.shimmerRow7);
        this.shimmerRow8 = (ImageTextBinding) bindings[8];
        setContainedBinding(this.shimmerRow8);
        this.shimmerRow9 = (ImageTextBinding) bindings[9];
        setContainedBinding(this.shimmerRow9);
        this.shimmerRow10 = (ImageTextBinding) bindings[10];
        setContainedBinding(this.shimmerRow10);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full refresh. Each row is then invalidated too, since rows keep their
            // own dirty flags and would otherwise skip their next pass.
            mDirtyFlags = 0x2L;
        }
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for the whole screen; the checks stop at the
        // first row that has some.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; notifications for any other slot return false and cause no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RemovedVehicleAssetListPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RemovedVehicleAssetListPresenter ViewModel, int fieldId) {
        // Only field id 0 marks bit 0 and returns true, which makes the library schedule a rebind;
        // any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Own flags are cleared before the rows run, so a change arriving during the row passes
        // sets fresh bits for a later pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Asks each row, in order 2 to 11, to run its own pending bindings, which were queued by
        // invalidateAll or by the row itself.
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
    public void setViewModel(RemovedVehicleAssetListPresenter viewModel) {
    }
}

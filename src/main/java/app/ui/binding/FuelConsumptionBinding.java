/*
 * Binds a fuel consumption list screen whose only action is a floating button that clears the
 * report's filters. A pass attaches that button's listener on a full rebind and flushes the eight
 * included shimmer rows. The presenter drives no view and is read only when the button is tapped.
 * The list, placeholder and empty-state views are held by the base class.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import app.fuel.report.FuelConsumptionReportPresenter;
import app.ui.click.ClickPositionListener;
import app.ui.click.ClickPositionListener.ItemClickCallback;

public class FuelConsumptionBinding extends FabShimmerListBinding3 implements ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the linear layout, includes eight copies of the same shimmer row, bound to slots
        // 3 to 10. Slot 2 is the floating button, and slots 11 to 14 come from view ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1,
                new String[]{"layout_fuel_consumption_row_shimmer", "layout_fuel_consumption_row_shimmer", "layout_fuel_consumption_row_shimmer", "layout_fuel_consumption_row_shimmer", "layout_fuel_consumption_row_shimmer", "layout_fuel_consumption_row_shimmer", "layout_fuel_consumption_row_shimmer", "layout_fuel_consumption_row_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.layout_fuel_consumption_row_shimmer,
                        R.layout.layout_fuel_consumption_row_shimmer,
                        R.layout.layout_fuel_consumption_row_shimmer,
                        R.layout.layout_fuel_consumption_row_shimmer,
                        R.layout.layout_fuel_consumption_row_shimmer,
                        R.layout.layout_fuel_consumption_row_shimmer,
                        R.layout.layout_fuel_consumption_row_shimmer,
                        R.layout.layout_fuel_consumption_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.shimmer_container, 12);
        sViewsWithIds.put(R.id.llNoRecords, 13);
        sViewsWithIds.put(R.id.tvNoRecords, 14);
    }

    public final LinearLayout mboundView1;
    public final CoordinatorLayout mboundView2;
    public final CardGridBinding3 mboundView31;
    public final CardGridBinding3 mboundView310;
    public final CardGridBinding3 mboundView311;
    public final CardGridBinding3 mboundView312;
    public final CardGridBinding3 mboundView313;
    public final CardGridBinding3 mboundView314;
    public final CardGridBinding3 mboundView315;
    public final CardGridBinding3 mboundView316;
    public final View.OnClickListener mCallback4;
    /**
     * Bits are 0x1 for the presenter being replaced or changed and 0x2 for a full rebind.
     * executeBindings tests only 0x2.
     */
    public long mDirtyFlags = -1L;

    public FuelConsumptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FuelConsumptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[2]
                , (LinearLayout) bindings[13]
                , (RecyclerView) bindings[11]
                , (ShimmerFrameLayout) bindings[12]
                , (TextView) bindings[14]
        );
        this.fab.setTag(null);
        // The root coordinator comes from slot 0 but is stored in mboundView2, while the
        // placeholder container from slot 1 is mboundView1.
        this.mboundView2 = (CoordinatorLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView31 = (CardGridBinding3) bindings[3];
        setContainedBinding(this.mboundView31);
        this.mboundView310 = (CardGridBinding3) bindings[4];
        setContainedBinding(this.mboundView310);
        this.mboundView311 = (CardGridBinding3) bindings[5];
        setContainedBinding(this.mboundView311);
        this.mboundView312 = (CardGridBinding3) bindings[6];
        setContainedBinding(this.mboundView312);
        this.mboundView313 = (CardGridBinding3) bindings[7];
        setContainedBinding(this.mboundView313);
        this.mboundView314 = (CardGridBinding3) bindings[8];
        setContainedBinding(this.mboundView314);
        this.mboundView315 = (CardGridBinding3) bindings[9];
        setContainedBinding(this.mboundView315);
        this.mboundView316 = (CardGridBinding3) bindings[10];
        setContainedBinding(this.mboundView316);
        setRootTag(root);

        // Only position 1 exists, and onItemClick ignores it.
        this.mCallback4 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPresenter(FuelConsumptionReportPresenter Model) {
        // Stored in mModel under local field id 0. Replacing the presenter refreshes no view; it
        // only changes which view a later tap clears.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        FuelConsumptionReportPresenter model = mModel;
        // With no presenter the tap does nothing. Otherwise clearFilters is called directly on the
        // presenter's view.
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.view.clearFilters();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, the constructor's invalidateAll leaves 0x2, so the first pass attaches the
        // listener. A later setPresenter leaves only 0x1 and skips this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(this.mCallback4);
        }
        // The rows are flushed on every pass, even when this binding had no bits set.
        mboundView31.executePendingBindings();
        mboundView310.executePendingBindings();
        mboundView311.executePendingBindings();
        mboundView312.executePendingBindings();
        mboundView313.executePendingBindings();
        mboundView314.executePendingBindings();
        mboundView315.executePendingBindings();
        mboundView316.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or if any of the eight rows still has work to
        // do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView310.hasPendingBindings()) {
            return true;
        }
        if (mboundView311.hasPendingBindings()) {
            return true;
        }
        if (mboundView312.hasPendingBindings()) {
            return true;
        }
        if (mboundView313.hasPendingBindings()) {
            return true;
        }
        if (mboundView314.hasPendingBindings()) {
            return true;
        }
        if (mboundView315.hasPendingBindings()) {
            return true;
        }
        if (mboundView316.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit only and invalidates every row, so the next pass
            // reattaches the listener and refreshes all rows.
            mDirtyFlags = 2;
        }
        mboundView31.invalidateAll();
        mboundView310.invalidateAll();
        mboundView311.invalidateAll();
        mboundView312.invalidateAll();
        mboundView313.invalidateAll();
        mboundView314.invalidateAll();
        mboundView315.invalidateAll();
        mboundView316.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((FuelConsumptionReportPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(FuelConsumptionReportPresenter Model, int fieldId) {
        // Only field id 0 marks the presenter dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

/*
 * Binds a scroll-view layout holding a vehicle summary panel, a counter text and two pie charts,
 * giving all of these views to the base class and binding no expressions of its own. Flags in
 * mDirtyFlags are set by invalidateAll and by a change on observed local field 0, and
 * executeBindings only clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;

import dashboard.presenter.EmptyPresenter;

public class VehicleOverviewBinding extends ChartSummaryBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven views are found by resource id into slots 1 to 7; slot 0 is the root scroll view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeVehicle, 1);
        sViewsWithIds.put(R.id.llAssetTrackers, 2);
        sViewsWithIds.put(R.id.tvAssetTrackers, 3);
        sViewsWithIds.put(R.id.tvLiveTrackingTitle, 4);
        sViewsWithIds.put(R.id.pieChartVehicleOverview, 5);
        sViewsWithIds.put(R.id.tvPlanOverviewTitle, 6);
        sViewsWithIds.put(R.id.pieChartPlanOverview, 7);
    }

    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public VehicleOverviewBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots and no included layouts, hence null for the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VehicleOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved; a change on it arrives as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[2]
                , (com.github.mikephil.charting.charts.PieChart) bindings[7]
                , (com.github.mikephil.charting.charts.PieChart) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ScrollView) bindings[0]
                , (com.daasuu.cat.CountAnimationTextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tag mapBindings used to find the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Starts with flags 0x2, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id reports no change.
        switch (localFieldId) {
            case 0:
                // The object for field 0 is cast to EmptyPresenter, so anything registered in that
                // slot must be of that type.
                return onChangeViewModel((EmptyPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(EmptyPresenter ViewModel, int fieldId) {
        // field id 0: the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Sets bit 0 and returns true, so the base class schedules a pass.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, a pass only resets the flags, which makes hasPendingBindings
        // false again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the geofence in/out report screen: a coordinator root, an add button, a list, a shimmer
 * placeholder made of nine included row bindings, and a no-records panel. The constructor maps the
 * view tree into binding slots, keeps the nine row bindings and marks everything dirty.
 * executeBindings then attaches the add-button listener and flushes each row. A click on that
 * button leads to onItemClick, which calls into the report activity reached through the presenter.
 * Dirty state lives in mDirtyFlags, guarded by synchronizing on this binding, while each row keeps
 * its own pending state, so hasPendingBindings, invalidateAll and executeBindings fan out to all
 * nine rows.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.AdvanceGeoFenceInOutReportActivity;

import app.report.export.AdvanceGeoFenceReportPresenter;
import app.ui.click.ClickPositionListener;

public class AdvanceGeoFenceInOutReportBinding extends CoordinatorShimmerBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Describes the included layouts for a 16-slot binding array: slot 1, the LinearLayout kept as
     * mboundView1, hosts nine copies of the same shimmer row layout, and those copies land in
     * slots 3 to 11.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the four views found by id to slots 12 to 15. Together with slot 0 (root) and slot 2
     * (add button), these are the views handed to the superclass constructor.
     */
    public static final SparseIntArray sViewIdToIndex;

    static {
        sIncludes = new IncludedLayouts(16);
        // The three arrays are parallel: the i-th name, slot index and layout resource describe
        // the same include. Adding or removing a row therefore means changing all three arrays and
        // the slot count of 16 together.
        sIncludes.setIncludes(1,
                new String[] {"layout_advance_geo_fence_in_out_report_row_shimmer",
                                "layout_advance_geo_fence_in_out_report_row_shimmer",
                                "layout_advance_geo_fence_in_out_report_row_shimmer",
                                "layout_advance_geo_fence_in_out_report_row_shimmer",
                                "layout_advance_geo_fence_in_out_report_row_shimmer",
                                "layout_advance_geo_fence_in_out_report_row_shimmer",
                                "layout_advance_geo_fence_in_out_report_row_shimmer",
                                "layout_advance_geo_fence_in_out_report_row_shimmer",
                                "layout_advance_geo_fence_in_out_report_row_shimmer"},
                new int[] {3,
                                4,
                                5,
                                6,
                                7,
                                8,
                                9,
                                10,
                                11},
                new int[] {R.layout.layout_advance_geo_fence_in_out_report_row_shimmer,
                                R.layout.layout_advance_geo_fence_in_out_report_row_shimmer,
                                R.layout.layout_advance_geo_fence_in_out_report_row_shimmer,
                                R.layout.layout_advance_geo_fence_in_out_report_row_shimmer,
                                R.layout.layout_advance_geo_fence_in_out_report_row_shimmer,
                                R.layout.layout_advance_geo_fence_in_out_report_row_shimmer,
                                R.layout.layout_advance_geo_fence_in_out_report_row_shimmer,
                                R.layout.layout_advance_geo_fence_in_out_report_row_shimmer,
                                R.layout.layout_advance_geo_fence_in_out_report_row_shimmer});
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(R.id.list, 12);
        sViewIdToIndex.put(R.id.shimmer_container, 13);
        sViewIdToIndex.put(R.id.llNoRecords, 14);
        sViewIdToIndex.put(R.id.tvNoRecords, 15);
    }
    /**
     * Bit 0x1 marks a presenter change and bit 0x2 marks a full rebind. The initial -1 is replaced
     * by exactly 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView1;
    // included shimmer rows
    @NonNull
    public final ShimmerRowBinding3 mboundView3;
    @NonNull
    public final ShimmerRowBinding3 mboundView4;
    @NonNull
    public final ShimmerRowBinding3 mboundView5;
    @NonNull
    public final ShimmerRowBinding3 mboundView6;
    @NonNull
    public final ShimmerRowBinding3 mboundView7;
    @NonNull
    public final ShimmerRowBinding3 mboundView8;
    @NonNull
    public final ShimmerRowBinding3 mboundView9;
    @NonNull
    public final ShimmerRowBinding3 mboundView10;
    @NonNull
    public final ShimmerRowBinding3 mboundView11;
    // listeners
    @NonNull
    public final View.OnClickListener mCallback6;

    public AdvanceGeoFenceInOutReportBinding(
                    @Nullable
                                    DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings walks the root and fills a 16-element array using sIncludes and
        // sViewIdToIndex. The private constructor then casts each slot to its view type, so the
        // slot numbers used there must match the two tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewIdToIndex));
    }

    private AdvanceGeoFenceInOutReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only slot 0 is used, for the presenter
        // registered in setViewModel.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[2], (RecyclerView) bindings[12]
                , (LinearLayout) bindings[14], (ShimmerFrameLayout) bindings[13], (TextView) bindings[15]
        );
        this.addButton.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ShimmerRowBinding3) bindings[3];
        // Marks the row as owned by this binding; the other eight rows below get the same
        // treatment.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (ShimmerRowBinding3) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (ShimmerRowBinding3) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (ShimmerRowBinding3) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (ShimmerRowBinding3) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (ShimmerRowBinding3) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ShimmerRowBinding3) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (ShimmerRowBinding3) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (ShimmerRowBinding3) bindings[11];
        setContainedBinding(this.mboundView11);
        this.rootLayout.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback6 = new ClickPositionListener(this, 1);
        // Must run after every field is assigned, because it calls into all nine row bindings and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock first; the rows are then asked one by one, and the
        // first pending row short-circuits to true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AdvanceGeoFenceReportPresenter ViewModel) {
        // Puts the presenter in observable slot 0 and drops any earlier one, so its change events
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // executeBindings reads no presenter data, so the 0x1 bit set above changes no view;
        // onItemClick reads mViewModel at click time instead.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; this loses nothing because
            // 0x1 triggers no view update here.
            mDirtyFlags = 0x2L;
        }
        // Each row is invalidated as well, so all nine redraw in the next pass even if their own
        // flags were clear.
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable slot 0 exists; any other localFieldId returns false, meaning no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AdvanceGeoFenceReportPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AdvanceGeoFenceReportPresenter ViewModel, int fieldId) {
        // Only fieldId 0 marks the presenter dirty; any other property id returns false and causes
        // no rebind.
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
        long dirtyFlags;
        // Copy-then-clear under the lock: bits raised while this pass runs stay set and lead to
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on the full-rebind bit 0x2, that is, once after
        // construction and again after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(mCallback6);
        }
        // The rows are flushed on every pass, whatever bits were set on this binding.
        mboundView3.executePendingBindings();
        mboundView4.executePendingBindings();
        mboundView5.executePendingBindings();
        mboundView6.executePendingBindings();
        mboundView7.executePendingBindings();
        mboundView8.executePendingBindings();
        mboundView9.executePendingBindings();
        mboundView10.executePendingBindings();
        mboundView11.executePendingBindings();
    }

    // callback impls
    @Override
    public final void onItemClick(int id, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        AdvanceGeoFenceReportPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no presenter set, a click does nothing.
        if (viewModelJavaLangObjectNull) {

                // The presenter's view must be an AdvanceGeoFenceInOutReportActivity, or this cast
                // throws ClassCastException on click.
                AdvanceGeoFenceInOutReportActivity view = (AdvanceGeoFenceInOutReportActivity)viewModel.view;
                // The receiver for the "writePermissionResult" action is registered with the local
                // broadcast manager before the permission request is made. A broadcast of that
                // action sent during or after the request therefore reaches the activity's
                // writePermissionReceiver.
                LocalBroadcastManager.getInstance(view).registerReceiver(view.writePermissionReceiver, new IntentFilter("writePermissionResult"));
                view.requestStoragePermission();
        }
    }
}

/*
 * Binds a list screen with one presenter variable. It shows seven placeholder shimmer rows, a
 * list, a "no records" panel and an add button. The constructor maps 14 view slots (the seven
 * included row layouts among them), makes each row a contained binding, and invalidates
 * everything. Rebinding sets the add button's click listener on the first pass, then runs each
 * row's pending bindings. A click registers the fragment's permission receiver and asks the
 * activity for write permission. Invalidation and pending checks cascade to all seven rows.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.BaseActivity;
import app.melvedex.HighTempSensorReportFragment;
import app.fuel.report.HighTempSensorReportPresenter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class HighTempReportListBinding extends app.ui.binding.FabShimmerListBinding2 implements app.ui.click.ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots in total: 0 root, 1 shimmer row container, 2 add button, 3 to 9 the included
        // rows, and 10 to 13 the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The same row layout is included seven times inside slot 1, filling slots 3 to 9 in
        // order.
        sIncludes.setIncludes(1,
                new String[]{"layout_high_temp_sensor_report_list_row_shimmer", "layout_high_temp_sensor_report_list_row_shimmer", "layout_high_temp_sensor_report_list_row_shimmer", "layout_high_temp_sensor_report_list_row_shimmer", "layout_high_temp_sensor_report_list_row_shimmer", "layout_high_temp_sensor_report_list_row_shimmer", "layout_high_temp_sensor_report_list_row_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9},
                new int[]{com.dorrimex.elvadex.R.layout.layout_high_temp_sensor_report_list_row_shimmer, com.dorrimex.elvadex.R.layout.layout_high_temp_sensor_report_list_row_shimmer, com.dorrimex.elvadex.R.layout.layout_high_temp_sensor_report_list_row_shimmer, com.dorrimex.elvadex.R.layout.layout_high_temp_sensor_report_list_row_shimmer, com.dorrimex.elvadex.R.layout.layout_high_temp_sensor_report_list_row_shimmer, com.dorrimex.elvadex.R.layout.layout_high_temp_sensor_report_list_row_shimmer, com.dorrimex.elvadex.R.layout.layout_high_temp_sensor_report_list_row_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.recyclerView, 10);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.shimmer_container, 11);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.llNoRecords, 12);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvNoRecords, 13);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorContainer;
    /**
     * Slot 1, the parent that holds the seven included placeholder rows.
     */
    public final android.widget.LinearLayout shimmerRowContainer;
    @androidx.annotation.NonNull
    public final app.ui.binding.ItemCardBinding reportRowShimmer3;
    @androidx.annotation.NonNull
    public final app.ui.binding.ItemCardBinding reportRowShimmer4;
    @androidx.annotation.NonNull
    public final app.ui.binding.ItemCardBinding reportRowShimmer5;
    @androidx.annotation.NonNull
    public final app.ui.binding.ItemCardBinding reportRowShimmer6;
    @androidx.annotation.NonNull
    public final app.ui.binding.ItemCardBinding reportRowShimmer7;
    @androidx.annotation.NonNull
    public final app.ui.binding.ItemCardBinding reportRowShimmer8;
    @androidx.annotation.NonNull
    public final app.ui.binding.ItemCardBinding reportRowShimmer9;
    // listeners
    public final android.view.View.OnClickListener mOnClickListener;
    @Override
    public void setTripItem(@Nullable HighTempSensorReportPresenter tripItem) {
        // Registration slot 0 routes presenter notifications to onFieldChange case 0, which sets
        // bit 0x1.
        updateRegistration(0, tripItem);
        this.mTripItem = tripItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    public HighTempReportListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HighTempReportListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed slots: only the presenter, in slot 0.
        super(bindingComponent, root, 1
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
        , (android.widget.TextView) bindings[13]
        );
        this.addButton.setTag(null);
        this.coordinatorContainer = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorContainer.setTag(null);
        this.shimmerRowContainer = (android.widget.LinearLayout) bindings[1];
        this.shimmerRowContainer.setTag(null);
        this.reportRowShimmer3 = (app.ui.binding.ItemCardBinding) bindings[3];
        // The row is registered as a child of this binding. The same pattern follows for each of
        // the seven rows.
        setContainedBinding(this.reportRowShimmer3);
        this.reportRowShimmer4 = (app.ui.binding.ItemCardBinding) bindings[4];
        setContainedBinding(this.reportRowShimmer4);
        this.reportRowShimmer5 = (app.ui.binding.ItemCardBinding) bindings[5];
        setContainedBinding(this.reportRowShimmer5);
        this.reportRowShimmer6 = (app.ui.binding.ItemCardBinding) bindings[6];
        setContainedBinding(this.reportRowShimmer6);
        this.reportRowShimmer7 = (app.ui.binding.ItemCardBinding) bindings[7];
        setContainedBinding(this.reportRowShimmer7);
        this.reportRowShimmer8 = (app.ui.binding.ItemCardBinding) bindings[8];
        setContainedBinding(this.reportRowShimmer8);
        this.reportRowShimmer9 = (app.ui.binding.ItemCardBinding) bindings[9];
        setContainedBinding(this.reportRowShimmer9);
        setRootTag(root);
        // listeners
        mOnClickListener = new app.ui.click.ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass flag that attaches the click listener. Bit 0x1
                // (presenter) is never tested in executeBindings, because onItemClick reads
                // mTripItem at click time.
                mDirtyFlags = 0x2L;
        }
        // The rows are invalidated with the parent, so the first pass also binds all seven
        // placeholders.
        reportRowShimmer3.invalidateAll();
        reportRowShimmer4.invalidateAll();
        reportRowShimmer5.invalidateAll();
        reportRowShimmer6.invalidateAll();
        reportRowShimmer7.invalidateAll();
        reportRowShimmer8.invalidateAll();
        reportRowShimmer9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent's own flags are checked first, then each row in order; the first pending one
        // returns true. The result is false only when all eight are clean.
        if (reportRowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (reportRowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (reportRowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (reportRowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (reportRowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (reportRowShimmer8.hasPendingBindings()) {
            return true;
        }
        if (reportRowShimmer9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only slot 0 exists. fieldId 0 sets bit 0x1; other ids return false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTripItem((HighTempSensorReportPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTripItem(HighTempSensorReportPresenter TripItem, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set during this pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A rebind caused only by a presenter change (0x1) skips this block and just runs the
        // rows.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addButton.setOnClickListener(mOnClickListener);
        }
        // Each row binding runs its own pending updates, in the same slot order used for
        // invalidation.
        executeBindingsOn(reportRowShimmer3);
        executeBindingsOn(reportRowShimmer4);
        executeBindingsOn(reportRowShimmer5);
        executeBindingsOn(reportRowShimmer6);
        executeBindingsOn(reportRowShimmer7);
        executeBindingsOn(reportRowShimmer8);
        executeBindingsOn(reportRowShimmer9);
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {

        // tripItem != null
        boolean tripItemJavaLangObjectNull = false;
        // tripItem
        HighTempSensorReportPresenter tripItem = mTripItem;


        // A click with no presenter set does nothing. The casts below require the presenter's view
        // to be a HighTempSensorReportFragment and its activity to be a BaseActivity.
        tripItemJavaLangObjectNull = (tripItem) != (null);
        if (tripItemJavaLangObjectNull) {
            // listen for the permission result before asking the activity for write permission
            HighTempSensorReportFragment fragment = (HighTempSensorReportFragment) tripItem.view;
            // The receiver is registered with the local broadcast manager under the
            // "writePermissionResult" action on every click.
            LocalBroadcastManager.getInstance(fragment.getActivity()).registerReceiver(fragment.permissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripItem
        flag 1 (0x2L): null
        flag mapping end*/
}

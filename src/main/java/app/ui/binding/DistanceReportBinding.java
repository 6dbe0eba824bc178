/*
 * Concrete data binding for the distance report screen. It maps the inflated view tree into 21
 * slots, passes the coordinator layout, download button, empty-state views, list and shimmer
 * container to the base class, and keeps fourteen included shimmer-row bindings as children. A
 * dirty-flag word tracks pending work: setViewModel registers the presenter in observer slot 0 and
 * sets bit 1, invalidateAll sets bit 2, and executeBindings takes and clears the flags, attaches
 * the download click listener when bit 2 is set, then flushes every child row. The download
 * button's listener is a ClickPositionListener built with this binding and source id 1, and
 * onItemClick registers the activity's permission-result receiver before requesting storage
 * permission.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.report.export.DistanceReportPresenter;
import app.ui.click.ClickPositionListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.DistanceReportActivity;

public class DistanceReportBinding extends DriverDetailsBindingBase implements ClickPositionListener.ItemClickCallback {

    /**
     * Sized for 21 binding slots, the same count passed to mapBindings; every index used below
     * must stay under 21.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(21);

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 is the root LinearLayout; its fourteen included shimmer rows land in slots 3 to
        // 16, each inflated from the same row layout.
        INCLUDES.setIncludes(1, new String[]{"layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer", "layout_distance_report_row_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
                new int[]{R.layout.layout_distance_report_row_shimmer, R.layout.layout_distance_report_row_shimmer,
                        R.layout.layout_distance_report_row_shimmer, R.layout.layout_distance_report_row_shimmer,
                        R.layout.layout_distance_report_row_shimmer, R.layout.layout_distance_report_row_shimmer,
                        R.layout.layout_distance_report_row_shimmer, R.layout.layout_distance_report_row_shimmer,
                        R.layout.layout_distance_report_row_shimmer, R.layout.layout_distance_report_row_shimmer,
                        R.layout.layout_distance_report_row_shimmer, R.layout.layout_distance_report_row_shimmer,
                        R.layout.layout_distance_report_row_shimmer, R.layout.layout_distance_report_row_shimmer});
        // Views that carry no binding expressions are looked up by id and placed after the
        // included rows, in slots 17 to 20.
        viewIdMap.put(R.id.recyclerView, 17);
        viewIdMap.put(R.id.shimmer_container, 18);
        viewIdMap.put(R.id.llNoRecords, 19);
        viewIdMap.put(R.id.tvNoRecords, 20);
    }

    public final LinearLayout llRoot;

    public final CardHeaderBinding2 shimmerRow1;

    public final CardHeaderBinding2 shimmerRow2;

    public final CardHeaderBinding2 shimmerRow3;

    public final CardHeaderBinding2 shimmerRow4;

    public final CardHeaderBinding2 shimmerRow5;

    public final CardHeaderBinding2 shimmerRow6;

    public final CardHeaderBinding2 shimmerRow7;

    public final CardHeaderBinding2 shimmerRow8;

    public final CardHeaderBinding2 shimmerRow9;

    public final CardHeaderBinding2 shimmerRow10;

    public final CardHeaderBinding2 shimmerRow11;

    public final CardHeaderBinding2 shimmerRow12;

    public final CardHeaderBinding2 shimmerRow13;

    public final CardHeaderBinding2 shimmerRow14;

    /**
     * Built once in the constructor and attached to the download button only when executeBindings
     * sees bit 2.
     */
    public final View.OnClickListener mCallback6;

    /**
     * Bit 1 marks a new or changed view model and bit 2 marks a full invalidate; the initial -1 is
     * overwritten by invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    public DistanceReportBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 21 entries using INCLUDES and
        // viewIdMap, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, INCLUDES, viewIdMap));
    }

    private DistanceReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed variable (the view model in
        // slot 0); the casts follow the slot layout, e.g. slot 2 is the download button and slot
        // 19 the no-records layout.
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[0],
                (FloatingActionButton) bindings[2], (LinearLayout) bindings[19],
                (RecyclerView) bindings[17], (ShimmerFrameLayout) bindings[18],
                (TextView) bindings[20]);
        // Tags are cleared on views that were found by binding tag, so the tag values do not stay
        // on the views after mapping.
        this.coordinatorLayout.setTag(null);
        this.fabDownload.setTag(null);
        this.llRoot = (LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        // Field names do not follow slot order: row 1 comes from slot 3, rows 2 to 6 from slots 12
        // to 16, and rows 7 to 14 from slots 4 to 11.
        this.shimmerRow1 = (CardHeaderBinding2) bindings[3];
        if (shimmerRow1 != null) {
            // Registering the child makes it a contained binding of this one; the null check
            // covers a slot the mapping did not fill.
            setContainedBinding(shimmerRow1);
        }
        this.shimmerRow2 = (CardHeaderBinding2) bindings[12];
        if (shimmerRow2 != null) {
            setContainedBinding(shimmerRow2);
        }
        this.shimmerRow3 = (CardHeaderBinding2) bindings[13];
        if (shimmerRow3 != null) {
            setContainedBinding(shimmerRow3);
        }
        this.shimmerRow4 = (CardHeaderBinding2) bindings[14];
        if (shimmerRow4 != null) {
            setContainedBinding(shimmerRow4);
        }
        this.shimmerRow5 = (CardHeaderBinding2) bindings[15];
        if (shimmerRow5 != null) {
            setContainedBinding(shimmerRow5);
        }
        this.shimmerRow6 = (CardHeaderBinding2) bindings[16];
        if (shimmerRow6 != null) {
            setContainedBinding(shimmerRow6);
        }
        this.shimmerRow7 = (CardHeaderBinding2) bindings[4];
        if (shimmerRow7 != null) {
            setContainedBinding(shimmerRow7);
        }
        this.shimmerRow8 = (CardHeaderBinding2) bindings[5];
        if (shimmerRow8 != null) {
            setContainedBinding(shimmerRow8);
        }
        this.shimmerRow9 = (CardHeaderBinding2) bindings[6];
        if (shimmerRow9 != null) {
            setContainedBinding(shimmerRow9);
        }
        this.shimmerRow10 = (CardHeaderBinding2) bindings[7];
        if (shimmerRow10 != null) {
            setContainedBinding(shimmerRow10);
        }
        this.shimmerRow11 = (CardHeaderBinding2) bindings[8];
        if (shimmerRow11 != null) {
            setContainedBinding(shimmerRow11);
        }
        this.shimmerRow12 = (CardHeaderBinding2) bindings[9];
        if (shimmerRow12 != null) {
            setContainedBinding(shimmerRow12);
        }
        this.shimmerRow13 = (CardHeaderBinding2) bindings[10];
        if (shimmerRow13 != null) {
            setContainedBinding(shimmerRow13);
        }
        this.shimmerRow14 = (CardHeaderBinding2) bindings[11];
        if (shimmerRow14 != null) {
            setContainedBinding(shimmerRow14);
        }
        // Stores this binding on the root view under the dataBinding tag so the root can be mapped
        // back to its binding.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is what onItemClick receives; it is the only click source here, so
        // onItemClick does not switch on it.
        this.mCallback6 = new ClickPositionListener(this, 1);
        // Sets bit 2 and invalidates every row, so the first executeBindings attaches the click
        // listener and binds all children.
        invalidateAll();
    }

    @Override
    public void setViewModel(DistanceReportPresenter viewModel) {
        // Registering in slot 0 makes later property changes on the presenter arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // ORed in under the lock because executeBindings reads and clears the same word.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read into a local once so the null check and the later use see the same presenter.
        DistanceReportPresenter vm = this.viewModel;
        boolean viewModelJavaLangObjectNull = vm != null;
        if (viewModelJavaLangObjectNull) {
            // The cast assumes the presenter's view is a DistanceReportActivity; any other view
            // type throws ClassCastException here.
            DistanceReportActivity activity = (DistanceReportActivity) vm.view;

            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(activity);
            IntentFilter filter = new IntentFilter("writePermissionResult");
            // The receiver is registered for the "writePermissionResult" action before the
            // permission request starts, so a result broadcast sent afterwards can reach it.
            manager.registerReceiver(activity.writePermissionReceiver, filter);
            activity.requestStoragePermission();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset together under the lock, so a change made while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the listener is set on the first pass and after
        // full invalidates, not on view-model changes.
        if ((dirtyFlags & 2) != 0) {
            this.fabDownload.setOnClickListener(this.mCallback6);
        }
        // Child rows are flushed after this binding's own work on every pass, whether or not any
        // flag was set.
        shimmerRow1.executePendingBindings();
        shimmerRow7.executePendingBindings();
        shimmerRow8.executePendingBindings();
        shimmerRow9.executePendingBindings();
        shimmerRow10.executePendingBindings();
        shimmerRow11.executePendingBindings();
        shimmerRow12.executePendingBindings();
        shimmerRow13.executePendingBindings();
        shimmerRow14.executePendingBindings();
        shimmerRow2.executePendingBindings();
        shimmerRow3.executePendingBindings();
        shimmerRow4.executePendingBindings();
        shimmerRow5.executePendingBindings();
        shimmerRow6.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first; any nonzero bit means work is pending
        // without asking the rows.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise the first row with pending work decides; false is returned only when all
        // fourteen rows report none.
        if (shimmerRow1.hasPendingBindings()) {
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
        if (shimmerRow12.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow13.hasPendingBindings()) {
            return true;
        }
        if (shimmerRow14.hasPendingBindings()) {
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is dropped; that is harmless because
            // bit 1 drives no view update in executeBindings.
            dirtyFlags = 2;
        }
        shimmerRow1.invalidateAll();
        shimmerRow7.invalidateAll();
        shimmerRow8.invalidateAll();
        shimmerRow9.invalidateAll();
        shimmerRow10.invalidateAll();
        shimmerRow11.invalidateAll();
        shimmerRow12.invalidateAll();
        shimmerRow13.invalidateAll();
        shimmerRow14.invalidateAll();
        shimmerRow2.invalidateAll();
        shimmerRow3.invalidateAll();
        shimmerRow4.invalidateAll();
        shimmerRow5.invalidateAll();
        shimmerRow6.invalidateAll();
        // One rebind request covers both this binding and the rows invalidated above.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot yields false so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DistanceReportPresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Returning true tells the base class the change dirtied this binding; any nonzero field id
     * returns false and leaves the flags alone.
     */
    private boolean onChangeViewModel(DistanceReportPresenter ViewModel, int fieldId) {
        // field id 0 means every property of the view model changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}

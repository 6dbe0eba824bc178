/*
 * Wires a report screen's views to an AccOnOffReportPresenter and turns a press of its floating
 * action button into a storage-permission request on the presenter's activity. The constructor has
 * the data-binding library sort the inflated views into 15 slots, hands them to the superclass,
 * links the eight included shimmer-row bindings back to this one, and ends by calling
 * invalidateAll. Pending work is kept as bits in mDirtyFlags, which is changed only while holding
 * a lock on this object. executeBindings takes and clears those bits, attaches the click listener
 * when bit 2 is set, and then flushes each shimmer row.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.AccOnOffReportActivity;

import app.ui.click.ClickPositionListener;
import app.report.export.AccOnOffReportPresenter;

/**
 * The binding is also the callback for its own click listener, so a button press comes back
 * through onItemClick.
 */
public class AccOnOffReportBinding extends CoordinatorListBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Slot 1 holds eight copies of the same shimmer row layout, placed at slots 3 through 10.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are looked up but not bound to slots 11 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mClickListener;
    /**
     * Bit 1 means the presenter changed and bit 2 means a full rebind; executeBindings acts only
     * on bit 2. The constructor sets it to -1, and invalidateAll then sets it to 2.
     */
    public long mDirtyFlags;
    public final AccOnOffRowShimmerBinding mShimmerRow1;
    public final AccOnOffRowShimmerBinding mShimmerRow2;
    public final AccOnOffRowShimmerBinding mShimmerRow3;
    public final AccOnOffRowShimmerBinding mShimmerRow4;
    public final AccOnOffRowShimmerBinding mShimmerRow5;
    public final AccOnOffRowShimmerBinding mShimmerRow6;
    public final AccOnOffRowShimmerBinding mShimmerRow7;
    public final AccOnOffRowShimmerBinding mShimmerRow8;
    public final LinearLayout mLayoutRoot;

    static {
        // There are 15 slots: 0 is the root coordinator layout, 1 the parent of the shimmer rows,
        // 2 the floating action button, 3 to 10 the included rows, and 11 to 14 the views listed
        // below.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.layout_acc_onoff_report_row_shimmer, R.layout.layout_acc_onoff_report_row_shimmer, R.layout.layout_acc_onoff_report_row_shimmer, R.layout.layout_acc_onoff_report_row_shimmer, R.layout.layout_acc_onoff_report_row_shimmer, R.layout.layout_acc_onoff_report_row_shimmer, R.layout.layout_acc_onoff_report_row_shimmer, R.layout.layout_acc_onoff_report_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.shimmer_container, 12);
        sViewsWithIds.put(R.id.llNoRecords, 13);
        sViewsWithIds.put(R.id.tvNoRecords, 14);
    }

    public AccOnOffReportBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated view tree and returns the 15-slot array, which the
        // private constructor unpacks by index.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private AccOnOffReportBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slot indices cast here must match the tables in the static block. The 1 is the
        // number of observable registration slots; only slot 0, the presenter, uses it.
        super(dataBindingComponent, view, 1, (CoordinatorLayout) objArr[0], (FloatingActionButton) objArr[2], (LinearLayout) objArr[13], (RecyclerView) objArr[11], (ShimmerFrameLayout) objArr[12], (TextView) objArr[14]);
        this.mDirtyFlags = -1;
        // Clearing the tags removes the layout tags that data binding used to find these views.
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        this.mLayoutRoot = (LinearLayout) objArr[1];
        this.mLayoutRoot.setTag(null);
        this.mShimmerRow1 = (AccOnOffRowShimmerBinding) objArr[3];
        // The included binding is null-checked; when present, it is pointed at this binding as its
        // container.
        if (this.mShimmerRow1 != null) {
            this.mShimmerRow1.mContainingBinding = this;
        }
        this.mShimmerRow2 = (AccOnOffRowShimmerBinding) objArr[4];
        if (this.mShimmerRow2 != null) {
            this.mShimmerRow2.mContainingBinding = this;
        }
        this.mShimmerRow3 = (AccOnOffRowShimmerBinding) objArr[5];
        if (this.mShimmerRow3 != null) {
            this.mShimmerRow3.mContainingBinding = this;
        }
        this.mShimmerRow4 = (AccOnOffRowShimmerBinding) objArr[6];
        if (this.mShimmerRow4 != null) {
            this.mShimmerRow4.mContainingBinding = this;
        }
        this.mShimmerRow5 = (AccOnOffRowShimmerBinding) objArr[7];
        if (this.mShimmerRow5 != null) {
            this.mShimmerRow5.mContainingBinding = this;
        }
        this.mShimmerRow6 = (AccOnOffRowShimmerBinding) objArr[8];
        if (this.mShimmerRow6 != null) {
            this.mShimmerRow6.mContainingBinding = this;
        }
        this.mShimmerRow7 = (AccOnOffRowShimmerBinding) objArr[9];
        if (this.mShimmerRow7 != null) {
            this.mShimmerRow7.mContainingBinding = this;
        }
        this.mShimmerRow8 = (AccOnOffRowShimmerBinding) objArr[10];
        if (this.mShimmerRow8 != null) {
            this.mShimmerRow8.mContainingBinding = this;
        }
        // Tagging the root lets DataBindingUtil.getBinding find this instance from the view.
        view.setTag(R.id.dataBinding, this);
        // The listener is built with this binding as its callback and the number 1. onItemClick
        // ignores the number, because the button is the only view wired to it.
        this.mClickListener = new ClickPositionListener(this, 1);
        // This call must come last: it sets the dirty bits to 2 and requests the first rebind,
        // which attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(AccOnOffReportPresenter accOnOffReportPresenter) {
        // Observes the new presenter in slot 0, so its whole-object change notifications come back
        // through onFieldChange.
        updateRegistration(0, accOnOffReportPresenter);
        this.viewModel = accOnOffReportPresenter;
        // The lock keeps this update from interleaving with executeBindings copying and clearing
        // the flags.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies this binding's own property listeners under id 178, then schedules
        // executeBindings.
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Does nothing until a presenter is set. Otherwise it uses the presenter's view, which must be
     * an AccOnOffReportActivity or the cast fails.
     */
    @Override
    public final void onItemClick(int n, View view) {
        boolean z = false;
        AccOnOffReportPresenter accOnOffReportPresenter = this.viewModel;
        if (accOnOffReportPresenter != null) {
            z = true;
        }
        if (z) {
            AccOnOffReportActivity accOnOffReportActivity = (AccOnOffReportActivity) accOnOffReportPresenter.view;
            // The receiver is registered for the local "writePermissionResult" broadcast before
            // requestStoragePermission runs, so it is already listening when the request starts.
            LocalBroadcastManager.getInstance(accOnOffReportActivity).registerReceiver(accOnOffReportActivity.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            accOnOffReportActivity.requestStoragePermission();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        // Copying and clearing under the lock means bits flagged while this pass runs are kept for
        // the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on a full rebind; a
        // presenter change alone (bit 1) skips this step.
        if ((j & 2) != 0) {
            this.fab.setOnClickListener(this.mClickListener);
        }
        // The included rows are flushed after this binding's own views, and each runs its own
        // pending work.
        this.mShimmerRow1.executePendingBindings();
        this.mShimmerRow2.executePendingBindings();
        this.mShimmerRow3.executePendingBindings();
        this.mShimmerRow4.executePendingBindings();
        this.mShimmerRow5.executePendingBindings();
        this.mShimmerRow6.executePendingBindings();
        this.mShimmerRow7.executePendingBindings();
        this.mShimmerRow8.executePendingBindings();
    }

    /**
     * Returns true if this binding has any dirty bit, or if any of the eight shimmer rows still
     * has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mShimmerRow1.hasPendingBindings() || this.mShimmerRow2.hasPendingBindings() || this.mShimmerRow3.hasPendingBindings() || this.mShimmerRow4.hasPendingBindings() || this.mShimmerRow5.hasPendingBindings() || this.mShimmerRow6.hasPendingBindings() || this.mShimmerRow7.hasPendingBindings() || this.mShimmerRow8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of ORing, so a pending bit 1 is replaced; executeBindings reads
            // only bit 2.
            this.mDirtyFlags = 2;
        }
        this.mShimmerRow1.invalidateAll();
        this.mShimmerRow2.invalidateAll();
        this.mShimmerRow3.invalidateAll();
        this.mShimmerRow4.invalidateAll();
        this.mShimmerRow5.invalidateAll();
        this.mShimmerRow6.invalidateAll();
        this.mShimmerRow7.invalidateAll();
        this.mShimmerRow8.invalidateAll();
        requestRebind();
    }

    /**
     * n is the registration slot and n2 the changed field id. Only slot 0 with field id 0, a
     * whole-object change, sets bit 1 and returns true so the library requests a rebind;
     * everything else returns false.
     */
    @Override
    public boolean onFieldChange(int n, Object obj, int n2) {
        boolean z = false;
        if (n != 0) {
            return false;
        }
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }
}

/*
 * Binds the trip report screen: a coordinator layout holding a floating action button, a recycler
 * view, a shimmer container with nine included placeholder rows, and a no-records message.
 * setPresenter registers the presenter as an observed field and marks the binding dirty, while
 * invalidateAll, hasPendingBindings and executeBindings also reach down into the nine included row
 * bindings. The fab's click listener is attached only on a full refresh. A click routes through
 * onItemClick, which uses the presenter's fragment to listen for the write-permission result and
 * then asks the activity for that permission.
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

import app.base.BaseActivity;
import app.ui.click.ClickPositionListener;
import app.talnonex.ui.TripReportFragment;
import app.trip.report.TripReportPresenter;

public class TripReportBinding extends ShimmerCoordinatorBinding2 implements ClickPositionListener.ItemClickCallback {
    /**
     * Describes the nine layout_trip_report_row_shimmer includes nested inside slot 1, the
     * LinearLayout, placed into slots 3 to 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id (recycler view, shimmer container, no-records layout and its text) go in
     * slots 12 to 15; with root 0 and fab 2, that makes the 16 slots requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout mboundView0;
    /**
     * Included row bindings from slots 3 to 11; the name suffixes do not match the slots, since
     * mboundView11 holds slot 3 and mboundView19 holds slot 11.
     */
    public final VehicleDetailBinding mboundView11;
    public final VehicleDetailBinding mboundView12;
    public final VehicleDetailBinding mboundView13;
    public final VehicleDetailBinding mboundView14;
    public final VehicleDetailBinding mboundView15;
    public final VehicleDetailBinding mboundView16;
    public final VehicleDetailBinding mboundView17;
    public final VehicleDetailBinding mboundView18;
    public final VehicleDetailBinding mboundView19;
    /**
     * Click listener wrapping this binding with callback id 1; clicks arrive in onItemClick.
     */
    public final View.OnClickListener mboundView2;
    public long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1,
            new String[]{"layout_trip_report_row_shimmer", "layout_trip_report_row_shimmer", "layout_trip_report_row_shimmer", "layout_trip_report_row_shimmer", "layout_trip_report_row_shimmer", "layout_trip_report_row_shimmer", "layout_trip_report_row_shimmer", "layout_trip_report_row_shimmer", "layout_trip_report_row_shimmer"},
            new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[]{R.layout.layout_trip_report_row_shimmer, R.layout.layout_trip_report_row_shimmer, R.layout.layout_trip_report_row_shimmer, R.layout.layout_trip_report_row_shimmer, R.layout.layout_trip_report_row_shimmer, R.layout.layout_trip_report_row_shimmer, R.layout.layout_trip_report_row_shimmer, R.layout.layout_trip_report_row_shimmer, R.layout.layout_trip_report_row_shimmer});
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shimmer_container, 13);
        sViewsWithIds.put(R.id.llNoRecords, 14);
        sViewsWithIds.put(R.id.tvNoRecords, 15);
    }

    public TripReportBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TripReportBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 passed to the base class reserves one observable field, which setPresenter uses as
        // local field 0.
        super(dataBindingComponent, root, 1,
                (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[2], (LinearLayout) bindings[14],
                (RecyclerView) bindings[12], (ShimmerFrameLayout) bindings[13], (TextView) bindings[15]);
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        // The LinearLayout in slot 1 is the parent of the included rows.
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView11 = (VehicleDetailBinding) bindings[3];
        // setContainedBinding makes each included row part of this binding. Every field must be
        // assigned before invalidateAll at the end of the constructor, which calls into each one.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (VehicleDetailBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (VehicleDetailBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (VehicleDetailBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (VehicleDetailBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (VehicleDetailBinding) bindings[8];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (VehicleDetailBinding) bindings[9];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (VehicleDetailBinding) bindings[10];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (VehicleDetailBinding) bindings[11];
        setContainedBinding(this.mboundView19);
        // Stores this binding on the root under R.id.dataBinding so it can be retrieved from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the first executeBindings, seeing bit 0x2, has a
        // listener to attach.
        this.mboundView2 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit and the only one that reattaches the fab
                // listener.
                mDirtyFlags = 2;
        }
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        this.mboundView13.invalidateAll();
        this.mboundView14.invalidateAll();
        this.mboundView15.invalidateAll();
        this.mboundView16.invalidateAll();
        this.mboundView17.invalidateAll();
        this.mboundView18.invalidateAll();
        this.mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each included row in order, returning at the first one
        // with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter registered in setPresenter; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((TripReportPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(TripReportPresenter Presenter, int fieldId) {
        // Only a whole-object change notification, field id 0, marks the binding dirty; changes to
        // individual presenter properties return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(TripReportPresenter Presenter) {
        // updateRegistration moves the observer from any earlier presenter to this one, so
        // onFieldChange only hears from the current presenter.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A presenter change alone (0x1) leaves the fab untouched. The listener reads the
        // presenter at click time, so it does not need rebinding.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.fab.setOnClickListener(mboundView2);
        }
        // Included rows are flushed on every pass, whatever the local flags say.
        this.mboundView11.executePendingBindings();
        this.mboundView12.executePendingBindings();
        this.mboundView13.executePendingBindings();
        this.mboundView14.executePendingBindings();
        this.mboundView15.executePendingBindings();
        this.mboundView16.executePendingBindings();
        this.mboundView17.executePendingBindings();
        this.mboundView18.executePendingBindings();
        this.mboundView19.executePendingBindings();
    }

    @Override
    public final void onItemClick(int callbackId, View contentView) {
        boolean presenterJavaLangObjectNull = false;
        TripReportPresenter presenter = TripReportBinding.this.presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter set, a click does nothing. Otherwise the presenter's fragment must be
        // a TripReportFragment and its activity a BaseActivity, or the casts throw
        // ClassCastException.
        if (presenterJavaLangObjectNull) {
            TripReportFragment fragment = (TripReportFragment) presenter.getFragment();
            // Listen for the permission result before the activity asks for it
            LocalBroadcastManager.getInstance(fragment.getContext())
                    .registerReceiver(fragment.permissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }
}

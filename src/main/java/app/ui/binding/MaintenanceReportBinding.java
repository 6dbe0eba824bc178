/*
 * Binds the maintenance report screen to a MaintenanceReportPresenter. The screen consists of a
 * CoordinatorLayout root and a content layout containing nine included shimmer placeholder rows,
 * plus an add button, a RecyclerView, a shimmer container and a no-records area. Each row binding
 * follows this binding's lifecycle: invalidateAll marks every row dirty, hasPendingBindings also
 * checks every row, and executeBindings binds every row after handling the button. A tap on the
 * add button reaches onItemClick. It listens for the permission-result broadcast through the
 * fragment's receiver and then asks the activity for write permission.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.elvadex.report.MaintenanceReportFragment;
import app.melvedex.presenter.MaintenanceReportPresenter;
import app.ui.click.ClickPositionListener;

public class MaintenanceReportBinding extends ShimmerFabDetailBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Lists the nine row layouts included inside slot 1, each bound by its own CardBinding.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps views found by id to slots 12 to 15; the other slots are filled from tags or from
     * sIncludes.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for all 16 slots of the bindings array.
        sIncludes = new IncludedLayouts(16);
        // Parallel arrays: position i pairs a layout tag with slot 3 + i and the same row layout,
        // filling slots 3 to 11.
        sIncludes.setIncludes(1, new String[]{"layout_maintenance_report_row_shimmer", "layout_maintenance_report_row_shimmer", "layout_maintenance_report_row_shimmer", "layout_maintenance_report_row_shimmer", "layout_maintenance_report_row_shimmer", "layout_maintenance_report_row_shimmer", "layout_maintenance_report_row_shimmer", "layout_maintenance_report_row_shimmer", "layout_maintenance_report_row_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.layout_maintenance_report_row_shimmer, R.layout.layout_maintenance_report_row_shimmer, R.layout.layout_maintenance_report_row_shimmer, R.layout.layout_maintenance_report_row_shimmer, R.layout.layout_maintenance_report_row_shimmer, R.layout.layout_maintenance_report_row_shimmer, R.layout.layout_maintenance_report_row_shimmer, R.layout.layout_maintenance_report_row_shimmer, R.layout.layout_maintenance_report_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shimmer_container, 13);
        sViewsWithIds.put(R.id.llNoRecords, 14);
        sViewsWithIds.put(R.id.tvNoRecords, 15);
    }

    // views
    public final CardBinding shimmerRow1;
    public final CardBinding shimmerRow2;
    public final CardBinding shimmerRow3;
    public final CardBinding shimmerRow4;
    public final CardBinding shimmerRow5;
    public final CardBinding shimmerRow6;
    public final CardBinding shimmerRow7;
    public final CardBinding shimmerRow8;
    public final CardBinding shimmerRow9;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout3;
    // listeners
    public final View.OnClickListener mClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;

    public MaintenanceReportBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 root, 1 content layout, 2 add button, 3 to 11 rows, 12 to 15 the views
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    // takes the views mapped by the public constructor
    private MaintenanceReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the one observed slot, id 0, used by setViewModel; the indices here must
        // line up with sViewsWithIds.
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[2], (LinearLayout) bindings[14],
                (RecyclerView) bindings[12], (ShimmerFrameLayout) bindings[13], (TextView) bindings[15]);
        // Clears the tags that were used to find these views, leaving the tags free for other use.
        this.addButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout3 = (LinearLayout) bindings[1];
        this.contentLayout3.setTag(null);
        this.shimmerRow1 = (CardBinding) bindings[3];
        // Making each row a contained binding links it to this parent, so its binds run within
        // this binding's pass.
        setContainedBinding(this.shimmerRow1);

        this.shimmerRow2 = (CardBinding) bindings[4];
        setContainedBinding(this.shimmerRow2);

        this.shimmerRow3 = (CardBinding) bindings[5];
        setContainedBinding(this.shimmerRow3);

        this.shimmerRow4 = (CardBinding) bindings[6];
        setContainedBinding(this.shimmerRow4);

        this.shimmerRow5 = (CardBinding) bindings[7];
        setContainedBinding(this.shimmerRow5);

        this.shimmerRow6 = (CardBinding) bindings[8];
        setContainedBinding(this.shimmerRow6);

        this.shimmerRow7 = (CardBinding) bindings[9];
        setContainedBinding(this.shimmerRow7);

        this.shimmerRow8 = (CardBinding) bindings[10];
        setContainedBinding(this.shimmerRow8);

        this.shimmerRow9 = (CardBinding) bindings[11];
        setContainedBinding(this.shimmerRow9);

        // Ties this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickListener = new ClickPositionListener(this, 1);
        // Called last, because it reaches every row field and schedules a bind that uses
        // mClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation bit; the assignment absorbs any pending 0x1 bit.
            mDirtyFlags = 2;
        }
        // Invalidating each row makes the full rebind refresh all nine placeholders too.
        this.shimmerRow1.invalidateAll();
        this.shimmerRow2.invalidateAll();
        this.shimmerRow3.invalidateAll();
        this.shimmerRow4.invalidateAll();
        this.shimmerRow5.invalidateAll();
        this.shimmerRow6.invalidateAll();
        this.shimmerRow7.invalidateAll();
        this.shimmerRow8.invalidateAll();
        this.shimmerRow9.invalidateAll();
        // Requested after the rows are marked, so one pass covers all of them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own bits are read under the lock first; then each row is asked in
            // turn, and the first dirty row stops the search.
            if (mDirtyFlags != 0) {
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
        if (shimmerRow9.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and every row are clean.
        return false;
    }

    @Override
    public void setViewModel(MaintenanceReportPresenter ViewModel) {
        // Observes the presenter under local id 0, so its change notifications arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then requests the rebind that clears bit 0x1.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot; other ids return false and skip the rebind.
                return onChangeViewModel((MaintenanceReportPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MaintenanceReportPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the presenter bit and returns true to schedule a rebind; other field
            // ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock keeps a change that arrives mid-bind
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full invalidation, never for a presenter change
        // alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(mClickListener);
        }
        // Rows are bound on every pass whatever bits are set, since each row keeps its own dirty
        // state.
        executeBindingsOn(shimmerRow1);
        executeBindingsOn(shimmerRow2);
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
        executeBindingsOn(shimmerRow8);
        executeBindingsOn(shimmerRow9);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MaintenanceReportPresenter viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a presenter the tap is ignored; position and view are unused.
        if (viewModelJavaLangObjectNull) {
            // The presenter's view is cast to the fragment to reach its receiver and context.
            MaintenanceReportFragment fragment = (MaintenanceReportFragment) viewModel.view;
            // Registering for the writePermissionResult action before the request ensures the
            // receiver is already in place when a result broadcast for that request is sent.
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }
}

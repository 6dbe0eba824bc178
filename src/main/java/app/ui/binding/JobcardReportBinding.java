/*
 * Binds a screen layout with a coordinator root, a container of ten included placeholder rows, a
 * recycler list, a shimmer container, a no-records panel and a floating button, and turns a tap on
 * that button into a write-permission request made through the hosting fragment and activity. The
 * public constructor fills a 17-slot array from the view tree. The private constructor passes the
 * root, button and id-mapped views to the base class and keeps the container and rows.
 * setViewModel registers the view model and sets a dirty bit. executeBindings takes and clears the
 * bits, attaches the button listener only on a full rebind, and then runs each row.
 * hasPendingBindings checks this binding's flags first, then every row.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.jobcard_management.reports.JobcardReportFragment;

import app.base.BaseActivity;
import app.ui.click.ClickPositionListener;
import jobcard.report.viewmodel.JobcardReportViewModel;

public class JobcardReportBinding extends ShimmerCoordinatorListBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Under the container at slot 1, ten copies of the shimmer row layout fill slots 3 to 12, in
     * listed order.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"layout_jobcard_report_row_shimmer", "layout_jobcard_report_row_shimmer", "layout_jobcard_report_row_shimmer", "layout_jobcard_report_row_shimmer", "layout_jobcard_report_row_shimmer", "layout_jobcard_report_row_shimmer", "layout_jobcard_report_row_shimmer", "layout_jobcard_report_row_shimmer", "layout_jobcard_report_row_shimmer", "layout_jobcard_report_row_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
                new int[]{R.layout.layout_jobcard_report_row_shimmer,
                        R.layout.layout_jobcard_report_row_shimmer,
                        R.layout.layout_jobcard_report_row_shimmer,
                        R.layout.layout_jobcard_report_row_shimmer,
                        R.layout.layout_jobcard_report_row_shimmer,
                        R.layout.layout_jobcard_report_row_shimmer,
                        R.layout.layout_jobcard_report_row_shimmer,
                        R.layout.layout_jobcard_report_row_shimmer,
                        R.layout.layout_jobcard_report_row_shimmer,
                        R.layout.layout_jobcard_report_row_shimmer});
        // The four id-mapped views take slots 13 to 16, after the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.shimmer_container, 14);
        sViewsWithIds.put(R.id.llNoRecords, 15);
        sViewsWithIds.put(R.id.tvNoRecords, 16);
    }

    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * The container at slot 1 that holds the placeholder rows.
     */
    public final LinearLayout llContainer;
    /**
     * Built around this binding as its ItemClickCallback with the value 1; the floating button
     * gets it on a full rebind.
     */
    public final View.OnClickListener mCallback3;
    /**
     * Row fields are declared in name order, but their slots follow the row number: row 1 is slot
     * 3 and row 10 is slot 12.
     */
    public final VehicleStatusBinding jobcardRowShimmer1;
    public final VehicleStatusBinding jobcardRowShimmer10;
    public final VehicleStatusBinding jobcardRowShimmer2;
    public final VehicleStatusBinding jobcardRowShimmer3;
    public final VehicleStatusBinding jobcardRowShimmer4;
    public final VehicleStatusBinding jobcardRowShimmer5;
    public final VehicleStatusBinding jobcardRowShimmer6;
    public final VehicleStatusBinding jobcardRowShimmer7;
    public final VehicleStatusBinding jobcardRowShimmer8;
    public final VehicleStatusBinding jobcardRowShimmer9;

    public JobcardReportBinding(DataBindingComponent bindingComponent, View root) {
        // Slot layout: 0 root coordinator, 1 container, 2 floating button, 3 to 12 rows, 13 to 16
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private JobcardReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot is reserved for the view model, registered as local field 0; the root
        // coordinator goes to the base class as rootLayout.
        super(bindingComponent, root, 1
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
                , (android.widget.TextView) bindings[16]
        );
        // Clears the tags mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.fabAdd.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        this.jobcardRowShimmer1 = (VehicleStatusBinding) bindings[3];
        setContainedBinding(this.jobcardRowShimmer1);
        // Row 10 is wired here, right after row 1, and it reads slot 12; reordering these
        // statements is harmless as long as each field keeps its slot.
        this.jobcardRowShimmer10 = (VehicleStatusBinding) bindings[12];
        setContainedBinding(this.jobcardRowShimmer10);
        this.jobcardRowShimmer2 = (VehicleStatusBinding) bindings[4];
        setContainedBinding(this.jobcardRowShimmer2);
        this.jobcardRowShimmer3 = (VehicleStatusBinding) bindings[5];
        setContainedBinding(this.jobcardRowShimmer3);
        this.jobcardRowShimmer4 = (VehicleStatusBinding) bindings[6];
        setContainedBinding(this.jobcardRowShimmer4);
        this.jobcardRowShimmer5 = (VehicleStatusBinding) bindings[7];
        setContainedBinding(this.jobcardRowShimmer5);
        this.jobcardRowShimmer6 = (VehicleStatusBinding) bindings[8];
        setContainedBinding(this.jobcardRowShimmer6);
        this.jobcardRowShimmer7 = (VehicleStatusBinding) bindings[9];
        setContainedBinding(this.jobcardRowShimmer7);
        this.jobcardRowShimmer8 = (VehicleStatusBinding) bindings[10];
        setContainedBinding(this.jobcardRowShimmer8);
        this.jobcardRowShimmer9 = (VehicleStatusBinding) bindings[11];
        setContainedBinding(this.jobcardRowShimmer9);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        // Assigned before invalidateAll, so the scheduled full rebind has a listener to attach.
        mCallback3 = new ClickPositionListener(this, 1);
        // Starts with flags 0x2 and every row invalidated.
        invalidateAll();
    }

    @Override
    public void setViewModel(JobcardReportViewModel jobcardReportViewModel) {
        // Local field 0 is the slot onFieldChange routes to onChangeViewModel.
        updateRegistration(0, jobcardReportViewModel);
        this.viewModel = jobcardReportViewModel;
        synchronized (this) {
            // Only bit 0 is set, so this rebind leaves the button listener as it is: 0x1 & 0x2 =
            // 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 178, then schedules the rebind.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit; any pending bit 0 is dropped, but
            // executeBindings tests only bit 1.
            mDirtyFlags = 0x2L;
        }
        // All ten rows are invalidated, in order 1 to 10, so the full rebind reaches each included
        // layout.
        jobcardRowShimmer1.invalidateAll();
        jobcardRowShimmer2.invalidateAll();
        jobcardRowShimmer3.invalidateAll();
        jobcardRowShimmer4.invalidateAll();
        jobcardRowShimmer5.invalidateAll();
        jobcardRowShimmer6.invalidateAll();
        jobcardRowShimmer7.invalidateAll();
        jobcardRowShimmer8.invalidateAll();
        jobcardRowShimmer9.invalidateAll();
        jobcardRowShimmer10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns as soon as this binding or the first row with pending work is found.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (jobcardRowShimmer1.hasPendingBindings()) {
            return true;
        }
        if (jobcardRowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (jobcardRowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (jobcardRowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (jobcardRowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (jobcardRowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (jobcardRowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (jobcardRowShimmer8.hasPendingBindings()) {
            return true;
        }
        if (jobcardRowShimmer9.hasPendingBindings()) {
            return true;
        }
        if (jobcardRowShimmer10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field other than 0 reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((JobcardReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(JobcardReportViewModel ViewModel, int fieldId) {
        // field id 0: the whole object changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true signals that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen inside one lock, so a concurrent change sets new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction plus setViewModel the flags are 0x3; 0x3 & 0x2 = 2, so the listener
        // is attached on that pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabAdd.setOnClickListener(mCallback3);
        }
        // Rows run after this binding's own step, from 1 to 10.
        executeBindingsOn(jobcardRowShimmer1);
        executeBindingsOn(jobcardRowShimmer2);
        executeBindingsOn(jobcardRowShimmer3);
        executeBindingsOn(jobcardRowShimmer4);
        executeBindingsOn(jobcardRowShimmer5);
        executeBindingsOn(jobcardRowShimmer6);
        executeBindingsOn(jobcardRowShimmer7);
        executeBindingsOn(jobcardRowShimmer8);
        executeBindingsOn(jobcardRowShimmer9);
        executeBindingsOn(jobcardRowShimmer10);
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelJavaLangObjectNull = false;
        // One read of the field, so the null check and the use see the same object; the position
        // and view arguments are ignored.
        JobcardReportViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The view model's view must be a JobcardReportFragment and its activity a
            // BaseActivity, or these casts throw ClassCastException. The receiver is registered
            // for the action "writePermissionResult", so the sender of the result must broadcast
            // that same action through the local broadcast manager.
            JobcardReportFragment fragment = (JobcardReportFragment) viewModel.view;
            // listen for the permission result before asking the activity for it
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }
}

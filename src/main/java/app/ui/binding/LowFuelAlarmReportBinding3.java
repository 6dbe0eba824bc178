/*
 * Connects the low fuel alarm report layout to its presenter. It locates the coordinator root, a
 * container with eight included shimmer rows, the add button, the list, the shimmer container and
 * the no-records views, and passes the shared ones to the superclass. Construction maps the views,
 * then invalidateAll() marks bit 0x2. The first executeBindings() therefore puts clickListener on
 * fabAdd before running every row's bindings. Pressing fabAdd calls onItemClick(), which registers
 * the fragment's permissionReceiver and then has the activity request write permission. dirtyFlags
 * is guarded by synchronized(this) throughout.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.melvedex.LowFuelAlarmReportFragment;
import app.fuel.report.LowFuelAlarmReportPresenter;
import app.ui.click.ClickPositionListener;
import androidx.databinding.DataBindingComponent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LowFuelAlarmReportBinding3 extends ReportListBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Shared include map for mapBindings(), filled once by the static block.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slot numbers for views located by ID, here 11 to 14.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    public final CoordinatorLayout rootLayout;
    public final LinearLayout containerLayout;
    /**
     * Row bindings from slots 3 to 10. The invalidate, pending and execute methods call all eight
     * directly, so none may be absent from the layout.
     */
    public final CardMenuBinding rowShimmer1 ;
    public final CardMenuBinding rowShimmer2 ;
    public final CardMenuBinding rowShimmer3 ;
    public final CardMenuBinding rowShimmer4 ;
    public final CardMenuBinding rowShimmer5 ;
    public final CardMenuBinding rowShimmer6 ;
    public final CardMenuBinding rowShimmer7 ;
    public final CardMenuBinding rowShimmer8 ;
    // listeners
    public final View.OnClickListener clickListener;

    static {
        // Fifteen slots: 0 is the root, 1 the container, 2 fabAdd, 3 to 10 the eight included
        // rows, and 11 to 14 the ID-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(1, new String[] {"layout_low_fuel_alarm_report_list_row_shimmer",
                "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer",
                "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer",
                "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer",
                "layout_low_fuel_alarm_report_list_row_shimmer"},
                new int[] {3, 4, 5, 6, 7, 8, 9, 10},
                new int[] {R.layout.layout_low_fuel_alarm_report_list_row_shimmer,
                R.layout.layout_low_fuel_alarm_report_list_row_shimmer,
                R.layout.layout_low_fuel_alarm_report_list_row_shimmer,
                R.layout.layout_low_fuel_alarm_report_list_row_shimmer,
                R.layout.layout_low_fuel_alarm_report_list_row_shimmer,
                R.layout.layout_low_fuel_alarm_report_list_row_shimmer,
                R.layout.layout_low_fuel_alarm_report_list_row_shimmer,
                R.layout.layout_low_fuel_alarm_report_list_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.shimmer_container, 12);
        sViewsWithIds.put(R.id.llNoRecords, 13);
        sViewsWithIds.put(R.id.tvNoRecords, 14);
    }

    @Override
    public void setViewModel(LowFuelAlarmReportPresenter viewModel) {
        // Puts the presenter under local field 0, so its notifications reach onFieldChange() with
        // that id. A different presenter replaces the old listener, and null only unregisters.
        updateRegistration(0 ,viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings(); it only makes hasPendingBindings() report pending work.
            dirtyFlags |= 0x1L;
        }
        // Announces property id 178 to this binding's observers, then asks for a rebind.
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * The presenter at local field 0 is the only observed object; other ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LowFuelAlarmReportPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which makes the data binding library request a
     * rebind. Any other field id leaves the flags alone.
     */
    private boolean onChangeViewModel(LowFuelAlarmReportPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public LowFuelAlarmReportBinding3(DataBindingComponent bindingComponent, View root) {
        // Builds a 15-element array of views and row bindings from the tags, includedLayouts and
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }
    private LowFuelAlarmReportBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the presenter's slot. The superclass receives fabAdd
        // (2), the no-records layout (13), the list (11), the shimmer container (12) and the
        // no-records text (14).
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Removes the tag that mapping used to find each of these views.
        this.fabAdd.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Each present row is made a contained binding, so its rebind requests are routed up to
        // this one.
        this.rowShimmer1 = (app.ui.binding.CardMenuBinding) bindings[3];
        if (this.rowShimmer1 != null) {
            setContainedBinding(this.rowShimmer1);
        }
        this.rowShimmer2 = (app.ui.binding.CardMenuBinding) bindings[4];
        if (this.rowShimmer2 != null) {
            setContainedBinding(this.rowShimmer2);
        }
        this.rowShimmer3 = (app.ui.binding.CardMenuBinding) bindings[5];
        if (this.rowShimmer3 != null) {
            setContainedBinding(this.rowShimmer3);
        }
        this.rowShimmer4 = (app.ui.binding.CardMenuBinding) bindings[6];
        if (this.rowShimmer4 != null) {
            setContainedBinding(this.rowShimmer4);
        }
        this.rowShimmer5 = (app.ui.binding.CardMenuBinding) bindings[7];
        if (this.rowShimmer5 != null) {
            setContainedBinding(this.rowShimmer5);
        }
        this.rowShimmer6 = (app.ui.binding.CardMenuBinding) bindings[8];
        if (this.rowShimmer6 != null) {
            setContainedBinding(this.rowShimmer6);
        }
        this.rowShimmer7 = (app.ui.binding.CardMenuBinding) bindings[9];
        if (this.rowShimmer7 != null) {
            setContainedBinding(this.rowShimmer7);
        }
        this.rowShimmer8 = (app.ui.binding.CardMenuBinding) bindings[10];
        if (this.rowShimmer8 != null) {
            setContainedBinding(this.rowShimmer8);
        }
        // Records this binding on the root view so it can be retrieved from the view.
        root.setTag(R.id.dataBinding, this);
        // The one listener shared with fabAdd, holding this binding as its callback.
        this.clickListener = new ClickPositionListener(this, 1);
        // By this point the initializer has set dirtyFlags to all ones; this call replaces that
        // with 0x2.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment resets to only bit 0x2, so the next executeBindings() installs the fab listener.
            dirtyFlags = 0x2L;
        }
        // The rows are invalidated together with this binding, so one pass refreshes all of them.
        rowShimmer1.invalidateAll();
        rowShimmer2.invalidateAll();
        rowShimmer3.invalidateAll();
        rowShimmer4.invalidateAll();
        rowShimmer5.invalidateAll();
        rowShimmer6.invalidateAll();
        rowShimmer7.invalidateAll();
        rowShimmer8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock. After that, the first row that reports
            // pending work decides the answer.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (rowShimmer1.hasPendingBindings()) {
            return true;
         }
        if (rowShimmer2.hasPendingBindings()) {
            return true;
         }
        if (rowShimmer3.hasPendingBindings()) {
            return true;
         }
        if (rowShimmer4.hasPendingBindings()) {
            return true;
         }
        if (rowShimmer5.hasPendingBindings()) {
            return true;
         }
        if (rowShimmer6.hasPendingBindings()) {
            return true;
         }
        if (rowShimmer7.hasPendingBindings()) {
            return true;
         }
        if (rowShimmer8.hasPendingBindings()) {
            return true;
         }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and zeroing it in one locked step means a bit set during the pass
            // is kept for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Worked case: right after construction the snapshot is 0x2, so fabAdd gets the listener.
        // A later setViewModel() yields 0x1 only, so this test fails and the listener stays as it
        // was.
        if ((dirtyFlags & 0x2L) != 0) {
                            this.fabAdd.setOnClickListener(clickListener);
        }
        // Row bindings run after this binding's own work, in field order.
        executeBindingsOn(rowShimmer1);
        executeBindingsOn(rowShimmer2);
        executeBindingsOn(rowShimmer3);
        executeBindingsOn(rowShimmer4);
        executeBindingsOn(rowShimmer5);
        executeBindingsOn(rowShimmer6);
        executeBindingsOn(rowShimmer7);
        executeBindingsOn(rowShimmer8);
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The single read keeps the null test and the casts on one presenter, even if it is
        // swapped concurrently.
        LowFuelAlarmReportPresenter viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        // A missing presenter turns the click into a no-op. Neither argument is used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // listen for the permission result, then let the activity ask for write permission
            LowFuelAlarmReportFragment fragment = (LowFuelAlarmReportFragment) viewModel.getFragment();
            // The presenter's fragment must be a LowFuelAlarmReportFragment in a BaseActivity;
            // otherwise the casts throw ClassCastException.
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.permissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fab click listener
    flag mapping end*/
}

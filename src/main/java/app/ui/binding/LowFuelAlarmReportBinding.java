/*
 * Binds a list screen made of a floating action button, a RecyclerView, a shimmer container
 * holding eight included placeholder rows, and an empty-state layout and text. The only view work
 * here is attaching the button's click listener on the first pass. executeBindings(),
 * invalidateAll() and the pending check are also forwarded to the eight row bindings. The
 * presenter is observed through slot 0 but is read only when the button is clicked. That click
 * leads to a storage permission request made by the presenter's fragment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.melvedex.HighFuelAlarmReportFragment;
import app.fuel.report.HighFuelAlarmReportPresenter;
import app.ui.click.ClickPositionListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LowFuelAlarmReportBinding extends ShimmerFabListBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Describes the eight rows included inside the view at slot 1, so mapBindings() can create a
     * child binding for each.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Puts the list, the shimmer container and the two empty-state views at slots 11 to 14.
     */
    public static final SparseIntArray idIndexMap;

    // Bits of the bindings that still have to be run by executeBindings()
    public long dirtyFlags;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout;
    public final CardMenuBinding shimmerRow1;
    public final CardMenuBinding shimmerRow2;
    public final CardMenuBinding shimmerRow3;
    public final CardMenuBinding shimmerRow4;
    public final CardMenuBinding shimmerRow5;
    public final CardMenuBinding shimmerRow6;
    public final CardMenuBinding shimmerRow7;
    public final CardMenuBinding shimmerRow8;
    public final View.OnClickListener addButtonOnClickListener;

    public LowFuelAlarmReportBinding(DataBindingComponent component, View root) {
        // Fifteen slots: 0 is the root, 1 the content layout, 2 the button, 3 to 10 the included
        // rows, and 11 to 14 come from idIndexMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, includes, idIndexMap));
    }

    // The views are mapped once; the base class takes its own entries from the same array.
    private LowFuelAlarmReportBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, used for the presenter. The button, empty-state layout, list,
        // shimmer container and empty-state text go to the base class in that order.
        super(component, root, 1, (FloatingActionButton) bindings[2], (LinearLayout) bindings[13], (RecyclerView) bindings[11], (ShimmerFrameLayout) bindings[12], (TextView) bindings[14]);
        this.dirtyFlags = -1;
        // fab is the base-class field filled from slot 2.
        this.fab.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.shimmerRow1 = (CardMenuBinding) bindings[3];
        // Registering the row as a contained binding hands the row's rebind requests up to this
        // binding; a null slot is skipped.
        if (this.shimmerRow1 != null) {
            setContainedBinding(this.shimmerRow1);
        }
        this.shimmerRow2 = (CardMenuBinding) bindings[4];
        if (this.shimmerRow2 != null) {
            setContainedBinding(this.shimmerRow2);
        }
        this.shimmerRow3 = (CardMenuBinding) bindings[5];
        if (this.shimmerRow3 != null) {
            setContainedBinding(this.shimmerRow3);
        }
        this.shimmerRow4 = (CardMenuBinding) bindings[6];
        if (this.shimmerRow4 != null) {
            setContainedBinding(this.shimmerRow4);
        }
        this.shimmerRow5 = (CardMenuBinding) bindings[7];
        if (this.shimmerRow5 != null) {
            setContainedBinding(this.shimmerRow5);
        }
        this.shimmerRow6 = (CardMenuBinding) bindings[8];
        if (this.shimmerRow6 != null) {
            setContainedBinding(this.shimmerRow6);
        }
        this.shimmerRow7 = (CardMenuBinding) bindings[9];
        if (this.shimmerRow7 != null) {
            setContainedBinding(this.shimmerRow7);
        }
        this.shimmerRow8 = (CardMenuBinding) bindings[10];
        if (this.shimmerRow8 != null) {
            setContainedBinding(this.shimmerRow8);
        }
        root.setTag(R.id.dataBinding, this);
        this.addButtonOnClickListener = new ClickPositionListener(this, 1);
        // Replaces the -1 with 2 and also invalidates all eight rows.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(15);
        // All eight entries use the same row layout, placed at slots 3 to 10 inside the content
        // layout at slot 1.
        includes.setIncludes(1, new String[]{"layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer});
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.recyclerView, 11);
        idIndexMap.put(R.id.shimmer_container, 12);
        idIndexMap.put(R.id.llNoRecords, 13);
        idIndexMap.put(R.id.tvNoRecords, 14);
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll(), so the listener is attached on the first pass and
        // after any full invalidation.
        if (!((dirtyFlagsTmp & 2L) == 0)) {
            this.fab.setOnClickListener(this.addButtonOnClickListener);
        }
        // The rows are asked to bind on every pass, whatever bits this binding had.
        executeBindingsOn(this.shimmerRow1);
        executeBindingsOn(this.shimmerRow2);
        executeBindingsOn(this.shimmerRow3);
        executeBindingsOn(this.shimmerRow4);
        executeBindingsOn(this.shimmerRow5);
        executeBindingsOn(this.shimmerRow6);
        executeBindingsOn(this.shimmerRow7);
        executeBindingsOn(this.shimmerRow8);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A row with pending work keeps this binding pending even when its own flags are 0.
        if (this.shimmerRow1.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow2.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow3.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow4.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow5.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow6.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow7.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Each row is invalidated as well, so a full rebind of this screen also rebinds every
        // placeholder row.
        this.shimmerRow1.invalidateAll();
        this.shimmerRow2.invalidateAll();
        this.shimmerRow3.invalidateAll();
        this.shimmerRow4.invalidateAll();
        this.shimmerRow5.invalidateAll();
        this.shimmerRow6.invalidateAll();
        this.shimmerRow7.invalidateAll();
        this.shimmerRow8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((HighFuelAlarmReportPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(HighFuelAlarmReportPresenter presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // No branch of executeBindings() tests bit 1 (1 & 2 is 0), so a presenter change only
            // leads to a pass in which the rows are re-run.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setPresenter(HighFuelAlarmReportPresenter presenter) {
        // Slot 0 now observes the new presenter and stops observing the previous one.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Only one listener exists, so sourceId is not checked. Nothing happens while no presenter
        // is set.
        HighFuelAlarmReportPresenter presenter = this.presenter;
        if ((presenter != null ? 1 : 0) != 0) {
            HighFuelAlarmReportFragment highFuelAlarmReportFragment = (HighFuelAlarmReportFragment) presenter.view;
            // The fragment's receiver is registered for the "writePermissionResult" local
            // broadcast before the permission is requested, so a result sent afterwards reaches
            // it. presenter.view must be a HighFuelAlarmReportFragment, and its activity must be a
            // BaseActivity.
            LocalBroadcastManager.getInstance(highFuelAlarmReportFragment.getContext()).registerReceiver(highFuelAlarmReportFragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) highFuelAlarmReportFragment.getActivity()).requestStoragePermission();
        }
    }
}

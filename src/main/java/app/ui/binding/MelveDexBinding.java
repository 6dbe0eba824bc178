/*
 * Binds a report list screen to a SelbeViaReportPresenter: a coordinator root holding a floating
 * action button, a list, a shimmer placeholder made of eight included row layouts, and a
 * no-records message. The included rows are child bindings, so every invalidate, pending check and
 * rebinding pass here is forwarded to all eight after this binding's own work. Only the fab's
 * click listener depends on the dirty bits. Pressing the fab goes to onItemClick, which registers
 * a receiver for a write-permission result broadcast and asks the activity for storage permission.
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
import app.melvedex.SelbeViaReportFragment;
import app.fuel.report.SelbeViaReportPresenter;
import app.ui.click.ClickPositionListener;

public class MelveDexBinding extends FabShimmerListBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Declares that the view at slot 1 holds eight includes of the same shimmer row layout, mapped
     * to slots 3 to 10, so mapBindings creates a child binding for each.
     */
    public static final IncludedLayouts includes;

    /**
     * Views found by id: recycler 11, shimmer container 12, no-records layout 13 and its text 14.
     */
    public static final SparseIntArray indexByViewId;

    public final CoordinatorLayout coordinatorRoot;

    public final LinearLayout noRecordsLayout;

    public final SummaryCardBinding shimmerRow1;

    public final SummaryCardBinding shimmerRow2;

    public final SummaryCardBinding shimmerRow3;

    public final SummaryCardBinding shimmerRow4;

    public final SummaryCardBinding shimmerRow5;

    public final SummaryCardBinding shimmerRow6;

    public final SummaryCardBinding shimmerRow7;

    public final SummaryCardBinding shimmerRow8;

    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    static {
        // 15 is the total slot count, one more than the highest index used (14).
        final IncludedLayouts includedLayouts = new IncludedLayouts(15);
        includes = includedLayouts;
        includedLayouts.setIncludes(1,
                new String[]{"layout_fuel_sensor_report_list_row_shimmer", "layout_fuel_sensor_report_list_row_shimmer", "layout_fuel_sensor_report_list_row_shimmer", "layout_fuel_sensor_report_list_row_shimmer", "layout_fuel_sensor_report_list_row_shimmer", "layout_fuel_sensor_report_list_row_shimmer", "layout_fuel_sensor_report_list_row_shimmer", "layout_fuel_sensor_report_list_row_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.layout_fuel_sensor_report_list_row_shimmer, R.layout.layout_fuel_sensor_report_list_row_shimmer, R.layout.layout_fuel_sensor_report_list_row_shimmer, R.layout.layout_fuel_sensor_report_list_row_shimmer, R.layout.layout_fuel_sensor_report_list_row_shimmer, R.layout.layout_fuel_sensor_report_list_row_shimmer, R.layout.layout_fuel_sensor_report_list_row_shimmer, R.layout.layout_fuel_sensor_report_list_row_shimmer});
        SparseIntArray sparseIntArray = new SparseIntArray();
        indexByViewId = sparseIntArray;
        sparseIntArray.put(R.id.recyclerView, 11);
        indexByViewId.put(R.id.shimmer_container, 12);
        indexByViewId.put(R.id.llNoRecords, 13);
        indexByViewId.put(R.id.tvNoRecords, 14);
    }

    public MelveDexBinding(final DataBindingComponent component, final View view) {

        this(component, view, MelveDexBinding.bindings(component, view));
    }

    private MelveDexBinding(final DataBindingComponent component,
            final View view, final Object[] bindings) {

        // The 1 matches the single observable slot 0 used for the presenter. Passed upward are
        // slots 2 fab, 13 no-records layout, 11 recycler, 12 shimmer container and 14 text;
        // bindings[1], the view holding the includes, is kept here as noRecordsLayout.
        super(component, view, 1, (FloatingActionButton) bindings[2],
                (LinearLayout) bindings[13], (RecyclerView) bindings[11],
                (ShimmerFrameLayout) bindings[12], (TextView) bindings[14]);

        this.fab.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.noRecordsLayout = (LinearLayout) bindings[1];
        this.noRecordsLayout.setTag(null);
        this.shimmerRow1 = (SummaryCardBinding) bindings[3];

        // Makes this binding the container of the included row. executeBindings, invalidateAll and
        // hasPendingBindings later call every row without a null check, so the layout must supply
        // all eight includes.
        if (this.shimmerRow1 != null) {

            final SummaryCardBinding includedRow = this.shimmerRow1;
            setContainedBinding(includedRow);
        }

        this.shimmerRow2 = (SummaryCardBinding) bindings[4];

        if (this.shimmerRow2 != null) {

            final SummaryCardBinding includedRow = this.shimmerRow2;
            setContainedBinding(includedRow);
        }

        this.shimmerRow3 = (SummaryCardBinding) bindings[5];

        if (this.shimmerRow3 != null) {

            final SummaryCardBinding includedRow = this.shimmerRow3;
            setContainedBinding(includedRow);
        }

        this.shimmerRow4 = (SummaryCardBinding) bindings[6];

        if (this.shimmerRow4 != null) {

            final SummaryCardBinding includedRow = this.shimmerRow4;
            setContainedBinding(includedRow);
        }

        this.shimmerRow5 = (SummaryCardBinding) bindings[7];

        if (this.shimmerRow5 != null) {

            final SummaryCardBinding includedRow = this.shimmerRow5;
            setContainedBinding(includedRow);
        }

        this.shimmerRow6 = (SummaryCardBinding) bindings[8];

        if (this.shimmerRow6 != null) {

            final SummaryCardBinding includedRow = this.shimmerRow6;
            setContainedBinding(includedRow);
        }

        this.shimmerRow7 = (SummaryCardBinding) bindings[9];

        if (this.shimmerRow7 != null) {

            final SummaryCardBinding includedRow = this.shimmerRow7;
            setContainedBinding(includedRow);
        }

        this.shimmerRow8 = (SummaryCardBinding) bindings[10];

        if (this.shimmerRow8 != null) {

            final SummaryCardBinding includedRow = this.shimmerRow8;
            setContainedBinding(includedRow);
        }

        // Stores this binding on the root view under the dataBinding id.
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickPositionListener(this, 1);
        // Runs only after all eight rows are assigned, because invalidateAll forwards to each of
        // them.
        invalidateAll();
    }

    private static Object[] bindings(final DataBindingComponent component, final View view) {

        return mapBindings(component, view, 15, MelveDexBinding.includes,
                MelveDexBinding.indexByViewId);
    }

    // Dirty bits: 1 view model, 2 listeners
    @Override
    public void executeBindings() {

        final long flags;
        synchronized (this) {

            // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for a
            // later pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1, the presenter, changes no view here, so only a full invalidate wires the fab.
        if ((flags & 2L) != 0) {

            this.fab.setOnClickListener(this.clickListener);
        }

        // Child rows are flushed on every pass regardless of the bits, so their own pending
        // changes are applied together with this binding's.
        this.shimmerRow1.executePendingBindings();
        this.shimmerRow2.executePendingBindings();
        this.shimmerRow3.executePendingBindings();
        this.shimmerRow4.executePendingBindings();
        this.shimmerRow5.executePendingBindings();
        this.shimmerRow6.executePendingBindings();
        this.shimmerRow7.executePendingBindings();
        this.shimmerRow8.executePendingBindings();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Only bit 2 is set, since nothing here is drawn from the presenter.
            this.dirtyFlags = 2L;
        }
        // Forwarding makes a full refresh here also redo each shimmer row before the pass is
        // requested.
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
    public boolean hasPendingBindings() {

        // Answers true as soon as this binding or any one row has pending work. The lock is
        // released before the rows are asked, and the checks stop at the first row that answers
        // true.
        synchronized (this) {

            if (this.dirtyFlags != 0) {

                return true;
            }
        }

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

        return this.shimmerRow8.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        // Slot 0 is the presenter registered in setViewModel; every other slot reports no change.
        if (localFieldId == 0) {

            return onChangeViewModel((SelbeViaReportPresenter) object, fieldId);
        }
        return false;
    }

    // Field id 0 means that all properties changed
    private boolean onChangeViewModel(final SelbeViaReportPresenter selbeViaReportPresenter,
            final int fieldId) {

        // Only whole-object notices (id 0) mark bit 1; other property ids schedule nothing.
        if (fieldId != 0) {

            return false;
        }
        synchronized (this) {

            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewModel(final SelbeViaReportPresenter selbeViaReportPresenter) {

        // Moves slot 0 onto the new presenter so the old one no longer marks this binding dirty.
        // Bit 1 touches no views, so the pass requested below mainly flushes the child rows.
        updateRegistration(0, selbeViaReportPresenter);
        this.viewModel = selbeViaReportPresenter;
        synchronized (this) {

            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(final int position, final View view) {

        final SelbeViaReportPresenter selbeViaReportPresenter = this.viewModel;

        // With no presenter the click is ignored.
        if (!(selbeViaReportPresenter != null ? true : false)) {

            return;
        }
        // The presenter's view must be a SelbeViaReportFragment and its activity a BaseActivity,
        // or these casts throw ClassCastException.
        final SelbeViaReportFragment fragment = (SelbeViaReportFragment)
                selbeViaReportPresenter.view;
        // The receiver is registered before the permission request, so a "writePermissionResult"
        // broadcast sent in response is already listened for; each press registers it again.
        LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(
                fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
        ((BaseActivity) fragment.getActivity()).requestStoragePermission();
    }
}

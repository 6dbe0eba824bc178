/*
 * Binds a compliance-status screen: a coordinator root whose inner column holds nine included
 * shimmer placeholder rows, plus an add button, a list, due and overdue legend labels and a
 * no-records panel. The constructor resolves 22 views through the include and id tables, adopts
 * the nine row bindings, builds the single click listener and invalidates, which schedules the
 * first executeBindings pass. A view model given through setVariable or setViewModel is observed
 * at slot 0 but is not bound into any view; it is read at click time, when onItemClick registers
 * for the permission-result broadcast and asks the hosting activity for write permission.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.base.BaseActivity;
import app.ui.click.ClickPositionListener;
import app.vendor.compliance.VehicleComplianceReportFragment;
import app.fleet.vendor.VehicleComplianceReportViewModel;

import com.dorrimex.elvadex.R;

public class ComplianceStatusBindingImpl extends ReminderListBinding implements ClickPositionListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 is the same view count passed to mapBindings, so every index from 0 to 21 has a slot
        // in the array.
        sIncludes = new IncludedLayouts(22);
        // Index 1, the inner LinearLayout, includes the same row layout nine times, and those row
        // bindings land at indexes 3 through 11.
        sIncludes.setIncludes(1, new String[]{"layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer});
        // Views located by android id fill indexes 12 to 21; the super call below takes its typed
        // views from these slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llComplianceStatus, 12);
        sViewsWithIds.put(R.id.tvComplianceStatus, 13);
        sViewsWithIds.put(R.id.tvOverdueColor, 14);
        sViewsWithIds.put(R.id.tvOverdueColorTitle, 15);
        sViewsWithIds.put(R.id.tvDueColor, 16);
        sViewsWithIds.put(R.id.tvDueColorTitle, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.shimmer_container, 19);
        sViewsWithIds.put(R.id.llNoRecords, 20);
        sViewsWithIds.put(R.id.tvNoRecords, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private final DetailCardBinding shimmerRow1;
    private final DetailCardBinding shimmerRow2;
    private final DetailCardBinding shimmerRow3;
    private final DetailCardBinding shimmerRow4;
    private final DetailCardBinding shimmerRow5;
    private final DetailCardBinding shimmerRow6;
    private final DetailCardBinding shimmerRow7;
    private final DetailCardBinding shimmerRow8;
    private final DetailCardBinding shimmerRow9;
    // listeners
    private final View.OnClickListener clickListener;

    public ComplianceStatusBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated root once and returns the 22-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ComplianceStatusBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observed-field slots, matching the single updateRegistration
        // index 0 used in setViewModel; bindings[2], the add button, has no id entry and is found
        // through its layout tag.
        super(bindingComponent, root, 1, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[20], (androidx.recyclerview.widget.RecyclerView) bindings[18], (com.facebook.shimmer.ShimmerFrameLayout) bindings[19], (TextView) bindings[13], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[21], (TextView) bindings[14], (TextView) bindings[15]);
        // Binding tags are cleared once the views are found, while the root instead stores this
        // binding under R.id.dataBinding so it can be looked up from the view.
        fabAdd.setTag(null);
        mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Each row is adopted with setContainedBinding so its pending state and rebinds are driven
        // from this parent, as hasPendingBindings and executeBindings show.
        shimmerRow1 = (DetailCardBinding) bindings[3];
        setContainedBinding(shimmerRow1);
        shimmerRow2 = (DetailCardBinding) bindings[4];
        setContainedBinding(shimmerRow2);
        shimmerRow3 = (DetailCardBinding) bindings[5];
        setContainedBinding(shimmerRow3);
        shimmerRow4 = (DetailCardBinding) bindings[6];
        setContainedBinding(shimmerRow4);
        shimmerRow5 = (DetailCardBinding) bindings[7];
        setContainedBinding(shimmerRow5);
        shimmerRow6 = (DetailCardBinding) bindings[8];
        setContainedBinding(shimmerRow6);
        shimmerRow7 = (DetailCardBinding) bindings[9];
        setContainedBinding(shimmerRow7);
        shimmerRow8 = (DetailCardBinding) bindings[10];
        setContainedBinding(shimmerRow8);
        shimmerRow9 = (DetailCardBinding) bindings[11];
        setContainedBinding(shimmerRow9);
        root.setTag(R.id.dataBinding, this);
        // The 1 is the id that reaches onItemClick as positionId; this is the only listener here,
        // so onItemClick does not switch on it.
        clickListener = new ClickPositionListener(this, 1);
        // Runs after every field above is assigned, so the first requested rebind sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding still has any dirty bit or any of the nine rows has unexecuted
        // bindings; the lock covers only the flag read.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x2, the listener-attach bit, rather than all bits; the viewModel bit 0x1
            // is set only by setViewModel or a change notification.
            dirtyFlags = 2;
        }
        shimmerRow1.invalidateAll();
        shimmerRow2.invalidateAll();
        shimmerRow3.invalidateAll();
        shimmerRow4.invalidateAll();
        shimmerRow5.invalidateAll();
        shimmerRow6.invalidateAll();
        shimmerRow7.invalidateAll();
        shimmerRow8.invalidateAll();
        shimmerRow9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 178 is accepted and routed to setViewModel; any other id returns false,
        // and a non-matching object passed for 178 fails the cast.
        if (178 == variableId) {
            setViewModel((VehicleComplianceReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VehicleComplianceReportViewModel viewModel) {
        // Registering at slot 0 replaces any earlier model, so only the current model's change
        // notifications reach onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((VehicleComplianceReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VehicleComplianceReportViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; notifications for any other property id return
        // false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 attaches the listener. Example: after setViewModel on an already bound
        // screen the flags are 0x1, so this step is skipped and only the rows run.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fabAdd.setOnClickListener(clickListener);
        }
        // The rows are executed on every pass whatever the parent's flags were.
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
    public final void onItemClick(int positionId, View view_1) {
        // viewModel
        VehicleComplianceReportViewModel ViewModel1 = viewModel;
        // viewModel != null
        boolean ViewModel1JavaLangObjectNull1 = false;

        // With no model set, a click does nothing.
        ViewModel1JavaLangObjectNull1 = (ViewModel1 != null);
        if (ViewModel1JavaLangObjectNull1) {
            // listen for the permission result before asking the activity for it
            VehicleComplianceReportFragment fragment = (VehicleComplianceReportFragment) ViewModel1.view;
            // The casts assume the model's view is a VehicleComplianceReportFragment hosted by a
            // BaseActivity and throw otherwise; the receiver is registered on each click that
            // passes this check.
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

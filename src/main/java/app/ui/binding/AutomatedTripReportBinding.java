/*
 * Android data binding for the automated trip report screen: it maps the root layout, a container
 * holding ten included shimmer row bindings, a list, an empty-state block and a floating action
 * button. Only the presenter is observed, and its changes touch no view; the full-rebind bit
 * attaches the button's click listener. Invalidation, pending checks and execution are passed on
 * to all ten row bindings. A button click registers the fragment's permission receiver and asks
 * the host activity for write permission.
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
import app.talnonex.ui.AutomatedTripReportFragment;
import app.trip.report.AutomatedTripReportPresenter;
import app.ui.click.ClickPositionListener;

public class AutomatedTripReportBinding extends ShimmerListBinding7 implements ClickPositionListener.ItemClickCallback{
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Seventeen slots, matching the count given to mapBindings; setIncludes under slot 1
        // (containerLayout) places ten copies of the shimmer row layout in slots 3 to 12, each of
        // which becomes its own child binding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(1, 
            new String[] {"layout_automated_trip_report_row_shimmer", "layout_automated_trip_report_row_shimmer", "layout_automated_trip_report_row_shimmer", "layout_automated_trip_report_row_shimmer", "layout_automated_trip_report_row_shimmer", "layout_automated_trip_report_row_shimmer", "layout_automated_trip_report_row_shimmer", "layout_automated_trip_report_row_shimmer", "layout_automated_trip_report_row_shimmer", "layout_automated_trip_report_row_shimmer"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {R.layout.layout_automated_trip_report_row_shimmer, R.layout.layout_automated_trip_report_row_shimmer, R.layout.layout_automated_trip_report_row_shimmer, R.layout.layout_automated_trip_report_row_shimmer, R.layout.layout_automated_trip_report_row_shimmer, R.layout.layout_automated_trip_report_row_shimmer, R.layout.layout_automated_trip_report_row_shimmer, R.layout.layout_automated_trip_report_row_shimmer, R.layout.layout_automated_trip_report_row_shimmer, R.layout.layout_automated_trip_report_row_shimmer});
        // Slots 13 to 16 are found by view id; the root in slot 0, the container in slot 1 and the
        // button in slot 2 come from the layout's binding tags.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 13);
        viewIds.put(R.id.shimmer_container, 14);
        viewIds.put(R.id.llNoRecords, 15);
        viewIds.put(R.id.tvNoRecords, 16);
    }
    public final LinearLayout containerLayout;
    public final TripReportRowShimmerBinding tripRowShimmer1;
    public final TripReportRowShimmerBinding tripRowShimmer10;
    public final TripReportRowShimmerBinding tripRowShimmer2;
    public final TripReportRowShimmerBinding tripRowShimmer3;
    public final TripReportRowShimmerBinding tripRowShimmer4;
    public final TripReportRowShimmerBinding tripRowShimmer5;
    public final TripReportRowShimmerBinding tripRowShimmer6;
    public final TripReportRowShimmerBinding tripRowShimmer7;
    public final TripReportRowShimmerBinding tripRowShimmer8;
    public final TripReportRowShimmerBinding tripRowShimmer9;
    public final View.OnClickListener onRetryClick;
    /**
     * Starts with every bit set, so the binding is pending until the constructor's invalidateAll
     * resets it to 0x2.
     */
    public long dirtyFlags = -1;
    public AutomatedTripReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIds));
    }
    private AutomatedTripReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only by the presenter registration in slot
        // 0.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[2], (LinearLayout) bindings[15], (RecyclerView) bindings[13], (ShimmerFrameLayout) bindings[14], (TextView) bindings[16]);
        this.rootLayout.setTag(null);
        this.fabAdd.setTag(null);
        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.tripRowShimmer1 = (TripReportRowShimmerBinding) bindings[3];
        // Each included row is linked to this binding so that a rebind it requests is routed
        // through this one.
        setContainedBinding(this.tripRowShimmer1);
        this.tripRowShimmer10 = (TripReportRowShimmerBinding) bindings[12];
        setContainedBinding(this.tripRowShimmer10);
        this.tripRowShimmer2 = (TripReportRowShimmerBinding) bindings[4];
        setContainedBinding(this.tripRowShimmer2);
        this.tripRowShimmer3 = (TripReportRowShimmerBinding) bindings[5];
        setContainedBinding(this.tripRowShimmer3);
        this.tripRowShimmer4 = (TripReportRowShimmerBinding) bindings[6];
        setContainedBinding(this.tripRowShimmer4);
        this.tripRowShimmer5 = (TripReportRowShimmerBinding) bindings[7];
        setContainedBinding(this.tripRowShimmer5);
        this.tripRowShimmer6 = (TripReportRowShimmerBinding) bindings[8];
        setContainedBinding(this.tripRowShimmer6);
        this.tripRowShimmer7 = (TripReportRowShimmerBinding) bindings[9];
        setContainedBinding(this.tripRowShimmer7);
        this.tripRowShimmer8 = (TripReportRowShimmerBinding) bindings[10];
        setContainedBinding(this.tripRowShimmer8);
        this.tripRowShimmer9 = (TripReportRowShimmerBinding) bindings[11];
        setContainedBinding(this.tripRowShimmer9);
        setRootTag(root);
        // listeners
        onRetryClick = new ClickPositionListener(this,1);
        invalidateAll();
    }
    /**
     * Bit 0x1 is set, but executeBindings acts only on 0x2, so a new presenter changes no view;
     * onItemClick reads it at click time instead.
     */
    @Override
    public void setViewModel(AutomatedTripReportPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AutomatedTripReportPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AutomatedTripReportPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only this binding's own flags; the rows are asked one by one after
            // it is released, and the first pending row ends the check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (tripRowShimmer1.hasPendingBindings()) {
            return true;
        }
        if (tripRowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (tripRowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (tripRowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (tripRowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (tripRowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (tripRowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (tripRowShimmer8.hasPendingBindings()) {
            return true;
        }
        if (tripRowShimmer9.hasPendingBindings()) {
            return true;
        }
        if (tripRowShimmer10.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Own flags are reset to the full-rebind bit and every row is invalidated, so the next
            // pass reattaches the listener and rebinds all ten shimmer rows.
            dirtyFlags = 0x2L;
        }
        tripRowShimmer1.invalidateAll();
        tripRowShimmer2.invalidateAll();
        tripRowShimmer3.invalidateAll();
        tripRowShimmer4.invalidateAll();
        tripRowShimmer5.invalidateAll();
        tripRowShimmer6.invalidateAll();
        tripRowShimmer7.invalidateAll();
        tripRowShimmer8.invalidateAll();
        tripRowShimmer9.invalidateAll();
        tripRowShimmer10.invalidateAll();
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The button listener is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabAdd.setOnClickListener(onRetryClick);
        }
        // The rows are executed on every pass, whatever bits this binding held, since each row
        // tracks its own flags.
        executeBindingsOn(tripRowShimmer1);
        executeBindingsOn(tripRowShimmer2);
        executeBindingsOn(tripRowShimmer3);
        executeBindingsOn(tripRowShimmer4);
        executeBindingsOn(tripRowShimmer5);
        executeBindingsOn(tripRowShimmer6);
        executeBindingsOn(tripRowShimmer7);
        executeBindingsOn(tripRowShimmer8);
        executeBindingsOn(tripRowShimmer9);
        executeBindingsOn(tripRowShimmer10);
    }
    // listener impls
    @Override
    public final void onItemClick(int sourceId , View view) {
        // A null presenter makes the click do nothing.
        AutomatedTripReportPresenter viewModel = this.viewModel;
        if (viewModel != null) {
            // The presenter's view must be an AutomatedTripReportFragment and its activity a
            // BaseActivity, since both are cast without a check.
            AutomatedTripReportFragment fragment = (AutomatedTripReportFragment) viewModel.view;
            // listen for the permission result before asking the activity for write access
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.writePermissionReceiver,
                    new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    */
}

/*
 * Binds a report list screen: a root CoordinatorLayout, a floating action button, a RecyclerView,
 * a shimmer container and a text view inside a linear layout, plus ten copies of one included row
 * layout held as child bindings. The presenter is stored through setListViewModel and observed as
 * local field 0. executeBindings only attaches the button's click listener on a full invalidation,
 * then runs each child row's bindings. Clicking the button registers the activity's
 * write-permission receiver and asks for storage permission. Pending-work checks and full
 * invalidation both pass through to the ten rows.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.OverSpeedReportActivity;

import app.report.export.OverSpeedReportPresenter;
import app.ui.click.ClickPositionListener;

public class OverSpeedReportBinding extends ListScreenBinding2 implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout contentLayout;
    public final AlertCardBinding shimmerRow1;
    public final AlertCardBinding shimmerRow10;
    public final AlertCardBinding shimmerRow2;
    public final AlertCardBinding shimmerRow3;
    public final AlertCardBinding shimmerRow4;
    public final AlertCardBinding shimmerRow5;
    public final AlertCardBinding shimmerRow6;
    public final AlertCardBinding shimmerRow7;
    public final AlertCardBinding shimmerRow8;
    public final AlertCardBinding shimmerRow9;
    /**
     * Bits: 0x1 presenter set or changed, 0x2 full invalidation. It starts at -1 and is replaced
     * with 0x2 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    // listeners
    @NonNull
    public final View.OnClickListener reportClickListener;

    static {
        // Seventeen slots. The include group on slot 1, the content layout, places ten copies of
        // the same row layout at slots 3–12, each becoming a child binding. Slots 13–16 are found
        // by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1
                , new String[]{"layout_over_speed_report_shimmer", "layout_over_speed_report_shimmer", "layout_over_speed_report_shimmer", "layout_over_speed_report_shimmer", "layout_over_speed_report_shimmer", "layout_over_speed_report_shimmer", "layout_over_speed_report_shimmer", "layout_over_speed_report_shimmer", "layout_over_speed_report_shimmer", "layout_over_speed_report_shimmer"}
                , new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12}
                , new int[]{R.layout.layout_over_speed_report_shimmer, R.layout.layout_over_speed_report_shimmer, R.layout.layout_over_speed_report_shimmer, R.layout.layout_over_speed_report_shimmer, R.layout.layout_over_speed_report_shimmer, R.layout.layout_over_speed_report_shimmer, R.layout.layout_over_speed_report_shimmer, R.layout.layout_over_speed_report_shimmer, R.layout.layout_over_speed_report_shimmer, R.layout.layout_over_speed_report_shimmer});
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.shimmer_container, 14);
        sViewsWithIds.put(R.id.llNoRecords, 15);
        sViewsWithIds.put(R.id.tvNoRecords, 16);
    }

    public OverSpeedReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OverSpeedReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the presenter; the casts pass slots to the parent's view
        // fields in its parameter order.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (FloatingActionButton) bindings[2]
                , (LinearLayout) bindings[15]
                , (RecyclerView) bindings[13]
                , (ShimmerFrameLayout) bindings[14]
                , (TextView) bindings[16]
        );
        this.rootLayout.setTag(null);
        this.fabAdd.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Row N comes from slot N+2 (row1 from slot 3, row10 from slot 12). setContainedBinding
        // registers each row as a child of this binding, and executeBindings, hasPendingBindings
        // and invalidateAll then work through those children.
        this.shimmerRow1 = (AlertCardBinding) bindings[3];
        setContainedBinding(this.shimmerRow1);

        // Row10 is assigned second, but each row reads only its own slot, so assignment order has
        // no effect.
        this.shimmerRow10 = (AlertCardBinding) bindings[12];
        setContainedBinding(this.shimmerRow10);

        this.shimmerRow2 = (AlertCardBinding) bindings[4];
        setContainedBinding(this.shimmerRow2);

        this.shimmerRow3 = (AlertCardBinding) bindings[5];
        setContainedBinding(this.shimmerRow3);

        this.shimmerRow4 = (AlertCardBinding) bindings[6];
        setContainedBinding(this.shimmerRow4);

        this.shimmerRow5 = (AlertCardBinding) bindings[7];
        setContainedBinding(this.shimmerRow5);

        this.shimmerRow6 = (AlertCardBinding) bindings[8];
        setContainedBinding(this.shimmerRow6);

        this.shimmerRow7 = (AlertCardBinding) bindings[9];
        setContainedBinding(this.shimmerRow7);

        this.shimmerRow8 = (AlertCardBinding) bindings[10];
        setContainedBinding(this.shimmerRow8);

        this.shimmerRow9 = (AlertCardBinding) bindings[11];
        setContainedBinding(this.shimmerRow9);

        setRootTag(root);
        // listeners
        reportClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is observed; its object must be an OverSpeedReportPresenter
                // for this cast.
                return onChangeListViewModel((OverSpeedReportPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListViewModel(OverSpeedReportPresenter ListViewModel, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListViewModel(@Nullable OverSpeedReportPresenter listViewModel) {
        // Moves the field 0 observer onto the new presenter before storing it. A null presenter is
        // accepted, and clicks then do nothing.
        updateRegistration(0, listViewModel);
        this.listViewModel = listViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Inlined OnItemClick for ItemClickCallback
        OverSpeedReportPresenter viewModel = this.listViewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            // Requires presenter.view to be an OverSpeedReportActivity. The receiver for the local
            // "writePermissionResult" broadcast is registered before the permission request, so it
            // is listening when the request is made.
            OverSpeedReportActivity activity = (OverSpeedReportActivity) viewModel.view;
            LocalBroadcastManager.getInstance(activity).registerReceiver(activity.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            activity.requestStoragePermission();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so updates that arrive during this pass
            // set fresh bits for a later pass.
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; a presenter change (0x1) clears its bit
        // here but changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fabAdd.setOnClickListener(reportClickListener);
        }
        // The rows run on every pass, whatever this binding's flags were.
        executeBindingsOn(shimmerRow1);
        executeBindingsOn(shimmerRow2);
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
        executeBindingsOn(shimmerRow8);
        executeBindingsOn(shimmerRow9);
        executeBindingsOn(shimmerRow10);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then the rows from 1 to 10; the first pending one returns
        // true.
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
        if (shimmerRow10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1. Each row is invalidated before this
            // binding requests a single rebind.
            dirtyFlags = 0x2L;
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
        shimmerRow10.invalidateAll();
        requestRebind();
    }
}

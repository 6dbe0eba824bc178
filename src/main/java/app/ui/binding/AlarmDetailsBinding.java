/*
 * Binds an alarm-details screen whose layout holds a coordinator, a floating action button, a
 * list, a no-records panel and a shimmer container with seven included placeholder rows. The
 * constructor maps the inflated views into slots, registers the row bindings as children and marks
 * everything dirty. executeBindings then attaches the button's click listener and forwards
 * execution to every row. setModel stores the presenter and observes it through local field 0, and
 * onItemClick uses that presenter to start a write-permission request from the report activity.
 * Dirty bits are read and written under the binding's own lock.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.AlarmDetailsReportActivity;

import app.ui.click.ClickPositionListener;
import app.report.export.AlarmDetailsReportPresenter;

public class AlarmDetailsBinding extends ShimmerCoordinatorBinding implements ClickPositionListener.ItemClickCallback {

    // click listeners
    public final View.OnClickListener clickListener;

    /**
     * Fourteen slots in total; the include entry for slot 1 places the seven shimmer-row layouts
     * into slots 3 through 9 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by id rather than by binding tag, each with the slot it fills in the bindings
     * array.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1,
                new String[] {"layout_alarm_details_shimmer", "layout_alarm_details_shimmer", "layout_alarm_details_shimmer", "layout_alarm_details_shimmer", "layout_alarm_details_shimmer", "layout_alarm_details_shimmer", "layout_alarm_details_shimmer"},
                new int[] {3,4,5,6,7,8,9},
                new int[] {R.layout.layout_alarm_details_shimmer,R.layout.layout_alarm_details_shimmer,R.layout.layout_alarm_details_shimmer,R.layout.layout_alarm_details_shimmer,R.layout.layout_alarm_details_shimmer,R.layout.layout_alarm_details_shimmer,R.layout.layout_alarm_details_shimmer});
        viewIdIndexes.put(R.id.recyclerView, 10);
        viewIdIndexes.put(R.id.shimmer_container, 11);
        viewIdIndexes.put(R.id.llNoRecords, 12);
        viewIdIndexes.put(R.id.tvNoRecords, 13);
    }

    public final CardGridBinding shimmerRow3;
    public final CardGridBinding shimmerRow4;
    public final CardGridBinding shimmerRow5;
    public final CardGridBinding shimmerRow6;
    public final CardGridBinding shimmerRow7;
    public final CardGridBinding shimmerRow8;
    public final CardGridBinding shimmerRow9;

    /**
     * Slot 1, the container whose included children are the seven shimmer rows.
     */
    public final LinearLayout shimmerRowsLayout;

    /**
     * Bit 0x1 marks a new or changed model and bit 0x2 marks a full invalidation; the -1 start
     * value is overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public AlarmDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdIndexes));
    }

    private AlarmDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single slot used by
        // setModel; the casts fix which slot holds which view, so a layout change must keep slots
        // and types in step.
        super(bindingComponent, root, 1,
                (CoordinatorLayout) bindings[0],
                (FloatingActionButton) bindings[2],
                (LinearLayout) bindings[12],
                (RecyclerView) bindings[10],
                (ShimmerFrameLayout) bindings[11],
                (TextView) bindings[13]);
        // Clears the binding tags the layout used for slot lookup, now that the views are held in
        // fields.
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        this.shimmerRowsLayout = (LinearLayout) bindings[1];
        this.shimmerRowsLayout.setTag(null);
        this.shimmerRow3 = (CardGridBinding) bindings[3];
        // Registering each row as a contained binding routes its rebind requests through this
        // parent.
        setContainedBinding(this.shimmerRow3);
        this.shimmerRow4 = (CardGridBinding) bindings[4];
        setContainedBinding(this.shimmerRow4);
        this.shimmerRow5 = (CardGridBinding) bindings[5];
        setContainedBinding(this.shimmerRow5);
        this.shimmerRow6 = (CardGridBinding) bindings[6];
        setContainedBinding(this.shimmerRow6);
        this.shimmerRow7 = (CardGridBinding) bindings[7];
        setContainedBinding(this.shimmerRow7);
        this.shimmerRow8 = (CardGridBinding) bindings[8];
        setContainedBinding(this.shimmerRow8);
        this.shimmerRow9 = (CardGridBinding) bindings[9];
        setContainedBinding(this.shimmerRow9);
        // Lets the data-binding utilities find this binding from its root view.
        root.setTag(R.id.dataBinding, this);
        // The 1 is the sourceId later passed to onItemClick; the listener is created before
        // invalidateAll so it exists when bindings first run.
        clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    /**
     * Set the model.
     */
    @Override
    public void setModel(@Nullable AlarmDetailsReportPresenter model) {
        // Local field 0: notifications from the presenter come back through onFieldChange and
        // onChangeModel; passing null drops the previous registration.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel(object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(Object modelObj, int fieldId) {
        // fieldId 0 is the data-binding "all properties" id, so only whole-object notifications
        // set the model bit; single-property ones return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        // model
        AlarmDetailsReportPresenter model = this.model;
        // sourceId is not read because the button listener is the only one created here; a null
        // model makes the click do nothing.
        boolean modelNotNull = (model != null);
        if (modelNotNull) {
            // model.view must be an AlarmDetailsReportActivity or this cast throws.
            AlarmDetailsReportActivity activity = (AlarmDetailsReportActivity) model.view;
            // The receiver is registered before the permission request so that a
            // "writePermissionResult" broadcast sent in response can reach it.
            LocalBroadcastManager.getInstance(activity).registerReceiver(activity.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            activity.requestWritePermission();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock so bits set while bindings run stay set for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // listener, set once
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 comes from invalidateAll; a model change alone (bit 0x1) does not reattach
            // the listener.
            fab.setOnClickListener(clickListener);
        }
        // Each included row runs its own pending bindings here, whatever this binding's own flags
        // were.
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
        executeBindingsOn(shimmerRow8);
        executeBindingsOn(shimmerRow9);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True if this binding or any of the seven rows still has work; the rows are checked
            // only after the lock is released.
            if (dirtyFlags != 0) {
                return true;
            }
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
        synchronized(this) {
                // Plain assignment, not OR: a pending model bit is dropped, since executeBindings
                // reads only bit 0x2.
                dirtyFlags = 0x2L;
        }
        shimmerRow3.invalidateAll();
        shimmerRow4.invalidateAll();
        shimmerRow5.invalidateAll();
        shimmerRow6.invalidateAll();
        shimmerRow7.invalidateAll();
        shimmerRow8.invalidateAll();
        shimmerRow9.invalidateAll();
        // The rows are invalidated before the rebind request so one pass refreshes parent and rows
        // together.
        requestRebind();
    }

}

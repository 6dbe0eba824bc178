/*
 * Binds the low-temperature sensor report layout. The view tree is mapped into 14 slots, seven
 * included shimmer rows become child bindings, and the floating action button starts a
 * write-permission request. The constructor maps the views, registers the rows and ends in
 * invalidateAll, whose bit 0x2 lets executeBindings attach the button listener; each pass also
 * runs every row's pending bindings. On a click, onItemClick treats the presenter's view as a
 * LowTempSensorReportFragment, registers that fragment's receiver with the local broadcast
 * manager, and then asks the hosting BaseActivity for the permission. The setters, the change
 * callbacks and executeBindings share mDirtyFlags under synchronized(this).
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.melvedex.LowTempSensorReportFragment;
import app.fuel.report.LowTempSensorReportPresenter;
import app.ui.click.ClickPositionListener;

public class TempSensorReportBinding2 extends ShimmerFabListAltBinding

        implements ClickPositionListener.ItemClickCallback {

    // views with ids
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 is the LinearLayout holding the includes, 2 is the button, 3 to
        // 9 are the seven rows and 10 to 13 are the views found by id, which makes 14 in all.
        includedLayouts =
                new IncludedLayouts(14);
        // Slot 1 is the parent of the includes. The three arrays line up by position, so entry k
        // in each describes the same row, and all three must stay seven long together.
        includedLayouts.setIncludes(
                1,
                new String[]{
                        "layout_temp_sensor_report_list_row_shimmer",
                        "layout_temp_sensor_report_list_row_shimmer",
                        "layout_temp_sensor_report_list_row_shimmer",
                        "layout_temp_sensor_report_list_row_shimmer",
                        "layout_temp_sensor_report_list_row_shimmer",
                        "layout_temp_sensor_report_list_row_shimmer",
                        "layout_temp_sensor_report_list_row_shimmer"
                },
                new int[]{
                        3,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9
                },
                new int[]{
                        R.layout.layout_temp_sensor_report_list_row_shimmer,
                        R.layout.layout_temp_sensor_report_list_row_shimmer,
                        R.layout.layout_temp_sensor_report_list_row_shimmer,
                        R.layout.layout_temp_sensor_report_list_row_shimmer,
                        R.layout.layout_temp_sensor_report_list_row_shimmer,
                        R.layout.layout_temp_sensor_report_list_row_shimmer,
                        R.layout.layout_temp_sensor_report_list_row_shimmer
                });
        // These slot numbers must agree with the casts passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.shimmer_container, 11);
        sViewsWithIds.put(R.id.llNoRecords, 12);
        sViewsWithIds.put(R.id.tvNoRecords, 13);
    }

    // views
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout linearRoot;
    /**
     * These are the rows at slots 3 to 9, held as child bindings so their work is run and checked
     * together with this binding's.
     */
    public final AssetStatusBinding tempRow0;
    public final AssetStatusBinding tempRow1;
    public final AssetStatusBinding tempRow2;
    public final AssetStatusBinding tempRow3;
    public final AssetStatusBinding tempRow4;
    public final AssetStatusBinding tempRow5;
    public final AssetStatusBinding tempRow6;
    // listeners
    public final android.view.View.OnClickListener mCallback;
    // runtime
    public long mDirtyFlags = -1L;

    public TempSensorReportBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 14 is the highest slot, 13, plus one, so every slot from the maps above has a
        // place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14 ,
                includedLayouts, sViewsWithIds));
    }
    private TempSensorReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the presenter, at 0.
        super(bindingComponent, root, 1
                        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                        , (android.widget.LinearLayout) bindings[12]
                        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
                        , (android.widget.TextView) bindings[13]
        );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.fab.setTag(null);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) bindings[1];
        this.linearRoot.setTag(null);
        this.tempRow0 = (app.ui.binding.AssetStatusBinding) bindings[3];
        setContainedBinding(this.tempRow0);
        this.tempRow1 = (app.ui.binding.AssetStatusBinding) bindings[4];
        setContainedBinding(this.tempRow1);
        this.tempRow2 = (app.ui.binding.AssetStatusBinding) bindings[5];
        setContainedBinding(this.tempRow2);
        this.tempRow3 = (app.ui.binding.AssetStatusBinding) bindings[6];
        setContainedBinding(this.tempRow3);
        this.tempRow4 = (app.ui.binding.AssetStatusBinding) bindings[7];
        setContainedBinding(this.tempRow4);
        this.tempRow5 = (app.ui.binding.AssetStatusBinding) bindings[8];
        setContainedBinding(this.tempRow5);
        this.tempRow6 = (app.ui.binding.AssetStatusBinding) bindings[9];
        setContainedBinding(this.tempRow6);
        // Makes this binding reachable from the root view through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // The id 1 comes back as sourceId, which onItemClick does not read.
        this.mCallback = new ClickPositionListener(this, 1);
        // This must be the last step, since it calls invalidateAll on every row and needs all of
        // them assigned; mDirtyFlags goes from -1 to 0x2.
        invalidateAll();
    }

    @Override
    public void setPresenter(LowTempSensorReportPresenter Presenter) {
        // Observes the presenter as local field 0, so its changes arrive in onFieldChange.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 triggers a rebind, but executeBindings tests only 0x2, so the presenter is
            // not pushed into any view; the click handler reads it when the button is pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the presenter, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((app.fuel.report.LowTempSensorReportPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(LowTempSensorReportPresenter Presenter, int fieldId) {
        // fieldId 0 is a change to the whole presenter; other property ids return false and ask
        // for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        app.fuel.report.LowTempSensorReportPresenter presenter = this.presenter;
        // presenter  != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // presenter.view must be a LowTempSensorReportFragment and its activity a
            // BaseActivity, or the casts throw.
            LowTempSensorReportFragment fragment = (LowTempSensorReportFragment) presenter.view;
            // listen for the permission result before asking the activity for write permission
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.writePermissionReceiver,
                    new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a flag set during the swap survives to
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so a pass caused by setPresenter alone (flags 0x1) skips
        // attaching the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fab.setOnClickListener(mCallback);
        }
        // The rows are run on every pass, whatever the flags hold.
        executeBindingsOn(this.tempRow0);
        executeBindingsOn(this.tempRow1);
        executeBindingsOn(this.tempRow2);
        executeBindingsOn(this.tempRow3);
        executeBindingsOn(this.tempRow4);
        executeBindingsOn(this.tempRow5);
        executeBindingsOn(this.tempRow6);
    }
    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each row in order, stopping at the first one with
        // pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tempRow0.hasPendingBindings()) {
            return true;
        }
        if (tempRow1.hasPendingBindings()) {
            return true;
        }
        if (tempRow2.hasPendingBindings()) {
            return true;
        }
        if (tempRow3.hasPendingBindings()) {
            return true;
        }
        if (tempRow4.hasPendingBindings()) {
            return true;
        }
        if (tempRow5.hasPendingBindings()) {
            return true;
        }
        if (tempRow6.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns exactly 0x2 and then invalidates every row; the single requestRebind
            // afterward covers this binding and, through executeBindingsOn, its rows.
            mDirtyFlags = 0x2L;
        }
        tempRow0.invalidateAll();
        tempRow1.invalidateAll();
        tempRow2.invalidateAll();
        tempRow3.invalidateAll();
        tempRow4.invalidateAll();
        tempRow5.invalidateAll();
        tempRow6.invalidateAll();
        requestRebind();
    }


}

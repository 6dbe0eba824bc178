/*
 * Binds a list screen with a floating action button, a RecyclerView, an empty-state view and a
 * shimmer container. The container holds seven copies of the same placeholder row, each with its
 * own child binding. The one observable is the TempSensorReportPresenter; setting it only marks a
 * bit, since no view value depends on it, and it is read when the button is clicked. Each pass
 * attaches the button's listener on a full invalidate and then runs the seven row bindings.
 * Pending-state checks and invalidation cover the rows as well as this binding.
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
import app.fuel.report.TempSensorReportPresenter;
import app.melvedex.TempSensorReportFragment;
import app.ui.click.ClickPositionListener;

public class ShimmerListBindingImpl extends FabShimmerScreenBinding implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray indexByViewId;

    static {
        // Fourteen slots in total. The seven row layouts are included under the view in slot 1
        // (the content LinearLayout), and their bindings land in slots 3 to 9 in order, with fab
        // in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(1, new String[] {"layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer", "layout_temp_sensor_report_list_row_shimmer"},
           new int[] {3, 4, 5, 6, 7, 8, 9},
           new int[] {R.layout.layout_temp_sensor_report_list_row_shimmer, R.layout.layout_temp_sensor_report_list_row_shimmer, R.layout.layout_temp_sensor_report_list_row_shimmer, R.layout.layout_temp_sensor_report_list_row_shimmer, R.layout.layout_temp_sensor_report_list_row_shimmer, R.layout.layout_temp_sensor_report_list_row_shimmer, R.layout.layout_temp_sensor_report_list_row_shimmer});
        indexByViewId = new SparseIntArray();
        // Slots 10 to 13 hold the list, the shimmer container and the empty-state views, found by
        // id.
        indexByViewId.put(R.id.recyclerView, 10);
        indexByViewId.put(R.id.shimmer_container, 11);
        indexByViewId.put(R.id.llNoRecords, 12);
        indexByViewId.put(R.id.tvNoRecords, 13);
    }
    public final CoordinatorLayout rootLayout;
    public final View.OnClickListener addClickListener;
    /**
     * Child bindings for the seven placeholder rows; they join this binding's passes through
     * setContainedBinding and executeBindingsOn.
     */
    public final AssetStatusBinding rowShimmer1;
    public final AssetStatusBinding rowShimmer2;
    public final AssetStatusBinding rowShimmer3;
    public final AssetStatusBinding rowShimmer4;
    public final AssetStatusBinding rowShimmer5;
    public final AssetStatusBinding rowShimmer6;
    public final LinearLayout contentLayout;
    public final AssetStatusBinding rowShimmer7;
    public long dirtyFlags = -1L;

    public ShimmerListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, indexByViewId));
    }

    private ShimmerListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observables this binding may register: the presenter, at local id
        // 0.
        super(bindingComponent, view, 1, (FloatingActionButton) bindings[2], (LinearLayout) bindings[12], (RecyclerView) bindings[10], (ShimmerFrameLayout) bindings[11], (TextView) bindings[13]);
        this.fab.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.rowShimmer1 = (AssetStatusBinding) bindings[3];
        // A row is linked as a contained binding only when its slot was filled.
        if(this.rowShimmer1 != null) {
            setContainedBinding(this.rowShimmer1);
        }
        this.rowShimmer2 = (AssetStatusBinding) bindings[4];
        if(this.rowShimmer2 != null) {
            setContainedBinding(this.rowShimmer2);
        }
        this.rowShimmer3 = (AssetStatusBinding) bindings[5];
        if(this.rowShimmer3 != null) {
            setContainedBinding(this.rowShimmer3);
        }
        this.rowShimmer4 = (AssetStatusBinding) bindings[6];
        if(this.rowShimmer4 != null) {
            setContainedBinding(this.rowShimmer4);
        }
        this.rowShimmer5 = (AssetStatusBinding) bindings[7];
        if(this.rowShimmer5 != null) {
            setContainedBinding(this.rowShimmer5);
        }
        this.rowShimmer6 = (AssetStatusBinding) bindings[8];
        if(this.rowShimmer6 != null) {
            setContainedBinding(this.rowShimmer6);
        }
        this.rowShimmer7 = (AssetStatusBinding) bindings[9];
        if(this.rowShimmer7 != null) {
            setContainedBinding(this.rowShimmer7);
        }
        view.setTag(R.id.dataBinding, this);
        // Id 1 goes to onItemClick, which does the same thing for any id.
        this.addClickListener = new ClickPositionListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Watches the presenter as local id 0 and sets bit 0x1. executeBindings tests only bit 0x2, so
     * the pass this requests changes no view here and only runs the rows.
     */
    @Override
    public void setPresenter(TempSensorReportPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.presenter = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * With a presenter set, registers the fragment's writePermissionReceiver for the
     * "writePermissionResult" action, then asks the hosting activity for write permission.
     * Registering first means a result sent during the request already has a receiver. Without a
     * presenter the click is ignored, and the casts expect a TempSensorReportFragment inside a
     * BaseActivity.
     */
    @Override
    public final void onItemClick(final int sourceId, final View callbackArg_0) {
        // viewModel
        final TempSensorReportPresenter viewModel = this.presenter;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;

        if (viewModelJavaLangObjectNull) {
            TempSensorReportFragment fragment = (TempSensorReportFragment) viewModel.getFragment();
            // the fragment receives the permission result as a local broadcast
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock, so changes that arrive during the pass are
        // not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is set once per full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fab.setOnClickListener(addClickListener);
        }
        // The seven rows are run on every pass, regardless of this binding's own bits.
        executeBindingsOn(this.rowShimmer1);
        executeBindingsOn(this.rowShimmer2);
        executeBindingsOn(this.rowShimmer3);
        executeBindingsOn(this.rowShimmer4);
        executeBindingsOn(this.rowShimmer5);
        executeBindingsOn(this.rowShimmer6);
        executeBindingsOn(this.rowShimmer7);
    }

    /**
     * Reports pending work if this binding has any bit set or any row has pending bindings; the
     * rows are checked in order, stopping at the first that does.
     */
    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                if(dirtyFlags != 0) {
                    return true;
                }
            }
            if( rowShimmer1.hasPendingBindings() ) {
            return true;
        }
        if( rowShimmer2.hasPendingBindings() ) {
            return true;
        }
        if( rowShimmer3.hasPendingBindings() ) {
            return true;
        }
        if( rowShimmer4.hasPendingBindings() ) {
            return true;
        }
        if( rowShimmer5.hasPendingBindings() ) {
            return true;
        }
        if( rowShimmer6.hasPendingBindings() ) {
            return true;
        }
        if( rowShimmer7.hasPendingBindings() ) {
            return true;
        }
            return false;
    }

    /**
     * Resets this binding to bit 0x2 and invalidates each row, so a full rebind reaches the
     * placeholders too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        rowShimmer1.invalidateAll();
        rowShimmer2.invalidateAll();
        rowShimmer3.invalidateAll();
        rowShimmer4.invalidateAll();
        rowShimmer5.invalidateAll();
        rowShimmer6.invalidateAll();
        rowShimmer7.invalidateAll();
        requestRebind();
    }

    /**
     * Only local id 0, the presenter, is watched. A change with fieldId 0 sets 0x1 and requests a
     * rebind, and anything else returns false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((TempSensorReportPresenter) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModel(TempSensorReportPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* Flag for invalidate */
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

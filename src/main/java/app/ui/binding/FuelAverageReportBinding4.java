/*
 * Binds a screen made of a floating add button, nine included shimmer row layouts and views looked
 * up by id, and turns the add button's click into a write-permission request. The only observable
 * input is a DriverComplianceReportViewModel. Its changes set bit 0x1, but executeBindings uses
 * only the initial bit 0x2, on which the button listener is attached once. invalidateAll,
 * hasPendingBindings and executeBindings all pass through to the nine included DetailCardBinding
 * children, so they refresh together with this binding. On click, the fragment behind the view
 * model registers a local broadcast receiver, and then the hosting BaseActivity asks for the
 * permission.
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
import app.vendor.compliance.DriverComplianceReportFragment;
import app.fleet.vendor.DriverComplianceReportViewModel;
import app.ui.click.ClickPositionListener;

public class FuelAverageReportBinding4 extends FabListBinding2 implements ClickPositionListener.ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The included layouts sit inside slot 1 (mboundView1, a LinearLayout). Nine copies of
        // layout_fuel_average_report_row_shimmer fill slots 3 to 11 of the 22-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1
            , new String[] {"layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer"}
            , new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11}
            , new int[] {com.dorrimex.elvadex.R.layout.layout_fuel_average_report_row_shimmer, com.dorrimex.elvadex.R.layout.layout_fuel_average_report_row_shimmer, com.dorrimex.elvadex.R.layout.layout_fuel_average_report_row_shimmer, com.dorrimex.elvadex.R.layout.layout_fuel_average_report_row_shimmer, com.dorrimex.elvadex.R.layout.layout_fuel_average_report_row_shimmer, com.dorrimex.elvadex.R.layout.layout_fuel_average_report_row_shimmer, com.dorrimex.elvadex.R.layout.layout_fuel_average_report_row_shimmer, com.dorrimex.elvadex.R.layout.layout_fuel_average_report_row_shimmer, com.dorrimex.elvadex.R.layout.layout_fuel_average_report_row_shimmer});
        // Views found only by id take slots 12 to 21, for example the recycler view at 18 and the
        // shimmer container at 19.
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

    public final CoordinatorLayout mboundView0;
    public final android.view.View.OnClickListener mCallback20;
    public final LinearLayout mboundView1;
    /**
     * There is one child binding per included row. The constructor registers each with
     * setContainedBinding to link it to this parent.
     */
    public final DetailCardBinding mboundView10;
    public final DetailCardBinding mboundView11;
    public final DetailCardBinding mboundView3;
    public final DetailCardBinding mboundView4;
    public final DetailCardBinding mboundView5;
    public final DetailCardBinding mboundView6;
    public final DetailCardBinding mboundView7;
    public final DetailCardBinding mboundView8;
    public final DetailCardBinding mboundView9;
    /**
     * Bit 0x1 means the view model changed, and bit 0x2 means the initial binding.
     */
    public long mDirtyFlags = -1L;

    public FuelAverageReportBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FuelAverageReportBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable inputs, which matches registration index 0 used by
        // setViewModel.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[2]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[20]
                , (RecyclerView) bindings[18]
                , (ShimmerFrameLayout) bindings[19]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[21]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
        );
        this.addFab.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (DetailCardBinding) bindings[3];
        // setContainedBinding links each child to this binding; the same is done for all nine
        // rows, slots 3 to 11.
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (DetailCardBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (DetailCardBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (DetailCardBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.mboundView7 = (DetailCardBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (DetailCardBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (DetailCardBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView10 = (DetailCardBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView11 = (DetailCardBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        root.setTag(R.id.dataBinding, this);
        this.mCallback20 = new ClickPositionListener(this, 1);
        // Sets bit 0x2 and invalidates the children, so the first pass attaches the add-button
        // listener and rebinds every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is kept. Each child is then invalidated too, so a full refresh
                // reaches every included row before this binding's own rebind is requested.
                mDirtyFlags = 0x2L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        mboundView10.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in any of the nine children counts. The first dirty
            // one found ends the check with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Index 0 is the view-model registration made in setViewModel; other indices are
            // ignored.
            return onChangeViewModel((DriverComplianceReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DriverComplianceReportViewModel ViewModel, int fieldId) {
        // fieldId 0, the whole-object change, sets 0x1. That bit keeps hasPendingBindings true
        // until the next executeBindings clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DriverComplianceReportViewModel ViewModel) {
        // Registers the view model under index 0 so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the initial pass attaches the listener. The view model is looked up when the button
        // is clicked, so later view-model changes need no rebinding here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addFab.setOnClickListener(mCallback20);
        }
        // executeBindingsOn runs each child's pending bindings. It is called on every pass
        // whatever the flags, after this binding's own work.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        DriverComplianceReportViewModel viewModel = this.viewModel;


        // With no view model, the click is ignored.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The view model's view must be a DriverComplianceReportFragment whose activity is a
            // BaseActivity. Otherwise the casts throw ClassCastException.
            DriverComplianceReportFragment fragment = (DriverComplianceReportFragment) viewModel.view;
            // listen for the permission result before the activity asks for it
            LocalBroadcastManager.getInstance(fragment.getContext())
                    .registerReceiver(fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }
}

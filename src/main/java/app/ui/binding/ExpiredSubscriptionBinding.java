/*
 * Binds an expired-subscription screen with two buttons, each of which opens a list of expired
 * items: one for vehicles and one for asset trackers. No view text is bound. A pass only attaches
 * the two click listeners on a full rebind and flushes the eight included shimmer rows.
 * setViewModel stores the presenter, and it is read only at click time, when onItemClick uses its
 * context and fragmentRef to start the matching activity. The error, list and empty-state views
 * are held by the base class and are not touched here.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.vehicle.renewal.ExpiredSubscriptionAssetTrackerActivity;
import com.dorrimex.elvadex.vehicle.renewal.ExpiredSubscriptionVehiclesActivity;
import app.monitor.viewmodel.VehicleListPresenter;
import app.ui.click.ClickPositionListener;
import app.ui.click.ClickPositionListener.ItemClickCallback;

public class ExpiredSubscriptionBinding extends ShimmerSectionsBinding implements ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-one slots: the root and two buttons in 0 to 2, the row container in 3, eight
        // included rows in 4 to 11, and nine id-mapped views in 12 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(3,
                new String[]{"layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer", "layout_acc_onoff_report_row_shimmer"},
                new int[]{4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.layout_acc_onoff_report_row_shimmer,
                        R.layout.layout_acc_onoff_report_row_shimmer,
                        R.layout.layout_acc_onoff_report_row_shimmer,
                        R.layout.layout_acc_onoff_report_row_shimmer,
                        R.layout.layout_acc_onoff_report_row_shimmer,
                        R.layout.layout_acc_onoff_report_row_shimmer,
                        R.layout.layout_acc_onoff_report_row_shimmer,
                        R.layout.layout_acc_onoff_report_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llExpiredTrackerCountError, 12);
        sViewsWithIds.put(R.id.llExpiredDeviceCountError, 13);
        sViewsWithIds.put(R.id.tvExpiredDeviceCountError, 14);
        sViewsWithIds.put(R.id.llExpiredAssetTrackerCountError, 15);
        sViewsWithIds.put(R.id.tvExpiredAssetTrackerCountError, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.shimmer_container, 18);
        sViewsWithIds.put(R.id.llNoRecords, 19);
        sViewsWithIds.put(R.id.tvNoRecords, 20);
    }

    public final CoordinatorLayout mboundView0;
    public final Button mboundView1;
    public final Button mboundView2;
    public final LinearLayout mboundView3;
    public final AccOnOffRowShimmerBinding mboundView41;
    public final AccOnOffRowShimmerBinding mboundView410;
    public final AccOnOffRowShimmerBinding mboundView411;
    public final AccOnOffRowShimmerBinding mboundView412;
    public final AccOnOffRowShimmerBinding mboundView413;
    public final AccOnOffRowShimmerBinding mboundView414;
    public final AccOnOffRowShimmerBinding mboundView415;
    public final AccOnOffRowShimmerBinding mboundView416;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback13;
    /**
     * Bits are 0x1 for the presenter being replaced or changed and 0x2 for a full rebind.
     * executeBindings tests only 0x2.
     */
    public long mDirtyFlags = -1L;

    public ExpiredSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ExpiredSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nine id-mapped views go to the base class in its parameter order, which differs from
        // slot order; for example, slot 15 is passed first and slot 13 second.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[19]
                , (RecyclerView) bindings[17]
                , (ShimmerFrameLayout) bindings[18]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[20]
        );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView41 = (AccOnOffRowShimmerBinding) bindings[4];
        setContainedBinding(this.mboundView41);
        this.mboundView410 = (AccOnOffRowShimmerBinding) bindings[5];
        setContainedBinding(this.mboundView410);
        this.mboundView411 = (AccOnOffRowShimmerBinding) bindings[6];
        setContainedBinding(this.mboundView411);
        this.mboundView412 = (AccOnOffRowShimmerBinding) bindings[7];
        setContainedBinding(this.mboundView412);
        this.mboundView413 = (AccOnOffRowShimmerBinding) bindings[8];
        setContainedBinding(this.mboundView413);
        this.mboundView414 = (AccOnOffRowShimmerBinding) bindings[9];
        setContainedBinding(this.mboundView414);
        this.mboundView415 = (AccOnOffRowShimmerBinding) bindings[10];
        setContainedBinding(this.mboundView415);
        this.mboundView416 = (AccOnOffRowShimmerBinding) bindings[11];
        setContainedBinding(this.mboundView416);
        setRootTag(root);

        // The two positions let the single onItemClick tell the buttons apart: bindings[1] reports
        // 1 and bindings[2] reports 2 once the listeners are attached.
        this.mCallback11 = new ClickPositionListener(this, 1);
        this.mCallback13 = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(VehicleListPresenter Model) {
        // Registered under local field id 0. Bit 0x1 drives no view, so a new presenter only
        // changes what the next tap uses.
        updateRegistration(0, Model);
        this.presenter = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        VehicleListPresenter model = presenter;
        boolean modelJavaLangObjectNull = (model) != (null);
        // Position 1 starts the vehicles activity and position 2 starts the asset tracker
        // activity, and a missing presenter makes both do nothing. Both launches use request code
        // 100, so that code alone does not tell the two results apart.
        switch (position) {
            case 1: {
                if (modelJavaLangObjectNull) {
                    Intent intent = new Intent(model.getContext(), ExpiredSubscriptionVehiclesActivity.class);
                    // The intent is built from the presenter's context but started through the
                    // object that fragmentRef holds.
                    model.fragmentRef.get().startActivityForResult(intent, 100);
                }
                break;
            }
            case 2: {
                if (modelJavaLangObjectNull) {
                    Intent intent = new Intent(model.getContext(), ExpiredSubscriptionAssetTrackerActivity.class);
                    model.fragmentRef.get().startActivityForResult(intent, 100);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setViewModel the snapshot is 0x1, so this branch is skipped and only
        // the rows are flushed.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback11);
            this.mboundView2.setOnClickListener(this.mCallback13);
        }
        // The rows are flushed on every pass, even when this binding had no bits set.
        mboundView41.executePendingBindings();
        mboundView410.executePendingBindings();
        mboundView411.executePendingBindings();
        mboundView412.executePendingBindings();
        mboundView413.executePendingBindings();
        mboundView414.executePendingBindings();
        mboundView415.executePendingBindings();
        mboundView416.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or if any of the eight rows still has work to
        // do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView410.hasPendingBindings()) {
            return true;
        }
        if (mboundView411.hasPendingBindings()) {
            return true;
        }
        if (mboundView412.hasPendingBindings()) {
            return true;
        }
        if (mboundView413.hasPendingBindings()) {
            return true;
        }
        if (mboundView414.hasPendingBindings()) {
            return true;
        }
        if (mboundView415.hasPendingBindings()) {
            return true;
        }
        if (mboundView416.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit only, discarding a pending presenter bit, and
            // invalidates every row so the next pass refreshes them.
            mDirtyFlags = 2;
        }
        mboundView41.invalidateAll();
        mboundView410.invalidateAll();
        mboundView411.invalidateAll();
        mboundView412.invalidateAll();
        mboundView413.invalidateAll();
        mboundView414.invalidateAll();
        mboundView415.invalidateAll();
        mboundView416.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((VehicleListPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(VehicleListPresenter Model, int fieldId) {
        // Only field id 0 marks the presenter dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}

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

import app.report.export.StayReportPresenter;
import app.ui.click.ClickPositionListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.StayReportActivity;

/**
 * Stay report screen: nine shimmer rows while loading and a floating button that starts the
 * export.
 */
public class StayReportBinding extends CoordinatorRecyclerBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Sixteen slots: root 0, container 1, fab 2, shimmer rows 3 to 11, id-only views 12 to 15.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final DeviceCardBinding rowShimmer1;
    @NonNull
    public final DeviceCardBinding rowShimmer2;
    @NonNull
    public final DeviceCardBinding rowShimmer3;
    @NonNull
    public final DeviceCardBinding rowShimmer4;
    @NonNull
    public final DeviceCardBinding rowShimmer5;
    @NonNull
    public final DeviceCardBinding rowShimmer6;
    @NonNull
    public final DeviceCardBinding rowShimmer7;
    @NonNull
    public final DeviceCardBinding rowShimmer8;
    @NonNull
    public final DeviceCardBinding rowShimmer9;
    @NonNull
    public final android.view.View.OnClickListener mCallback45;
    public long mDirtyFlags = -1L;

    static {
        // All nine shimmer rows inflate one layout into slots 3 through 11 of container 1.
        includes.setIncludes(1,
                new String[]{"layout_stay_report_shimmer", "layout_stay_report_shimmer", "layout_stay_report_shimmer", "layout_stay_report_shimmer", "layout_stay_report_shimmer", "layout_stay_report_shimmer", "layout_stay_report_shimmer", "layout_stay_report_shimmer", "layout_stay_report_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.layout_stay_report_shimmer, R.layout.layout_stay_report_shimmer, R.layout.layout_stay_report_shimmer, R.layout.layout_stay_report_shimmer, R.layout.layout_stay_report_shimmer, R.layout.layout_stay_report_shimmer, R.layout.layout_stay_report_shimmer, R.layout.layout_stay_report_shimmer, R.layout.layout_stay_report_shimmer});
        // Id-only views at slots 12 to 15; the constructor casts these by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shimmer_container, 13);
        sViewsWithIds.put(R.id.llNoRecords, 14);
        sViewsWithIds.put(R.id.tvNoRecords, 15);
    }

    public StayReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 must match the includes size so slot 15 exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }

    private StayReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from the geo-fence binding: no-records layout comes before the
        // list here.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (FloatingActionButton) bindings[2]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[12]
                , (ShimmerFrameLayout) bindings[13]
                , (TextView) bindings[15]
        );
        // Clearing tags after mapping keeps them from being read as binding markers again.
        coordinatorLayout.setTag(null);
        fab.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        rowShimmer1 = (DeviceCardBinding) bindings[3];
        setContainedBinding(rowShimmer1);
        ;
        rowShimmer2 = (DeviceCardBinding) bindings[4];
        setContainedBinding(rowShimmer2);
        ;
        rowShimmer3 = (DeviceCardBinding) bindings[5];
        setContainedBinding(rowShimmer3);
        ;
        rowShimmer4 = (DeviceCardBinding) bindings[6];
        setContainedBinding(rowShimmer4);
        ;
        rowShimmer5 = (DeviceCardBinding) bindings[7];
        setContainedBinding(rowShimmer5);
        ;
        rowShimmer6 = (DeviceCardBinding) bindings[8];
        setContainedBinding(rowShimmer6);
        ;
        rowShimmer7 = (DeviceCardBinding) bindings[9];
        setContainedBinding(rowShimmer7);
        ;
        rowShimmer8 = (DeviceCardBinding) bindings[10];
        setContainedBinding(rowShimmer8);
        ;
        rowShimmer9 = (DeviceCardBinding) bindings[11];
        setContainedBinding(rowShimmer9);
        ;
        setRootTag(root);
        // listeners
        mCallback45 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(StayReportPresenter vm) {
        // Registers the presenter as observed field 0 so changes reach onFieldChange.
        updateRegistration(0, vm);

        this.item_ = vm;
        synchronized (this) {
            // 0x1 marks the presenter dirty but executeBindings reads no value from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // localize variables for thread safety
        final StayReportPresenter item_ = this.item_;
        // Local copy guards against the field changing between check and use.
        final boolean item_JavaLangObjectNull = (item_) != null;

        if (item_JavaLangObjectNull) {
            // listen for the write permission result, then start the export
            StayReportActivity activity = (StayReportActivity) item_.view;
            // Each click registers the receiver again.
            LocalBroadcastManager.getInstance(activity).registerReceiver(activity.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            activity.requestStoragePermission();
        }
    }

    @Override
    public void executeBindings() {
        // Swap the flags under the lock so updates during binding are not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fab listener is attached only on a full invalidation, such as construction.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(mCallback45);
        }
        // Each included shimmer row is rebound along with this layout.
        executeBindingsOn(rowShimmer1);
        executeBindingsOn(rowShimmer2);
        executeBindingsOn(rowShimmer3);
        executeBindingsOn(rowShimmer4);
        executeBindingsOn(rowShimmer5);
        executeBindingsOn(rowShimmer6);
        executeBindingsOn(rowShimmer7);
        executeBindingsOn(rowShimmer8);
        executeBindingsOn(rowShimmer9);
    }

    @Override
    public boolean hasPendingBindings() {
        // Also checks all nine shimmer rows, not just this binding's flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rowShimmer1.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer8.hasPendingBindings()) {
            return true;
        }
        if (rowShimmer9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment resets flags to 0x2, discarding any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        rowShimmer1.invalidateAll();
        rowShimmer2.invalidateAll();
        rowShimmer3.invalidateAll();
        rowShimmer4.invalidateAll();
        rowShimmer5.invalidateAll();
        rowShimmer6.invalidateAll();
        rowShimmer7.invalidateAll();
        rowShimmer8.invalidateAll();
        rowShimmer9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((StayReportPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(StayReportPresenter Item, int fieldId) {
        // Only whole-object change notifications count; others return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}

/*
 * Binds the geofence in/out report screen: a coordinator layout with a floating action button, a
 * list, a shimmer container, a no-records message and eight included shimmer row layouts. The
 * public constructor has mapBindings turn the inflated tree into a 15-slot array. The private
 * constructor casts those slots into fields and child bindings, then calls invalidateAll so the
 * first executeBindings attaches the button's click listener. setViewModel stores the presenter
 * and observes it as field 0, and onFieldChange feeds its changes back into mDirtyFlags. A button
 * click asks the presenter's activity for storage permission.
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

import app.report.export.GeoFenceInOutPresenter;
import app.ui.click.ClickPositionListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.GeoFenceInOutReportActivity;

public class GeoFenceInOutReportBinding extends CoordinatorShimmerBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Table of included layouts, sized 15 to match the binding array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final CardSummaryBinding rowShimmer1;
    @NonNull
    public final CardSummaryBinding rowShimmer2;
    @NonNull
    public final CardSummaryBinding rowShimmer3;
    @NonNull
    public final CardSummaryBinding rowShimmer4;
    @NonNull
    public final CardSummaryBinding rowShimmer5;
    @NonNull
    public final CardSummaryBinding rowShimmer6;
    @NonNull
    public final CardSummaryBinding rowShimmer7;
    @NonNull
    public final CardSummaryBinding rowShimmer8;
    @NonNull
    public final android.view.View.OnClickListener mCallback53;
    /**
     * One bit per kind of pending change: 0x1 means the presenter was set or changed, and 0x2
     * means a full rebind, which is the only bit executeBindings tests here. Starting at -1 marks
     * every bit dirty until invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Declares the eight shimmer row includes as children of view 1 (mboundView1), stored at
        // binding indexes 3 through 10, so index n holds rowShimmer(n-2); index 3 is rowShimmer1
        // and index 10 is rowShimmer8.
        includes.setIncludes(1,
                new String[]{"layout_geo_fence_in_out_report_row_shimmer", "layout_geo_fence_in_out_report_row_shimmer", "layout_geo_fence_in_out_report_row_shimmer", "layout_geo_fence_in_out_report_row_shimmer", "layout_geo_fence_in_out_report_row_shimmer", "layout_geo_fence_in_out_report_row_shimmer", "layout_geo_fence_in_out_report_row_shimmer", "layout_geo_fence_in_out_report_row_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.layout_geo_fence_in_out_report_row_shimmer, R.layout.layout_geo_fence_in_out_report_row_shimmer, R.layout.layout_geo_fence_in_out_report_row_shimmer, R.layout.layout_geo_fence_in_out_report_row_shimmer, R.layout.layout_geo_fence_in_out_report_row_shimmer, R.layout.layout_geo_fence_in_out_report_row_shimmer, R.layout.layout_geo_fence_in_out_report_row_shimmer, R.layout.layout_geo_fence_in_out_report_row_shimmer});
        // Views that have an id but no binding expression get the fixed slots 11 to 14, which the
        // private constructor reads back when it calls the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.shimmer_container, 12);
        sViewsWithIds.put(R.id.llNoRecords, 13);
        sViewsWithIds.put(R.id.tvNoRecords, 14);
    }

    public GeoFenceInOutReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 15 slots filled according to includes
        // and sViewsWithIds; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, sViewsWithIds));
    }

    private GeoFenceInOutReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single slot 0 used by
        // setViewModel. Each cast follows the slot numbering: slot 2 is the FloatingActionButton,
        // 11 the RecyclerView, 12 the shimmer container and 13 and 14 the no-records views.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (FloatingActionButton) bindings[2]
                , (RecyclerView) bindings[11]
                , (LinearLayout) bindings[13]
                , (ShimmerFrameLayout) bindings[12]
                , (TextView) bindings[14]
        );
        // The binding tags on these views are only needed while mapBindings locates them, so they
        // are cleared once the views are held in fields.
        coordinatorLayout.setTag(null);
        fab.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        rowShimmer1 = (CardSummaryBinding) bindings[3];
        // Makes this binding the container of the included row. The rows are executed and
        // invalidated explicitly in executeBindings and invalidateAll below.
        setContainedBinding(rowShimmer1);
        ;
        rowShimmer2 = (CardSummaryBinding) bindings[4];
        setContainedBinding(rowShimmer2);
        ;
        rowShimmer3 = (CardSummaryBinding) bindings[5];
        setContainedBinding(rowShimmer3);
        ;
        rowShimmer4 = (CardSummaryBinding) bindings[6];
        setContainedBinding(rowShimmer4);
        ;
        rowShimmer5 = (CardSummaryBinding) bindings[7];
        setContainedBinding(rowShimmer5);
        ;
        rowShimmer6 = (CardSummaryBinding) bindings[8];
        setContainedBinding(rowShimmer6);
        ;
        rowShimmer7 = (CardSummaryBinding) bindings[9];
        setContainedBinding(rowShimmer7);
        ;
        rowShimmer8 = (CardSummaryBinding) bindings[10];
        setContainedBinding(rowShimmer8);
        ;
        setRootTag(root);
        // listeners
        mCallback53 = new ClickPositionListener(this, 1);
        // Leaves mDirtyFlags at 0x2 and schedules a rebind, so the first executeBindings pass sets
        // the button listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(GeoFenceInOutPresenter vm) {
        // Observes the presenter as local field 0 in place of any earlier one, so its
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, vm);

        this.item_ = vm;
        synchronized (this) {
            // Sets only bit 0x1. The rebind that follows therefore executes the row bindings but
            // does not reattach the button listener, which only 0x2 does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, @NonNull View view) {
        // localize variables for thread safety
        final GeoFenceInOutPresenter item_ = this.item_;
        // item_ is read once into a local, so a concurrent setViewModel cannot swap it between the
        // null check and its use. With no presenter set, the click does nothing.
        final boolean item_JavaLangObjectNull = (item_) != null;

        if (item_JavaLangObjectNull) {
            // listen for the write permission result, then start the export
            GeoFenceInOutReportActivity activity = (GeoFenceInOutReportActivity) item_.view;
            // item_.view must be a GeoFenceInOutReportActivity, or the cast above throws
            // ClassCastException. The receiver is registered for the action writePermissionResult
            // before the permission request, so the result broadcast is already being listened for
            // when it is sent.
            LocalBroadcastManager.getInstance(activity).registerReceiver(activity.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            activity.requestStoragePermission();
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the same lock the setters use, so a change marked
        // while views are being updated is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // For example, right after construction the flags are 0x2, so the listener is set. After
        // only a setViewModel call they are 0x1, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(mCallback53);
        }
        // The included rows are executed on every pass whatever this binding's flags are, because
        // each row keeps its own dirty state.
        executeBindingsOn(rowShimmer1);
        executeBindingsOn(rowShimmer2);
        executeBindingsOn(rowShimmer3);
        executeBindingsOn(rowShimmer4);
        executeBindingsOn(rowShimmer5);
        executeBindingsOn(rowShimmer6);
        executeBindingsOn(rowShimmer7);
        executeBindingsOn(rowShimmer8);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or any row has unbound changes. The rows are
        // checked in order, and the first pending one ends the search.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. That loses nothing here,
            // because executeBindings acts only on 0x2, which makes the next pass reattach the
            // listener.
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the presenter registered in setViewModel, is observed. Any other id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItem((GeoFenceInOutPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(GeoFenceInOutPresenter Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. A change to a single
        // presenter property returns false and is ignored here.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}

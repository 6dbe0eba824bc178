/*
 * Binds a trip list screen made of ten placeholder shimmer rows, a list, an empty-state message
 * and a floating action button. The ten rows are included layouts whose bindings this class owns,
 * and invalidateAll, hasPendingBindings and executeBindings fan out to each of them. The view
 * model set through setItems is read only when the button is clicked. That click takes the view
 * model's view as the report fragment, registers the fragment's receiver for a local
 * "writePermissionResult" broadcast and then asks the hosting activity for write permission. Bit
 * 0x1 marks a new view model and bit 0x2 a full refresh.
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
import app.ui.click.ClickPositionListener;
import app.talnonex.ui.AdvancedAutomatedTripReportFragment;
import app.trip.report.AutomatedTripViewModel;

public class AutomatedTripBinding extends ShimmerListBinding4 implements ClickPositionListener.ItemClickCallback {
    /**
     * Describes the included shimmer rows: which parent slot holds them, which slots they occupy
     * and which layout each one inflates.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds slots 13 to 16, for views found by id instead of by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout shimmerRowContainer;
    /**
     * Ten row bindings occupy slots 3 to 12; shimmerRow10 takes slot 12, after shimmerRow9 in slot
     * 11, so the order of these fields does not follow slot order.
     */
    public final SummaryCardBinding3 shimmerRow1;
    public final SummaryCardBinding3 shimmerRow10;
    public final SummaryCardBinding3 shimmerRow2;
    public final SummaryCardBinding3 shimmerRow3;
    public final SummaryCardBinding3 shimmerRow4;
    public final SummaryCardBinding3 shimmerRow5;
    public final SummaryCardBinding3 shimmerRow6;
    public final SummaryCardBinding3 shimmerRow7;
    public final SummaryCardBinding3 shimmerRow8;
    public final SummaryCardBinding3 shimmerRow9;
    /**
     * Forwards FAB clicks to onItemClick, with this binding as the callback.
     */
    public final View.OnClickListener fabClickListener;
    public AutomatedTripBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 17 slots: root 0 and FAB 2 by tag, the row container at 1, the ten included rows at
        // 3 to 12, and views found by id at 13 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes,
                sViewsWithIds));
    }

    private AutomatedTripBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (FloatingActionButton) bindings[2]
                , (LinearLayout) bindings[15]
                , (RecyclerView) bindings[13]
                , (ShimmerFrameLayout) bindings[14]
                , (TextView) bindings[16]
                );
        // Clears the binding tags that located these views.
        this.coordinatorLayout.setTag(null);
        this.fab.setTag(null);
        this.shimmerRowContainer = (LinearLayout) bindings[1];
        this.shimmerRowContainer.setTag(null);
        this.shimmerRow1 = (SummaryCardBinding3) bindings[3];
        // Each row binding is registered as contained, so its rebinds run through this parent
        // instead of being scheduled on their own.
        if (this.shimmerRow1 != null) {
            setContainedBinding(this.shimmerRow1);
        }
        this.shimmerRow10 = (SummaryCardBinding3) bindings[12];
        if (this.shimmerRow10 != null) {
            setContainedBinding(this.shimmerRow10);
        }
        this.shimmerRow2 = (SummaryCardBinding3) bindings[4];
        if (this.shimmerRow2 != null) {
            setContainedBinding(this.shimmerRow2);
        }
        this.shimmerRow3 = (SummaryCardBinding3) bindings[5];
        if (this.shimmerRow3 != null) {
            setContainedBinding(this.shimmerRow3);
        }
        this.shimmerRow4 = (SummaryCardBinding3) bindings[6];
        if (this.shimmerRow4 != null) {
            setContainedBinding(this.shimmerRow4);
        }
        this.shimmerRow5 = (SummaryCardBinding3) bindings[7];
        if (this.shimmerRow5 != null) {
            setContainedBinding(this.shimmerRow5);
        }
        this.shimmerRow6 = (SummaryCardBinding3) bindings[8];
        if (this.shimmerRow6 != null) {
            setContainedBinding(this.shimmerRow6);
        }
        this.shimmerRow7 = (SummaryCardBinding3) bindings[9];
        if (this.shimmerRow7 != null) {
            setContainedBinding(this.shimmerRow7);
        }
        this.shimmerRow8 = (SummaryCardBinding3) bindings[10];
        if (this.shimmerRow8 != null) {
            setContainedBinding(this.shimmerRow8);
        }
        this.shimmerRow9 = (SummaryCardBinding3) bindings[11];
        if (this.shimmerRow9 != null) {
            setContainedBinding(this.shimmerRow9);
        }
        setRootTag(root);
        // listeners
        fabClickListener = new ClickPositionListener(this, 1);
        // Marks everything dirty so that the first pass attaches the FAB listener and rebinds
        // every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, the only bit that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        // Each row is invalidated too, so a full refresh also redraws all ten placeholders.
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

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the ten rows has work queued; the checks stop at
        // the first row that does.
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
    public void setItems(AutomatedTripViewModel items) {
        // Registers under local field id 0, so that onFieldChange routes the view model's
        // callbacks to onChangeItems.
        updateRegistration(0, items);
        this.items = items;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x1, so a new view model changes no view
            // directly; it is read on the next FAB click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is mapped here; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((AutomatedTripViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(AutomatedTripViewModel Items, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            // On a change of the whole view model, the code sets the bit and returns true so a
            // rebind is scheduled, even though no view reads the view model.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ignores sourceId and the view, and does nothing until a view model is set. The casts require
     * items.view to be the report fragment and that fragment's activity to be a BaseActivity.
     */
    @Override
    public final void onItemClick(int sourceId , View view) {
        AutomatedTripViewModel items = AutomatedTripBinding.this.items;
        boolean itemsJavaLangObjectNull = false;
        itemsJavaLangObjectNull = (items) != (null);
        if (itemsJavaLangObjectNull) {
            AdvancedAutomatedTripReportFragment fragment = (AdvancedAutomatedTripReportFragment) items.view;
            // listen for the permission result before the activity asks for it
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so bits set during this pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The FAB listener is attached only on a full refresh and then kept.
        if (((dirtyFlags & 0x2L) != 0)) {
            this.fab.setOnClickListener(fabClickListener);
        }
        // The rows run their own pending bindings after this binding's, so nested updates are
        // flushed in the same pass.
        shimmerRow1.executePendingBindings();
        shimmerRow2.executePendingBindings();
        shimmerRow3.executePendingBindings();
        shimmerRow4.executePendingBindings();
        shimmerRow5.executePendingBindings();
        shimmerRow6.executePendingBindings();
        shimmerRow7.executePendingBindings();
        shimmerRow8.executePendingBindings();
        shimmerRow9.executePendingBindings();
        shimmerRow10.executePendingBindings();
    }

    static {
        // The count of 17 matches the slot count given to mapBindings. All ten rows are included
        // inside slot 1, the row container, and take slots 3 to 12 in order, each inflating the
        // same shimmer row layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"layout_automated_trip_best_match_row_shimmer", "layout_automated_trip_best_match_row_shimmer", "layout_automated_trip_best_match_row_shimmer", "layout_automated_trip_best_match_row_shimmer", "layout_automated_trip_best_match_row_shimmer", "layout_automated_trip_best_match_row_shimmer", "layout_automated_trip_best_match_row_shimmer", "layout_automated_trip_best_match_row_shimmer", "layout_automated_trip_best_match_row_shimmer", "layout_automated_trip_best_match_row_shimmer"}, new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[] {R.layout.layout_automated_trip_best_match_row_shimmer, R.layout.layout_automated_trip_best_match_row_shimmer, R.layout.layout_automated_trip_best_match_row_shimmer, R.layout.layout_automated_trip_best_match_row_shimmer, R.layout.layout_automated_trip_best_match_row_shimmer, R.layout.layout_automated_trip_best_match_row_shimmer, R.layout.layout_automated_trip_best_match_row_shimmer, R.layout.layout_automated_trip_best_match_row_shimmer, R.layout.layout_automated_trip_best_match_row_shimmer, R.layout.layout_automated_trip_best_match_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot cast in the private constructor: 13 is the list, 14 the shimmer
        // frame, 15 the empty-state container and 16 its text.
        sViewsWithIds.put(R.id.shimmer_container, 14);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.llNoRecords, 15);
        sViewsWithIds.put(R.id.tvNoRecords, 16);
    }
}

/*
 * Binds an alarm overview screen made of a coordinator layout, an add button, a list, a loading
 * placeholder and a no-records message, with eight identical placeholder rows included inside the
 * inner linear layout. The constructor maps all fifteen view slots once, adopts the eight rows as
 * child bindings and calls invalidateAll(), which marks the first pass due and requests a rebind.
 * executeBindings() then attaches the add-button listener and lets every row run its own pending
 * work, while hasPendingBindings() reports this binding dirty if its own flags or any row is.
 * setListModel() registers the presenter for change callbacks, and a tap on the add button reads
 * it back in onItemClick() to start a storage permission request.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.AlarmOverviewAndStatisticsReportActivity;
import app.report.export.AlarmOverviewPresenter;
import app.ui.click.ClickPositionListener;
import androidx.databinding.DataBindingComponent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class AlarmOverviewBinding3 extends CoordinatorShimmerBinding3 implements ClickPositionListener.ItemClickCallback {

    /**
     * Fifteen slots cover every mapped view: index 0 is the coordinator layout, 1 the linear
     * layout that holds the rows, 2 the add button, 3 to 10 the included rows and 11 to 14 the
     * views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener onClickListener;
    public final LinearLayout llRoot;
    public final CardDetailsBinding shimmerRow1;
    public final CardDetailsBinding shimmerRow2;
    public final CardDetailsBinding shimmerRow3;
    public final CardDetailsBinding shimmerRow4;
    public final CardDetailsBinding shimmerRow5;
    public final CardDetailsBinding shimmerRow6;
    public final CardDetailsBinding shimmerRow7;
    public final CardDetailsBinding shimmerRow8;

    /**
     * Starts as all bits set so that everything counts as pending until invalidateAll() sets the initial
     * state. Bit 0x1 means the list model changed and bit 0x2 means the click listener still has
     * to be attached.
     */
    public long mDirtyFlags = -1L;

    static {
        // All eight includes use the same placeholder layout and sit under slot 1; their slots 3
        // to 10 must match the casts to shimmerRow1 through shimmerRow8 in the constructor.
        INCLUDES.setIncludes(1, new String[]{"layout_alarm_overview_shimmer", "layout_alarm_overview_shimmer", "layout_alarm_overview_shimmer", "layout_alarm_overview_shimmer", "layout_alarm_overview_shimmer", "layout_alarm_overview_shimmer", "layout_alarm_overview_shimmer", "layout_alarm_overview_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.layout_alarm_overview_shimmer, R.layout.layout_alarm_overview_shimmer, R.layout.layout_alarm_overview_shimmer,
                        R.layout.layout_alarm_overview_shimmer, R.layout.layout_alarm_overview_shimmer, R.layout.layout_alarm_overview_shimmer,
                        R.layout.layout_alarm_overview_shimmer, R.layout.layout_alarm_overview_shimmer});
        // Views that carry an id but no binding expression are located by id and placed in slots
        // 11 to 14, which the superclass constructor receives as the list, the placeholder
        // container, the empty-state layout and its text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.shimmer_container, 12);
        sViewsWithIds.put(R.id.llNoRecords, 13);
        sViewsWithIds.put(R.id.tvNoRecords, 14);
    }

    public AlarmOverviewBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds));
    }

    // The views are mapped once and then handed to the fields
    private AlarmOverviewBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the number of observable slots, matching the single slot 0 that
        // setListModel() fills with the presenter.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[2], (LinearLayout) bindings[13], (RecyclerView) bindings[11], (ShimmerFrameLayout) bindings[12], (TextView) bindings[14]);
        // Tags are cleared on the views that carry binding expressions or includes, so the tags
        // used to find them during mapping are not left on them.
        this.coordinatorLayout.setTag(null);
        this.addButton.setTag(null);
        this.llRoot = (LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.shimmerRow1 = (CardDetailsBinding) bindings[3];
        // Each included row gets this binding as its parent, so that its pending changes are run
        // from this binding's executeBindings() and hasPendingBindings().
        if (shimmerRow1 != null) setContainedBinding(shimmerRow1);
        this.shimmerRow2 = (CardDetailsBinding) bindings[4];
        if (shimmerRow2 != null) setContainedBinding(shimmerRow2);
        this.shimmerRow3 = (CardDetailsBinding) bindings[5];
        if (shimmerRow3 != null) setContainedBinding(shimmerRow3);
        this.shimmerRow4 = (CardDetailsBinding) bindings[6];
        if (shimmerRow4 != null) setContainedBinding(shimmerRow4);
        this.shimmerRow5 = (CardDetailsBinding) bindings[7];
        if (shimmerRow5 != null) setContainedBinding(shimmerRow5);
        this.shimmerRow6 = (CardDetailsBinding) bindings[8];
        if (shimmerRow6 != null) setContainedBinding(shimmerRow6);
        this.shimmerRow7 = (CardDetailsBinding) bindings[9];
        if (shimmerRow7 != null) setContainedBinding(shimmerRow7);
        this.shimmerRow8 = (CardDetailsBinding) bindings[10];
        if (shimmerRow8 != null) setContainedBinding(shimmerRow8);
        // Storing the binding under the dataBinding tag on the root lets code that holds only the
        // root view look this binding up again.
        root.setTag(R.id.dataBinding, this);
        // The id 1 given to the listener is passed back to onItemClick(), which does not test it
        // because this layout has only one clickable view.
        onClickListener = new ClickPositionListener(this, 1);
        // Must run last, after every row field is assigned, because invalidateAll() calls
        // invalidateAll() on each row.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change that lands while views are
        // being updated sets new bits and triggers a later pass instead of being lost. Only bit
        // 0x2 is tested below; a pass started by bit 0x1 alone just runs the rows.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll(), so the listener is attached on the first pass and not again.
        if ((dirtyFlags & 2) != 0) {
            this.addButton.setOnClickListener(onClickListener);
        }
        // Each included row is asked to execute its own pending bindings within this same pass.
        executeBindingsOn(shimmerRow1);
        executeBindingsOn(shimmerRow2);
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
        executeBindingsOn(shimmerRow8);
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked first under the same lock the writers use; the rows are then
        // asked in order and the first dirty one ends the search.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any earlier bits, leaving only the first-pass
            // bit that attaches the add-button listener.
            mDirtyFlags = 0x2L;
        }
        shimmerRow1.invalidateAll();
        shimmerRow2.invalidateAll();
        shimmerRow3.invalidateAll();
        shimmerRow4.invalidateAll();
        shimmerRow5.invalidateAll();
        shimmerRow6.invalidateAll();
        shimmerRow7.invalidateAll();
        shimmerRow8.invalidateAll();
        // The rows are invalidated before the rebind request, so the single pass scheduled here
        // also covers them.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot and holds the presenter; a change on any other slot
        // is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return onChangeListModel((AlarmOverviewPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeListModel(AlarmOverviewPresenter ListModel, int fieldId) {
        // Only fieldId 0 marks the presenter as changed and returns true so a rebind is scheduled;
        // any other property id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(AlarmOverviewPresenter listModel) {
        // Registers the presenter in observable slot 0 before it is stored, so that later property
        // changes reach onFieldChange().
        updateRegistration(0, listModel);
        this.listModel = listModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The property notification and the rebind request come after the flag is set, so the pass
        // they lead to sees bit 0x1.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    // this is a click listener
    @Override
    public final void onItemClick(int viewID, View v) {
        // The presenter is read at click time, so a tap before setListModel() runs, or after a
        // null presenter is set, does nothing.
        AlarmOverviewPresenter viewModel = this.listModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The presenter's view must be the report activity or the cast throws
            // ClassCastException; getClass() throws NullPointerException when that view is null,
            // before any receiver is registered.
            AlarmOverviewAndStatisticsReportActivity componentActivity = (AlarmOverviewAndStatisticsReportActivity) viewModel.view;
            componentActivity.getClass();
            LocalBroadcastManager
                    localBroadcastManager = LocalBroadcastManager.getInstance(componentActivity);
            // The activity's write-permission receiver is registered for local broadcasts with
            // this action before the permission request, so a result broadcast sent after the
            // request can reach it.
            IntentFilter intentFilter = new IntentFilter("writePermissionResult");
            localBroadcastManager.registerReceiver(componentActivity.writePermissionReceiver, intentFilter);
            componentActivity.requestStoragePermission();
        }
    }
}

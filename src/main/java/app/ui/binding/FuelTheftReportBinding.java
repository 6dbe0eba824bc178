/*
 * Binds the fuel theft report screen to a FuelTheftReportPresenter. The screen consists of a
 * CoordinatorLayout root and a content layout holding nine included shimmer placeholder rows, plus
 * an add button, a RecyclerView, a shimmer container and a no-records area. Every lifecycle call
 * is passed on to all nine row bindings. invalidateAll invalidates each row, hasPendingBindings
 * reports true if this binding or any row is dirty, and executeBindings binds each row after
 * setting the button's listener. A tap on the add button reaches onItemClick. It registers the
 * fragment's permission-result receiver and then asks the activity for write permission.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.melvedex.FuelTheftReportFragment;
import app.fuel.report.FuelTheftReportPresenter;
import app.ui.click.ClickPositionListener;

public class FuelTheftReportBinding extends ShimmerFabListBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Describes the nine row layouts included inside slot 1; each row gets its own binding object.
     */
    public static final IncludedLayouts sIncludes;
    /**
     * Maps views found by id to slots 12 to 15; the remaining slots come from tags or from
     * sIncludes.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized for all 16 slots of the bindings array.
        sIncludes = new IncludedLayouts(16);
        // The three arrays run in parallel: position i pairs a layout tag with slot 3 + i and the
        // same row layout, giving slots 3 to 11 for the nine rows.
        sIncludes.setIncludes(1, new String[]{"layout_fuel_theft_report_list_row_shimmer", "layout_fuel_theft_report_list_row_shimmer", "layout_fuel_theft_report_list_row_shimmer", "layout_fuel_theft_report_list_row_shimmer", "layout_fuel_theft_report_list_row_shimmer", "layout_fuel_theft_report_list_row_shimmer", "layout_fuel_theft_report_list_row_shimmer", "layout_fuel_theft_report_list_row_shimmer", "layout_fuel_theft_report_list_row_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.layout_fuel_theft_report_list_row_shimmer, R.layout.layout_fuel_theft_report_list_row_shimmer, R.layout.layout_fuel_theft_report_list_row_shimmer, R.layout.layout_fuel_theft_report_list_row_shimmer, R.layout.layout_fuel_theft_report_list_row_shimmer, R.layout.layout_fuel_theft_report_list_row_shimmer, R.layout.layout_fuel_theft_report_list_row_shimmer, R.layout.layout_fuel_theft_report_list_row_shimmer, R.layout.layout_fuel_theft_report_list_row_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.shimmer_container, 13);
        sViewsWithIds.put(R.id.llNoRecords, 14);
        sViewsWithIds.put(R.id.tvNoRecords, 15);
    }

    // views
    public final DetailCardBinding2 shimmerRow1;
    public final DetailCardBinding2 shimmerRow2;
    public final DetailCardBinding2 shimmerRow3;
    public final DetailCardBinding2 shimmerRow4;
    public final DetailCardBinding2 shimmerRow5;
    public final DetailCardBinding2 shimmerRow6;
    public final DetailCardBinding2 shimmerRow7;
    public final DetailCardBinding2 shimmerRow8;
    public final DetailCardBinding2 shimmerRow9;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout2;
    // listeners
    public final View.OnClickListener mClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 2.
     */
    public long mDirtyFlags = -1;

    public FuelTheftReportBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: 0 root, 1 content layout, 2 add button, 3 to 11 shimmer rows, 12 to 15
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    // takes the views mapped by the public constructor
    private FuelTheftReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed slot, id 0, used by setViewModel; the slot numbers
        // here must agree with sViewsWithIds.
        super(bindingComponent, root, 1, (FloatingActionButton) bindings[2], (LinearLayout) bindings[14],
                (RecyclerView) bindings[12], (ShimmerFrameLayout) bindings[13], (TextView) bindings[15]);
        // Clears the tags that were used to locate the views, leaving the tags free for other use.
        this.addButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout2 = (LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        this.shimmerRow1 = (DetailCardBinding2) bindings[3];
        // Registering each row as a contained binding links it to this parent, so the row's binds
        // run through this binding's pass.
        setContainedBinding(this.shimmerRow1);

        this.shimmerRow2 = (DetailCardBinding2) bindings[4];
        setContainedBinding(this.shimmerRow2);

        this.shimmerRow3 = (DetailCardBinding2) bindings[5];
        setContainedBinding(this.shimmerRow3);

        this.shimmerRow4 = (DetailCardBinding2) bindings[6];
        setContainedBinding(this.shimmerRow4);

        this.shimmerRow5 = (DetailCardBinding2) bindings[7];
        setContainedBinding(this.shimmerRow5);

        this.shimmerRow6 = (DetailCardBinding2) bindings[8];
        setContainedBinding(this.shimmerRow6);

        this.shimmerRow7 = (DetailCardBinding2) bindings[9];
        setContainedBinding(this.shimmerRow7);

        this.shimmerRow8 = (DetailCardBinding2) bindings[10];
        setContainedBinding(this.shimmerRow8);

        this.shimmerRow9 = (DetailCardBinding2) bindings[11];
        setContainedBinding(this.shimmerRow9);

        // Ties this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mClickListener = new ClickPositionListener(this, 1);
        // Runs after every row field and the listener are assigned, because it calls into each row
        // and schedules a bind that uses the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation bit; assigning rather than ORing folds any pending
            // 0x1 bit into it.
            mDirtyFlags = 2;
        }
        // Each row is invalidated too, so a full rebind also refreshes all nine placeholders.
        this.shimmerRow1.invalidateAll();
        this.shimmerRow2.invalidateAll();
        this.shimmerRow3.invalidateAll();
        this.shimmerRow4.invalidateAll();
        this.shimmerRow5.invalidateAll();
        this.shimmerRow6.invalidateAll();
        this.shimmerRow7.invalidateAll();
        this.shimmerRow8.invalidateAll();
        this.shimmerRow9.invalidateAll();
        // Requested after the rows are marked dirty, so the single pass covers them as well.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first under the lock; the rows are then asked one at a time and
            // the first dirty one ends the search.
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
        // Reached only when this binding and all nine rows are clean.
        return false;
    }

    @Override
    public void setViewModel(FuelTheftReportPresenter ViewModel) {
        // Observes the presenter under local id 0, so its notifications return through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then requests the rebind that clears bit 0x1.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered; any other id returns false and causes no rebind.
                return onChangeViewModel((FuelTheftReportPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FuelTheftReportPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the presenter dirty and returns true so that a rebind is scheduled;
            // other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive mid-bind set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; a presenter change alone does not touch
        // the button.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(mClickListener);
        }
        // The rows are bound on every pass, whatever bits were set, since each row tracks its own
        // dirty state.
        executeBindingsOn(shimmerRow1);
        executeBindingsOn(shimmerRow2);
        executeBindingsOn(shimmerRow3);
        executeBindingsOn(shimmerRow4);
        executeBindingsOn(shimmerRow5);
        executeBindingsOn(shimmerRow6);
        executeBindingsOn(shimmerRow7);
        executeBindingsOn(shimmerRow8);
        executeBindingsOn(shimmerRow9);
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FuelTheftReportPresenter viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no presenter set does nothing; position and view are not used.
        if (viewModelJavaLangObjectNull) {
            // The presenter's view is cast to the fragment, whose receiver and context are needed
            // below.
            FuelTheftReportFragment fragment = (FuelTheftReportFragment) viewModel.view;
            // The receiver is registered for the writePermissionResult action before the
            // permission request, so a result broadcast sent in answer to that request finds it
            // already listening.
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) fragment.getActivity()).requestWritePermission();
        }
    }
}

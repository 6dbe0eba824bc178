/*
 * Binds a moving overview report screen: a CoordinatorLayout with a floating action button, a
 * RecyclerView, a shimmer placeholder built from eight included card layouts, and a no-records
 * view. The constructor lets mapBindings fill a 15-slot array using the static include and id
 * tables, then registers each included binding as a child. Bit 0x2 of dirtyFlags, set by
 * invalidateAll, makes the next executeBindings attach the FAB click listener, and bit 0x1 records
 * a view model change. A FAB click reaches onItemClick through ClickPositionListener, which
 * registers the activity's permission receiver and then asks for storage permission.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.reports.MovingOverviewReportActivity;

import app.report.export.MovingOverviewReportPresenter;
import app.ui.click.ClickPositionListener;

public class MovingOverviewReportBinding extends ShimmerFabRecyclerBinding
        implements ClickPositionListener.ItemClickCallback {
    /**
     * Sized 15 to match the slot count passed to mapBindings in the public constructor; both must
     * change together.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight includes hang under the view at index 1 and take slots 3 to 10, all inflated from
        // the same shimmer layout. These slot numbers must match the indices cast to
        // CardTextBinding in the constructor.
        sIncludes.setIncludes(1, new String[]{"layout_moving_overview_report_shimmer", "layout_moving_overview_report_shimmer",
                "layout_moving_overview_report_shimmer", "layout_moving_overview_report_shimmer",
                "layout_moving_overview_report_shimmer", "layout_moving_overview_report_shimmer",
                "layout_moving_overview_report_shimmer", "layout_moving_overview_report_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.layout_moving_overview_report_shimmer,
                R.layout.layout_moving_overview_report_shimmer, R.layout.layout_moving_overview_report_shimmer,
                R.layout.layout_moving_overview_report_shimmer, R.layout.layout_moving_overview_report_shimmer,
                R.layout.layout_moving_overview_report_shimmer, R.layout.layout_moving_overview_report_shimmer,
                R.layout.layout_moving_overview_report_shimmer});
        // Views with ids but no bound expressions get slots 11 to 14, which the super call casts
        // to RecyclerView, ShimmerFrameLayout, LinearLayout and TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.shimmer_container, 12);
        sViewsWithIds.put(R.id.llNoRecords, 13);
        sViewsWithIds.put(R.id.tvNoRecords, 14);
    }

    /**
     * The LinearLayout in slot 1 that contains the eight shimmer includes.
     */
    public final LinearLayout mboundView0;
    public final CardTextBinding shimmerItem1;
    public final CardTextBinding shimmerItem2;
    public final CardTextBinding shimmerItem3;
    public final CardTextBinding shimmerItem4;
    public final CardTextBinding shimmerItem5;
    public final CardTextBinding shimmerItem6;
    public final CardTextBinding shimmerItem7;
    public final CardTextBinding shimmerItem8;

    /**
     * Created once in the constructor with this binding as the callback. It is final, so
     * executeBindings reattaches the same instance each time.
     */
    public final View.OnClickListener clickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1;
    public MovingOverviewReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns the 15-element array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MovingOverviewReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, id 0, which setViewModel uses for the
        // presenter. Slot 0 is the root coordinator and slot 2 is the FAB.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (FloatingActionButton) bindings[2]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[11]
            , (ShimmerFrameLayout) bindings[12]
            , (TextView) bindings[14]
            );
        // Clears the tags the layout used to locate these views for mapping, so the views carry no
        // leftover binding tag.
        coordinatorLayout.setTag(null);
        fab.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.shimmerItem1 = (CardTextBinding) bindings[3];
        // Each include is made a contained binding of this one, so its rebind requests go through
        // this binding instead of running on their own.
        setContainedBinding(this.shimmerItem1);
        this.shimmerItem2 = (CardTextBinding) bindings[4];
        setContainedBinding(this.shimmerItem2);
        this.shimmerItem3 = (CardTextBinding) bindings[5];
        setContainedBinding(this.shimmerItem3);
        this.shimmerItem4 = (CardTextBinding) bindings[6];
        setContainedBinding(this.shimmerItem4);
        this.shimmerItem5 = (CardTextBinding) bindings[7];
        setContainedBinding(this.shimmerItem5);
        this.shimmerItem6 = (CardTextBinding) bindings[8];
        setContainedBinding(this.shimmerItem6);
        this.shimmerItem7 = (CardTextBinding) bindings[9];
        setContainedBinding(this.shimmerItem7);
        this.shimmerItem8 = (CardTextBinding) bindings[10];
        setContainedBinding(this.shimmerItem8);
        
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must be assigned before invalidateAll, because the first executeBindings hands this
        // listener to the FAB.
        clickListener = new ClickPositionListener(this, 1);
        // Sets bit 0x2 and schedules the first pass, which wires the FAB and runs each include's
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending 0x1 bit is replaced by 0x2.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Each include is invalidated too, so the next pass rebinds all eight placeholders.
        shimmerItem1.invalidateAll();
        shimmerItem2.invalidateAll();
        shimmerItem3.invalidateAll();
        shimmerItem4.invalidateAll();
        shimmerItem5.invalidateAll();
        shimmerItem6.invalidateAll();
        shimmerItem7.invalidateAll();
        shimmerItem8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the includes are then asked in turn and the first one
        // with pending work returns true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerItem1.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem2.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem3.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem4.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem5.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem6.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem7.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MovingOverviewReportPresenter ViewModel) {
        // Slot 0 starts observing the new presenter, so its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORed in so a pending 0x2 from invalidateAll is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered (local field count 1), so every other localFieldId returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MovingOverviewReportPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MovingOverviewReportPresenter ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and returns true to request a rebind. Any
        // other property change returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once so the null check and the calls below use the same reference even
        // if setViewModel runs meanwhile.
        MovingOverviewReportPresenter viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Assumes the presenter's activity is a MovingOverviewReportActivity; any other
            // activity type throws ClassCastException here.
            MovingOverviewReportActivity activity = (MovingOverviewReportActivity) viewModel.getActivity();
            // listen for the outcome of the write permission request before asking for it
            LocalBroadcastManager.getInstance(activity).registerReceiver(activity.permissionReceiver,
                    new IntentFilter("writePermissionResult"));
            activity.requestStoragePermission();
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 is acted on, so the listener is reattached after each invalidateAll, not
        // after a view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(clickListener);
        }
        // Runs pending bindings of each include after this binding's own work, in order one to
        // eight.
        executeBindingsOn(shimmerItem1);
        executeBindingsOn(shimmerItem2);
        executeBindingsOn(shimmerItem3);
        executeBindingsOn(shimmerItem4);
        executeBindingsOn(shimmerItem5);
        executeBindingsOn(shimmerItem6);
        executeBindingsOn(shimmerItem7);
        executeBindingsOn(shimmerItem8);
    }
}

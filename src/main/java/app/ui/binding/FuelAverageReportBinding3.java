/*
 * Binds a report screen layout whose coordinator root holds a floating action button, a list, an
 * empty-state panel and a shimmer container whose inner view includes nine placeholder row
 * layouts. The constructor maps the inflated views into a sixteen-slot array, takes typed
 * references out of it, and hands the fab, list, shimmer and empty-state views to the superclass.
 * Bits in mDirtyFlags steer executeBindings: bit 0x2 attaches clickListener to the fab, and bit
 * 0x1 records a new or changed presenter. Every pass also flushes the nine row bindings. A fab
 * click with a presenter set registers the fragment's permission receiver and then asks the
 * activity for storage permission.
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
import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.melvedex.presenter.FuelAverageReportPresenter;
import app.elvadex.report.FuelAverageReportFragment;
import app.ui.click.ClickPositionListener;
import app.ui.click.ClickPositionListener.ItemClickCallback;

/**
 * Implements ItemClickCallback itself, so the clickListener built from this object in the
 * constructor and the onItemClick callback belong to the same binding.
 */
public class FuelAverageReportBinding3 extends ShimmerFabBinding implements ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Sixteen slots: 0 root, 1 row container, 2 fab, 3 to 11 the nine included rows, 12 list,
        // 13 shimmer container, 14 empty-state panel, 15 its text. This count must match the 16
        // passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        VIEW_IDS = new SparseIntArray();
        // Views found by resource id rather than by binding tag go into the fixed slots 12 to 15,
        // which the private constructor reads back by the same numbers.
        VIEW_IDS.put(R.id.recyclerView, 12);
        VIEW_IDS.put(R.id.shimmer_container, 13);
        VIEW_IDS.put(R.id.llNoRecords, 14);
        VIEW_IDS.put(R.id.tvNoRecords, 15);
        // Declares that the view in slot 1 contains nine includes of the same row layout, placed
        // in slots 3 to 11. Each name, slot and layout id must stay lined up by position across
        // the three arrays.
        INCLUDES.setIncludes(
            1, new String[]{"layout_fuel_average_report_row_shimmer",
                    "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer",
                    "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer",
                    "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer",
                    "layout_fuel_average_report_row_shimmer", "layout_fuel_average_report_row_shimmer"},
            new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[]{R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer,
                    R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer,
                    R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer,
                    R.layout.layout_fuel_average_report_row_shimmer, R.layout.layout_fuel_average_report_row_shimmer,
                    R.layout.layout_fuel_average_report_row_shimmer});
    }

    /**
     * Created once in the constructor with this binding as the callback and the value 1.
     * executeBindings attaches it to the fab whenever bit 0x2 is set.
     */
    public final android.view.View.OnClickListener clickListener;
    // views
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout container4;
    /**
     * The nine row bindings are invalidated, checked and flushed together with this binding,
     * always in the order 0 to 8.
     */
    public final DetailCardBinding fuelRowShimmer0;
    public final DetailCardBinding fuelRowShimmer1;
    public final DetailCardBinding fuelRowShimmer2;
    public final DetailCardBinding fuelRowShimmer3;
    public final DetailCardBinding fuelRowShimmer4;
    public final DetailCardBinding fuelRowShimmer5;
    public final DetailCardBinding fuelRowShimmer6;
    public final DetailCardBinding fuelRowShimmer7;
    public final DetailCardBinding fuelRowShimmer8;
    // values
    public long mDirtyFlags = -1L;

    public FuelAverageReportBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into the sixteen-slot array first, so the private
        // constructor can assign every final field from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private FuelAverageReportBinding3(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches, the presenter under local
        // id 0. Slots 2 and 12 to 15 fill the superclass fields.
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[2]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[12]
                , (ShimmerFrameLayout) bindings[13]
                , (TextView) bindings[15]
        );
        // Clears the lookup tag on each bound view once that view has been located.
        this.fab.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.container4 = (LinearLayout) bindings[1];
        this.container4.setTag(null);
        this.fuelRowShimmer0 = (DetailCardBinding) bindings[3];
        // Registers each row as contained in this binding, so its rebinds are tied to this
        // binding's pass.
        setContainedBinding(this.fuelRowShimmer0);
        this.fuelRowShimmer1 = (DetailCardBinding) bindings[4];
        setContainedBinding(this.fuelRowShimmer1);
        this.fuelRowShimmer2 = (DetailCardBinding) bindings[5];
        setContainedBinding(this.fuelRowShimmer2);
        this.fuelRowShimmer3 = (DetailCardBinding) bindings[6];
        setContainedBinding(this.fuelRowShimmer3);
        this.fuelRowShimmer4 = (DetailCardBinding) bindings[7];
        setContainedBinding(this.fuelRowShimmer4);
        this.fuelRowShimmer5 = (DetailCardBinding) bindings[8];
        setContainedBinding(this.fuelRowShimmer5);
        this.fuelRowShimmer6 = (DetailCardBinding) bindings[9];
        setContainedBinding(this.fuelRowShimmer6);
        this.fuelRowShimmer7 = (DetailCardBinding) bindings[10];
        setContainedBinding(this.fuelRowShimmer7);
        this.fuelRowShimmer8 = (DetailCardBinding) bindings[11];
        setContainedBinding(this.fuelRowShimmer8);
        // Tags the root with this binding so the binding can be recovered from the view.
        setRootTag(root);
        // Must be assigned before invalidateAll schedules the first pass, because executeBindings
        // attaches it to the fab when bit 0x2 is set.
        clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the initial -1 with bit 0x2 alone and drops any pending 0x1. The
            // presenter bit is raised again only by setViewModel or by a change of the whole
            // presenter.
            mDirtyFlags = 0x2L;
        } 
        fuelRowShimmer0.invalidateAll();
        fuelRowShimmer1.invalidateAll();
        fuelRowShimmer2.invalidateAll();
        fuelRowShimmer3.invalidateAll();
        fuelRowShimmer4.invalidateAll();
        fuelRowShimmer5.invalidateAll();
        fuelRowShimmer6.invalidateAll();
        fuelRowShimmer7.invalidateAll();
        fuelRowShimmer8.invalidateAll();
        // Schedules executeBindings only after all the rows have been marked, so a single pass
        // flushes both.
        requestRebind();
    }
     
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each row in turn, and returns true at the
            // first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fuelRowShimmer0.hasPendingBindings()) {
            return true;
        }
        if (fuelRowShimmer1.hasPendingBindings()) {
            return true;
        }
        if (fuelRowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (fuelRowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (fuelRowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (fuelRowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (fuelRowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (fuelRowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (fuelRowShimmer8.hasPendingBindings()) {
            return true;
        }
        return false;
    }
     
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot that setViewModel registers the presenter under. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FuelAverageReportPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(FuelAverageReportPresenter viewModel, int fieldId) {
        // Only a change of the whole presenter (BR._all) sets bit 0x1 and returns true. A change
        // of any single property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FuelAverageReportPresenter viewModel) {
        // Moves observation to the new presenter before storing it, so onFieldChange sees changes
        // from this presenter only. Passing null stops observation.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then requests a rebind through the superclass.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the presenter once into a local, so a concurrent setViewModel cannot swap it
        // between the null check and its use. The position argument is not read.
        final FuelAverageReportPresenter viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The presenter's view must be a FuelAverageReportFragment and its activity a
            // BaseActivity, otherwise these casts throw ClassCastException. With no presenter set,
            // a click does nothing.
            FuelAverageReportFragment fragment = (FuelAverageReportFragment) viewModel.view;
            // listen for the permission result before asking for it
            LocalBroadcastManager.getInstance(fragment.getContext())
                    .registerReceiver(fragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));

            ((BaseActivity)fragment.getActivity()).requestStoragePermission();
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so bits set by another thread while views
        // update stay pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is attached on the first pass and
        // after each full invalidation. Bit 0x1 alone changes no view here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(clickListener);
        }
        // Rows are flushed on every pass, whatever the flags are.
        fuelRowShimmer0.executePendingBindings();
        fuelRowShimmer1.executePendingBindings();
        fuelRowShimmer2.executePendingBindings();
        fuelRowShimmer3.executePendingBindings();
        fuelRowShimmer4.executePendingBindings();
        fuelRowShimmer5.executePendingBindings();
        fuelRowShimmer6.executePendingBindings();
        fuelRowShimmer7.executePendingBindings();
        fuelRowShimmer8.executePendingBindings();
    }
}

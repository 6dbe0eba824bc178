/*
 * Binds a monthly report screen layout with a coordinator root, a floating action button, a list,
 * an empty-state panel and a shimmer container whose inner view includes nine placeholder row
 * layouts. The constructor maps the inflated views into sixteen slots, gives the root, fab, list,
 * shimmer and empty-state views to the superclass, and wraps slots 3 to 11 as row bindings. Bit
 * 0x2 in mDirtyFlags makes executeBindings attach clickListener to the fab, and bit 0x1 marks a
 * new or changed presenter. Every pass flushes the nine rows. A fab click with a presenter set
 * calls clearReports on the presenter's listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;

import app.fuel.report.MonthlyMelveDexPresenter;
import app.ui.click.ClickPositionListener;
import app.ui.click.ClickPositionListener.ItemClickCallback;

/**
 * Serves as its own ItemClickCallback: clickListener is built from this object and attached to the
 * fab, and onItemClick is this object's callback.
 */
public class MonthlyMelveDexBinding extends CoordinatorFabShimmerBinding implements ItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Sixteen slots: 0 root, 1 row container, 2 fab, 3 to 11 the nine rows, 12 list, 13
        // shimmer container, 14 empty-state panel, 15 its text.
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        VIEW_IDS = new SparseIntArray();
        // Id-based lookups go into the fixed slots 12 to 15, which the private constructor reads
        // back by the same numbers.
        VIEW_IDS.put(R.id.recyclerView, 12);
        VIEW_IDS.put(R.id.shimmer_container, 13);
        VIEW_IDS.put(R.id.llNoRecords, 14);
        VIEW_IDS.put(R.id.tvNoRecords, 15);
        // Nine includes inside the view in slot 1, filling slots 3 to 11. The names, slots and
        // layout ids must stay aligned by position.
        INCLUDES.setIncludes(
            1, new String[]{"layout_monthly_fuel_report_row_shimmer",
                    "layout_monthly_fuel_report_row_shimmer", "layout_monthly_fuel_report_row_shimmer",
                    "layout_monthly_fuel_report_row_shimmer", "layout_monthly_fuel_report_row_shimmer",
                    "layout_monthly_fuel_report_row_shimmer", "layout_monthly_fuel_report_row_shimmer",
                    "layout_monthly_fuel_report_row_shimmer", "layout_monthly_fuel_report_row_shimmer"},
                    new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11},
                    new int[] {R.layout.layout_monthly_fuel_report_row_shimmer, R.layout.layout_monthly_fuel_report_row_shimmer,
                            R.layout.layout_monthly_fuel_report_row_shimmer, R.layout.layout_monthly_fuel_report_row_shimmer,
                            R.layout.layout_monthly_fuel_report_row_shimmer, R.layout.layout_monthly_fuel_report_row_shimmer,
                            R.layout.layout_monthly_fuel_report_row_shimmer, R.layout.layout_monthly_fuel_report_row_shimmer,
                            R.layout.layout_monthly_fuel_report_row_shimmer});
    }

    /**
     * Created once in the constructor with this binding and the value 1. It is attached to the fab
     * whenever bit 0x2 is set.
     */
    public final android.view.View.OnClickListener clickListener;
    // views
    public final LinearLayout container6;
    /**
     * The nine row bindings are invalidated, checked and flushed in step with this binding.
     */
    public final ReportSummaryBinding monthlyRowShimmer0;
    public final ReportSummaryBinding monthlyRowShimmer1;
    public final ReportSummaryBinding monthlyRowShimmer2;
    public final ReportSummaryBinding monthlyRowShimmer3;
    public final ReportSummaryBinding monthlyRowShimmer4;
    public final ReportSummaryBinding monthlyRowShimmer5;
    public final ReportSummaryBinding monthlyRowShimmer6;
    public final ReportSummaryBinding monthlyRowShimmer7;
    public final ReportSummaryBinding monthlyRowShimmer8;
    // values
    public long mDirtyFlags = -1L;

    public MonthlyMelveDexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated views into sixteen slots before the private constructor assigns the
        // final fields from them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private MonthlyMelveDexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observable field, the presenter under local id 0. Slot 0 becomes
        // containerFragment and slot 2 the fab.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (FloatingActionButton) bindings[2]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[12]
                , (ShimmerFrameLayout) bindings[13]
                , (TextView) bindings[15]
        );
        // Clears the lookup tags on the mapped views.
        this.containerFragment.setTag(null);
        this.fab.setTag(null);
        this.container6 = (LinearLayout) bindings[1];
        this.container6.setTag(null);
        this.monthlyRowShimmer0 = (ReportSummaryBinding) bindings[3];
        // Registers each row as contained, so its rebinds are tied to this binding's pass.
        setContainedBinding(this.monthlyRowShimmer0);
        this.monthlyRowShimmer1 = (ReportSummaryBinding) bindings[4];
        setContainedBinding(this.monthlyRowShimmer1);
        this.monthlyRowShimmer2 = (ReportSummaryBinding) bindings[5];
        setContainedBinding(this.monthlyRowShimmer2);
        this.monthlyRowShimmer3 = (ReportSummaryBinding) bindings[6];
        setContainedBinding(this.monthlyRowShimmer3);
        this.monthlyRowShimmer4 = (ReportSummaryBinding) bindings[7];
        setContainedBinding(this.monthlyRowShimmer4);
        this.monthlyRowShimmer5 = (ReportSummaryBinding) bindings[8];
        setContainedBinding(this.monthlyRowShimmer5);
        this.monthlyRowShimmer6 = (ReportSummaryBinding) bindings[9];
        setContainedBinding(this.monthlyRowShimmer6);
        this.monthlyRowShimmer7 = (ReportSummaryBinding) bindings[10];
        setContainedBinding(this.monthlyRowShimmer7);
        this.monthlyRowShimmer8 = (ReportSummaryBinding) bindings[11];
        setContainedBinding(this.monthlyRowShimmer8);
        setRootTag(root);
        // Assigned before invalidateAll schedules the first pass, because executeBindings attaches
        // it when bit 0x2 is set.
        clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier value with bit 0x2 alone, so a full invalidation reattaches the
            // fab listener and clears a pending 0x1.
            mDirtyFlags = 0x2L;
        } 
        monthlyRowShimmer0.invalidateAll();
        monthlyRowShimmer1.invalidateAll();
        monthlyRowShimmer2.invalidateAll();
        monthlyRowShimmer3.invalidateAll();
        monthlyRowShimmer4.invalidateAll();
        monthlyRowShimmer5.invalidateAll();
        monthlyRowShimmer6.invalidateAll();
        monthlyRowShimmer7.invalidateAll();
        monthlyRowShimmer8.invalidateAll();
        // Schedules one pass after the rows are marked.
        requestRebind();
    }
     
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own bits first, then rows 0 to 8, and returns at the first pending one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (monthlyRowShimmer0.hasPendingBindings()) {
            return true;
        }
        if (monthlyRowShimmer1.hasPendingBindings()) {
            return true;
        }
        if (monthlyRowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (monthlyRowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (monthlyRowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (monthlyRowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (monthlyRowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (monthlyRowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (monthlyRowShimmer8.hasPendingBindings()) {
            return true;
        }
        return false;
    }
     
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is where setViewModel registers the presenter. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MonthlyMelveDexPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MonthlyMelveDexPresenter viewModel, int fieldId) {
        // Only BR._all, a change of the whole presenter, sets bit 0x1 and asks for a rebind.
        // Changes of single properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MonthlyMelveDexPresenter viewModel) {
        // Switches observation to the new presenter before storing it. A null presenter only stops
        // observation.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then schedules a rebind through the superclass.
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A local copy keeps the null check and the call on the same presenter even if
        // setViewModel runs meanwhile. The position argument is unused.
        final MonthlyMelveDexPresenter viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The presenter's listener field is dereferenced here, so it must be set whenever a
            // presenter is bound.
            viewModel.listener.clearReports();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits raised while views update are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listener is attached on the first pass and after
        // full invalidations. A pass with only 0x1 set leaves the fab alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.fab.setOnClickListener(clickListener);
        }
        // Rows are flushed on every pass, regardless of the flags.
        monthlyRowShimmer0.executePendingBindings();
        monthlyRowShimmer1.executePendingBindings();
        monthlyRowShimmer2.executePendingBindings();
        monthlyRowShimmer3.executePendingBindings();
        monthlyRowShimmer4.executePendingBindings();
        monthlyRowShimmer5.executePendingBindings();
        monthlyRowShimmer6.executePendingBindings();
        monthlyRowShimmer7.executePendingBindings();
        monthlyRowShimmer8.executePendingBindings();
    }
}

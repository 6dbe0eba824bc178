package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.melvedex.HighFuelAlarmReportFragment;
import app.fuel.report.HighFuelAlarmReportPresenter;
import app.ui.click.ClickPositionListener;

/**
 * Fuel alarm list screen with a floating button and eight included shimmer placeholder rows.
 */
public class LowFuelAlarmReportBinding extends ShimmerFabListBinding2 implements ClickPositionListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray idIndexMap;

    // Bits of the bindings that still have to be run by b()
    public long dirtyFlags;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout;
    public final CardMenuBinding shimmerRow1;
    public final CardMenuBinding shimmerRow2;
    public final CardMenuBinding shimmerRow3;
    public final CardMenuBinding shimmerRow4;
    public final CardMenuBinding shimmerRow5;
    public final CardMenuBinding shimmerRow6;
    public final CardMenuBinding shimmerRow7;
    public final CardMenuBinding shimmerRow8;
    public final View.OnClickListener addButtonOnClickListener;

    public LowFuelAlarmReportBinding(DataBindingComponent component, View root) {
        // Fifteen slots: 0 and 1 are the root and content layouts, 2 is the button, 3 to 10 are
        // the shimmer rows, and 11 to 14 are found by id.
        this(component, root, ViewDataBinding.l(component, root, 15, includes, idIndexMap));
    }

    // The views are mapped once; the base class takes its own entries from the same array.
    private LowFuelAlarmReportBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (FloatingActionButton) bindings[2], (LinearLayout) bindings[13], (RecyclerView) bindings[11], (ShimmerFrameLayout) bindings[12], (TextView) bindings[14]);
        this.dirtyFlags = -1;
        this.addButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.shimmerRow1 = (CardMenuBinding) bindings[3];
        if (this.shimmerRow1 != null) {
            // The included row keeps this binding as its parent.
            this.shimmerRow1.q = this;
        }
        this.shimmerRow2 = (CardMenuBinding) bindings[4];
        if (this.shimmerRow2 != null) {
            this.shimmerRow2.q = this;
        }
        this.shimmerRow3 = (CardMenuBinding) bindings[5];
        if (this.shimmerRow3 != null) {
            this.shimmerRow3.q = this;
        }
        this.shimmerRow4 = (CardMenuBinding) bindings[6];
        if (this.shimmerRow4 != null) {
            this.shimmerRow4.q = this;
        }
        this.shimmerRow5 = (CardMenuBinding) bindings[7];
        if (this.shimmerRow5 != null) {
            this.shimmerRow5.q = this;
        }
        this.shimmerRow6 = (CardMenuBinding) bindings[8];
        if (this.shimmerRow6 != null) {
            this.shimmerRow6.q = this;
        }
        this.shimmerRow7 = (CardMenuBinding) bindings[9];
        if (this.shimmerRow7 != null) {
            this.shimmerRow7.q = this;
        }
        this.shimmerRow8 = (CardMenuBinding) bindings[10];
        if (this.shimmerRow8 != null) {
            this.shimmerRow8.q = this;
        }
        root.setTag(R.id.dataBinding, this);
        this.addButtonOnClickListener = new ClickPositionListener(this, 1);
        i();
    }

    static {
        // All eight shimmer rows inflate the same row layout into slots 3 to 10 inside the content
        // layout (slot 1).
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.a(1, new String[]{"layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer", "layout_low_fuel_alarm_report_list_row_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer, R.layout.layout_low_fuel_alarm_report_list_row_shimmer});
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.recyclerView, 11);
        idIndexMap.put(R.id.shimmer_container, 12);
        idIndexMap.put(R.id.llNoRecords, 13);
        idIndexMap.put(R.id.tvNoRecords, 14);
    }

    @Override
    public void b() {
        long dirtyFlagsTmp;
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the first pass attaches the button listener. The included rows are asked to bind on
        // every pass, whatever the flags are.
        if (!((dirtyFlagsTmp & 2L) == 0)) {
            this.addButton.setOnClickListener(this.addButtonOnClickListener);
        }
        this.shimmerRow1.e();
        this.shimmerRow2.e();
        this.shimmerRow3.e();
        this.shimmerRow4.e();
        this.shimmerRow5.e();
        this.shimmerRow6.e();
        this.shimmerRow7.e();
        this.shimmerRow8.e();
    }

    /**
     * Pending work in any included row also counts as pending for this binding.
     */
    @Override
    public boolean h() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.shimmerRow1.h()) {
            return true;
        }
        if (this.shimmerRow2.h()) {
            return true;
        }
        if (this.shimmerRow3.h()) {
            return true;
        }
        if (this.shimmerRow4.h()) {
            return true;
        }
        if (this.shimmerRow5.h()) {
            return true;
        }
        if (this.shimmerRow6.h()) {
            return true;
        }
        if (this.shimmerRow7.h()) {
            return true;
        }
        if (this.shimmerRow8.h()) {
            return true;
        }
        return false;
    }

    /**
     * Resets each included row as well, so the whole tree is bound again on the next pass.
     */
    @Override
    public void i() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.shimmerRow1.i();
        this.shimmerRow2.i();
        this.shimmerRow3.i();
        this.shimmerRow4.i();
        this.shimmerRow5.i();
        this.shimmerRow6.i();
        this.shimmerRow7.i();
        this.shimmerRow8.i();
        q();
    }

    @Override
    public boolean m(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((HighFuelAlarmReportPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(HighFuelAlarmReportPresenter presenter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setPresenter(HighFuelAlarmReportPresenter presenter) {
        x(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(178);
        q();
    }

    /**
     * Registers for the permission result broadcast before asking, so a quick reply is not missed.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        HighFuelAlarmReportPresenter presenter = this.presenter;
        if ((presenter != null ? 1 : 0) != 0) {
            HighFuelAlarmReportFragment highFuelAlarmReportFragment = (HighFuelAlarmReportFragment) presenter.view;
            b.s.a.a_2.a(highFuelAlarmReportFragment.getContext()).b(highFuelAlarmReportFragment.writePermissionReceiver, new IntentFilter("writePermissionResult"));
            ((BaseActivity) highFuelAlarmReportFragment.getActivity()).requestStoragePermission();
        }
    }
}

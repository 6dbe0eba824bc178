/*
 * Binds a reminder list screen. An add button, two container layouts, a RecyclerView and a Shimmer
 * placeholder are kept as final fields, and a VehicleComplianceReportViewModel is supplied through
 * the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fleet.vendor.VehicleComplianceReportViewModel;

public abstract class ReminderListBinding extends ViewDataBinding {

    /**
     * This is the Material Components FloatingActionButton, not the com.github.clans type used in
     * OrderDetailsBinding.
     */
    public final FloatingActionButton fabAdd;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final RecyclerView recyclerList;
    public final ShimmerFrameLayout shimmerLayout;

    public VehicleComplianceReportViewModel viewModel;

    public ReminderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FloatingActionButton fabAddReminder, LinearLayout layoutContent,
                                  LinearLayout layoutReminder, RecyclerView recyclerViewReminder,
                                  ShimmerFrameLayout shimmerLayout, TextView textReminderDescription,
                                  TextView textReminderReg, TextView textReminderDue, TextView textReminderDesc,
                                  TextView textReminderDateDue, TextView textReminderRenewal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAdd = fabAddReminder;
        // layoutOne holds the parameter named layoutContent, and layoutTwo holds layoutReminder.
        this.layoutOne = layoutContent;
        this.layoutTwo = layoutReminder;
        this.recyclerList = recyclerViewReminder;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(VehicleComplianceReportViewModel viewModel);
}

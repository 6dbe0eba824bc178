/*
 * Binds the same CoordinatorLayout, content layout, RecyclerView and Shimmer set that
 * CoordinatorShimmerBinding5 holds, plus a Material add button. An AutomatedTripReportPresenter is
 * supplied through the abstract setViewModel, and its public field stays null until set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.trip.report.AutomatedTripReportPresenter;

public abstract class ShimmerListBinding7 extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;
    public final FloatingActionButton fabAdd;
    public final LinearLayout layoutContent;
    public final RecyclerView recyclerList;
    public final ShimmerFrameLayout shimmerLayout;

    public AutomatedTripReportPresenter viewModel;

    public ShimmerListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
                                  CoordinatorLayout layoutTruckDetailsChild, FloatingActionButton fabAddFuelEntry,
                                  LinearLayout layoutFuelEntryRecyclerView, RecyclerView recyclerFuelEntry,
                                  ShimmerFrameLayout containerShimmer, TextView textData) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout holds layoutTruckDetailsChild, and layoutContent holds
        // layoutFuelEntryRecyclerView.
        this.rootLayout = layoutTruckDetailsChild;
        this.fabAdd = fabAddFuelEntry;
        this.layoutContent = layoutFuelEntryRecyclerView;
        this.recyclerList = recyclerFuelEntry;
        this.shimmerLayout = containerShimmer;
    }

    public abstract void setViewModel(AutomatedTripReportPresenter viewModel);

}

/*
 * Binds a list screen inside a CoordinatorLayout with a Material add button, a content layout, a
 * RecyclerView and a Shimmer placeholder, all kept as final fields. A JobcardReportViewModel is
 * supplied through the abstract setViewModel. Its constructor has the same parameter types as
 * ShimmerListBinding7 and stores the same five views; the two classes differ in the view model
 * type.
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

import jobcard.report.viewmodel.JobcardReportViewModel;

public abstract class ShimmerCoordinatorListBinding extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;
    public final FloatingActionButton fabAdd;
    public final LinearLayout layoutContent;
    public final RecyclerView recyclerList;
    public final ShimmerFrameLayout shimmerLayout;

    public JobcardReportViewModel viewModel;

    public ShimmerCoordinatorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            CoordinatorLayout layoutTruckDetailsChild, FloatingActionButton fabAddFuelEntryTwo,
                                            LinearLayout layoutFuelEntryRecyclerView, RecyclerView recyclerFuelEntry,
                                            ShimmerFrameLayout containerShimmer, TextView textData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = layoutTruckDetailsChild;
        // fabAdd holds fabAddFuelEntryTwo, and layoutContent holds layoutFuelEntryRecyclerView.
        this.fabAdd = fabAddFuelEntryTwo;
        this.layoutContent = layoutFuelEntryRecyclerView;
        this.recyclerList = recyclerFuelEntry;
        this.shimmerLayout = containerShimmer;
    }

    public abstract void setViewModel(JobcardReportViewModel viewModel);
}

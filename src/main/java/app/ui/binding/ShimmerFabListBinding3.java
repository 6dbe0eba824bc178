/*
 * Binds a list screen with a Material add button, a content layout, a RecyclerView and a Shimmer
 * placeholder held in final fields. A FuelConsolidateReportPresenter is supplied through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fuel.report.FuelConsolidateReportPresenter;

public abstract class ShimmerFabListBinding3 extends ViewDataBinding {

    public final FloatingActionButton fabAdd;
    public final LinearLayout layoutContent;
    public final RecyclerView recyclerList;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The public field is named mViewModel while the setter is setViewModel, so a search for
     * viewModel alone misses this field. It stays null until set.
     */
    public FuelConsolidateReportPresenter mViewModel;

    public ShimmerFabListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                     FloatingActionButton fabAddFuelEntry,
                                     LinearLayout layoutFuelEntryRecyclerView, RecyclerView recyclerFuelEntry,
                                     ShimmerFrameLayout containerShimmer, TextView textData) {
        super(_bindingComponent, _root, _localFieldCount);
        // fabAdd holds fabAddFuelEntry, and shimmerLayout holds containerShimmer.
        this.fabAdd = fabAddFuelEntry;
        this.layoutContent = layoutFuelEntryRecyclerView;
        this.recyclerList = recyclerFuelEntry;
        this.shimmerLayout = containerShimmer;
    }

    public abstract void setViewModel(FuelConsolidateReportPresenter viewModel);
}

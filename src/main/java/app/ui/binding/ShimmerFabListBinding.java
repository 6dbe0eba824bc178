/*
 * Abstract binding for a report list screen with a floating add button, a content layout, a
 * RecyclerView and a shimmer placeholder. These views are kept in final fields. A
 * FuelTheftReportPresenter is held in a mutable field that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fuel.report.FuelTheftReportPresenter;

public abstract class ShimmerFabListBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;
    public final LinearLayout contentLayout;
    public final RecyclerView itemsList;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Presenter for the report list; null until it is assigned.
     */
    public FuelTheftReportPresenter mViewModel;

    public ShimmerFabListBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton addButton, LinearLayout linearLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView tvNoRecords) {
        // Runs before any field is set so the base binding is initialised.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        // The LinearLayout argument is exposed as contentLayout.
        this.contentLayout = linearLayout;
        this.itemsList = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(FuelTheftReportPresenter viewModel);

}

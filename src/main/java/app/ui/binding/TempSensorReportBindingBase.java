/*
 * Declares the abstract base for a list screen with a shimmer placeholder, a RecyclerView, a
 * container and a floating add button. The constructor stores those four views after
 * ViewDataBinding's setup, and a subclass receives the presenter through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fuel.report.FuelOverviewReportPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for a shimmer list with an add button, driven by a FuelOverviewReportPresenter.
 */
public abstract class TempSensorReportBindingBase extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public FuelOverviewReportPresenter viewModel;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * emptyText is taken but not stored.
     */
    public TempSensorReportBindingBase(Object dataBindingComponent, View root, int localFieldCount
            , FloatingActionButton addButton, LinearLayout container, RecyclerView recyclerView
            , ShimmerFrameLayout shimmerLayout, TextView emptyText) {
        super(dataBindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * The parameter is nullable, so an implementation must handle a cleared presenter.
     */
    public abstract void setViewModel(@Nullable FuelOverviewReportPresenter viewModel);

}

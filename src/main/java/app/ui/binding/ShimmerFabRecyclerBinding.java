/*
 * Abstract data-binding holder for a report list screen. It keeps a CoordinatorLayout, a floating
 * action button, a content layout, a RecyclerView and a shimmer placeholder, and it binds a
 * MovingOverviewReportPresenter as its variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.report.export.MovingOverviewReportPresenter;

abstract public class ShimmerFabRecyclerBinding extends ViewDataBinding {
    /**
     * This binding exposes the coordinator as the root container, unlike the sibling shimmer list
     * bindings.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    /**
     * Named without the m prefix; null until assigned through setViewModel.
     */
    public MovingOverviewReportPresenter viewModel;

    /**
     * The trailing TextView argument is not kept as a field.
     */
    public ShimmerFabRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout,
        com.google.android.material.floatingactionbutton.FloatingActionButton fab,
        android.widget.LinearLayout contentLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
        android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
    public abstract void setViewModel(MovingOverviewReportPresenter viewModel);
}

/*
 * Abstract binding for a coordinator-rooted list screen with a floating add button, an empty-state
 * layout and a shimmer placeholder. The constructor keeps these views in final fields. An
 * AdvanceGeoFenceReportPresenter is held in a mutable field that subclasses set through
 * setViewModel.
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

import app.report.export.AdvanceGeoFenceReportPresenter;

public abstract class CoordinatorShimmerBinding2 extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final FloatingActionButton addButton;
    public final LinearLayout emptyLayout;
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Presenter bound to the layout; null until it is assigned, since the constructor leaves it
     * unset.
     */
    public AdvanceGeoFenceReportPresenter mViewModel;

    public CoordinatorShimmerBinding2(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, FloatingActionButton addButton, RecyclerView recyclerView, LinearLayout emptyLayout, ShimmerFrameLayout shimmerLayout, TextView tvNoRecords) {
        // Must run before any field assignment; it hands the root and the local field count to
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = coordinatorLayout;
        this.addButton = addButton;
        this.emptyLayout = emptyLayout;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(AdvanceGeoFenceReportPresenter viewModel);

}

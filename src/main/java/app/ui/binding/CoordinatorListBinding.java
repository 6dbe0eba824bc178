package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report.export.AccOnOffReportPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of a list screen that shows a shimmer placeholder and a floating action button.
 */
public abstract class CoordinatorListBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton fab;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  public AccOnOffReportPresenter viewModel;

  public final CoordinatorLayout rootLayout;

  public final LinearLayout contentLayout;

  /**
   * titleView is accepted but not stored, so subclasses must keep their own reference if they need
   * it.
   */
  public CoordinatorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, FloatingActionButton fab,
      LinearLayout container, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
      TextView titleView) {
    // The parent constructor gets the binding component, root view and local field count
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.container = container;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.rootLayout = coordinatorLayout;
    this.contentLayout = container;
  }

  /**
   * Base for a coordinator list layout without the FAB and shimmer. tvNoRecords is accepted but
   * not stored. The empty text is reachable only through the view tree.
   */
  public CoordinatorListBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout rootLayout, LinearLayout linearLayout, RecyclerView recyclerView, TextView tvNoRecords) {
    this(_bindingComponent, _root, _localFieldCount, rootLayout, null, linearLayout, recyclerView, null, tvNoRecords);
  }

  /**
   * The subclass must store the presenter in viewModel and refresh the bound views.
   */
  public abstract void setViewModel(AccOnOffReportPresenter viewModel);
}

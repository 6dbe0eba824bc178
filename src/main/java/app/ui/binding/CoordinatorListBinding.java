package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report.export.ReportExportPresenter;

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

  public ReportExportPresenter mViewModel;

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
  }

  /**
   * The subclass must store the presenter in mViewModel and refresh the bound views.
   */
  public abstract void setViewModel(ReportExportPresenter viewModel);
}

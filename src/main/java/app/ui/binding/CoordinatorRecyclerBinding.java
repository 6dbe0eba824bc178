/*
 * Abstract data-binding base for a coordinator layout holding a list, a shimmer placeholder and a
 * floating action button, bound to a StayReportPresenter. A subclass stores the presenter through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report.export.StayReportPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CoordinatorRecyclerBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton fab;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Holds the presenter despite its name; it is set through setViewModel, not through a setter
   * named after this field.
   */
  public StayReportPresenter item_;

  /**
   * titleView is accepted but not stored, so the title is reached only through the view tree.
   */
  public CoordinatorRecyclerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, FloatingActionButton fab,
      LinearLayout container, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.container = container;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewModel(StayReportPresenter viewModel);
}

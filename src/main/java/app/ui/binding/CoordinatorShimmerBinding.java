/*
 * Abstract data-binding base for a coordinator layout with a list, a shimmer placeholder and a
 * floating action button, bound to a GeoFenceInOutPresenter that is held in item_ and set through
 * the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report.export.GeoFenceInOutPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CoordinatorShimmerBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  public final FloatingActionButton fab;

  public final RecyclerView recyclerView;

  public final LinearLayout container;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Starts as null; this class never assigns it.
   */
  public GeoFenceInOutPresenter item_;

  /**
   * Takes recyclerView before container, the reverse of CoordinatorRecyclerBinding's order, so
   * arguments must follow this class's order. titleView is accepted but not stored.
   */
  public CoordinatorShimmerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, FloatingActionButton fab,
      RecyclerView recyclerView, LinearLayout container, ShimmerFrameLayout shimmerLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.container = container;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewModel(GeoFenceInOutPresenter viewModel);
}

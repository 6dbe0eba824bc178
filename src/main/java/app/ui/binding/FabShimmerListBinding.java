/*
 * Keeps typed references to a list layout's floating action button, container, RecyclerView and
 * shimmer placeholder, plus the presenter variable that a subclass assigns in setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fuel.report.SelbeViaReportPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A list with a shimmer placeholder and a floating action button, bound to
 * SelbeViaReportPresenter.
 */
public abstract class FabShimmerListBinding extends ViewDataBinding {
  public final FloatingActionButton fab;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Starts as null; this class never assigns it.
   */
  public SelbeViaReportPresenter viewModel;

  /**
   * titleView is accepted but not kept, so the title is reached only through the view tree.
   */
  public FabShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, LinearLayout container, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.container = container;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  /**
   * Declared without a body; assigning viewModel and rebinding belong to the subclass.
   */
  public abstract void setViewModel(SelbeViaReportPresenter viewModel);
}

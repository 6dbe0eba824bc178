/*
 * Declares the base binding for a list screen with an add button, separate empty and loading
 * layouts, a RecyclerView and a shimmer placeholder. These are kept as final fields, each set once
 * by the constructor. The driver-compliance report view model is a mutable field assigned through
 * the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fleet.vendor.DriverComplianceReportViewModel;

public abstract class FabListBinding2 extends ViewDataBinding {
  public final FloatingActionButton addFab;
  public final LinearLayout emptyLayout;
  public final LinearLayout loadingLayout;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;
  public DriverComplianceReportViewModel viewModel;

  /**
   * The first five view parameters map straight onto the five final fields in declaration order.
   */
  public FabListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                         FloatingActionButton addFab, LinearLayout emptyLayout,
                         LinearLayout loadingLayout, RecyclerView recyclerView,
                         ShimmerFrameLayout shimmerLayout, TextView tvEmptyMessage,
                         TextView tvEmptySubtext, TextView tvLoadingMessage,
                         TextView tvLoadingSubtext, TextView tvTitle, TextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewModel(DriverComplianceReportViewModel viewModel);
}

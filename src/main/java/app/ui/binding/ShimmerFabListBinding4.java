/*
 * Declares the base binding for the fuel expense report list, keeping the add button, a linear
 * layout, a RecyclerView and a shimmer placeholder as final fields. The constructor renames as it
 * stores: the fabAdd argument becomes fab, and linearLayout becomes emptyView. The presenter is a
 * mutable field assigned through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.melvedex.presenter.FuelExpenseReportPresenter;

public abstract class ShimmerFabListBinding4 extends ViewDataBinding {
  public final FloatingActionButton fab;
  public final LinearLayout emptyView;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;
  public FuelExpenseReportPresenter viewModel;

  public ShimmerFabListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                FloatingActionButton fabAdd, LinearLayout linearLayout,
                                RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
                                TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fabAdd;
    this.emptyView = linearLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewModel(FuelExpenseReportPresenter viewModel);
}

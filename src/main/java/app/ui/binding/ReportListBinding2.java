/*
 * Declares the base binding for the low-fuel alarm report list. It holds an add button, a linear
 * layout, a RecyclerView and a shimmer placeholder as final fields assigned in the constructor.
 * The report presenter lives in a mutable public field set through the abstract setViewModel, so a
 * concrete subclass decides what setting it does to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fuel.report.LowFuelAlarmReportPresenter;

public abstract class ReportListBinding2 extends ViewDataBinding {
  public final FloatingActionButton fabAdd;
  public final LinearLayout linearLayout;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;
  public LowFuelAlarmReportPresenter viewModel;

  public ReportListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            FloatingActionButton fabAdd, LinearLayout linearLayout,
                            RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
                            TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setViewModel(LowFuelAlarmReportPresenter viewModel);
}

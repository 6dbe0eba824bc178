/*
 * Declares the base binding for the over-speed report list: a coordinator root, an add button, an
 * empty layout, a RecyclerView and a shimmer placeholder. Each is a final field set once in the
 * constructor. The presenter is a mutable public field, assigned through the abstract
 * setListViewModel that a concrete subclass must implement.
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

import app.report.export.OverSpeedReportPresenter;

public abstract class ListScreenBinding2 extends ViewDataBinding {
  /**
   * Unlike the views, this field is not final; it stays null until the setter or a direct
   * assignment fills it.
   */
  public OverSpeedReportPresenter listViewModel;
  public final CoordinatorLayout rootLayout;
  public final FloatingActionButton fabAdd;
  public final LinearLayout emptyLayout;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;

  public ListScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                            CoordinatorLayout rootLayout, FloatingActionButton fabAdd,
                            LinearLayout emptyLayout, RecyclerView recyclerView,
                            ShimmerFrameLayout shimmerLayout, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fabAdd = fabAdd;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setListViewModel(OverSpeedReportPresenter listViewModel);
}

/*
 * Gives a list that shows a shimmer placeholder its empty-state layout, recycler view and shimmer
 * frame as fields. The constructor drops the no-items message view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Four views are passed in and three kept. emptyState holds the view passed as container, and
   * tvNoItemMessage is dropped.
   */
  public ShimmerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView tvNoItemMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = container;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }
}

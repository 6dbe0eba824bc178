/*
 * Declares a base binding that keeps a linear layout, a RecyclerView and a shimmer placeholder
 * from its layout as final fields. Each is assigned once in the constructor, after ViewDataBinding
 * has received the binding component, root view and observed-field count. It declares no variables
 * or setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerBinding6 extends ViewDataBinding {
  public final LinearLayout linearLayout;
  public final RecyclerView recyclerView;
  public final ShimmerFrameLayout shimmerLayout;

  public ShimmerRecyclerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout linearLayout, RecyclerView recyclerView,
                                 ShimmerFrameLayout shimmerLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }
}

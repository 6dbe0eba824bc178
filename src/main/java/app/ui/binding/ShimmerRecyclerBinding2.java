/*
 * Abstract data-binding holder for a list with a container, a RecyclerView and a shimmer
 * placeholder. It has no binding variables, so code fills the list through the exposed views
 * directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ShimmerRecyclerBinding2 extends ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    /**
     * The final emptyText argument is accepted in layout order but not stored.
     */
    public ShimmerRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout container,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
        android.widget.TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}

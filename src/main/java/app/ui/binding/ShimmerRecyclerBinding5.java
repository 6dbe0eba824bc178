/*
 * Holds a list layout with an empty-state container, a RecyclerView and a shimmer placeholder,
 * with no bindable variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerRecyclerBinding5 extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    /**
     * Parameter names differ from the fields: container is stored as emptyView, list as
     * recyclerView and containerShimmer as shimmerLayout.
     */
    public ShimmerRecyclerBinding5(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView list
        , com.facebook.shimmer.ShimmerFrameLayout containerShimmer
        , android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = container;
        this.recyclerView = list;
        this.shimmerLayout = containerShimmer;
    }

}

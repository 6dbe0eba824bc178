/*
 * Binding base for a list layout with an empty-state LinearLayout, a RecyclerView and a shimmer
 * container. The constructor forwards the standard arguments to ViewDataBinding and keeps these
 * three views in public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerRecyclerBinding3 extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * shimmerLayout is filled from the shimmerViewContainer argument, and emptyView from
     * linearEmpty.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    public ShimmerRecyclerBinding3(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.LinearLayout linearEmpty
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
        , @NonNull android.widget.TextView tvEmpty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = linearEmpty;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerViewContainer;
    }
}

/*
 * Binding base for a list layout with a CoordinatorLayout, an empty-state LinearLayout, a
 * RecyclerView and a shimmer placeholder container. The constructor forwards the standard
 * arguments to ViewDataBinding and copies these four views into public final fields of the same
 * names.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorShimmerBinding4 extends ViewDataBinding {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout containerFragment;
    @NonNull
    public final android.widget.LinearLayout linearEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;

    /**
     * Five views arrive by position; the trailing TextView tvEmpty is taken after the four stored
     * ones.
     */
    public CoordinatorShimmerBinding4(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout containerFragment
        , @NonNull android.widget.LinearLayout linearEmpty
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
        , @NonNull android.widget.TextView tvEmpty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerFragment = containerFragment;
        this.linearEmpty = linearEmpty;
        this.recyclerView = recyclerView;
        this.shimmerViewContainer = shimmerViewContainer;
    }
}

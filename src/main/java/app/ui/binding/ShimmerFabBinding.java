/*
 * Binding base for a list layout with a floating action button, an empty-state LinearLayout, a
 * RecyclerView and a shimmer container. The constructor forwards the standard arguments to
 * ViewDataBinding and stores these four views. The viewModel variable is set through an abstract
 * setter that a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerFabBinding extends ViewDataBinding {

    /**
     * fab is filled from the argument named fab1, and emptyView from linearEmpty.
     */
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;
    // variables
    public app.melvedex.presenter.FuelAverageReportPresenter viewModel;

    public ShimmerFabBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fab1
        , @NonNull android.widget.LinearLayout linearEmpty
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
        , @NonNull android.widget.TextView tvEmpty
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab1;
        this.emptyView = linearEmpty;
        this.recyclerView = recyclerView;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    /**
     * Implemented by the concrete subclass; null is allowed per the annotation.
     */
    public abstract void setViewModel(@Nullable app.melvedex.presenter.FuelAverageReportPresenter ViewModel);
}

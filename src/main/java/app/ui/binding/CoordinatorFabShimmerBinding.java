/*
 * Binding base for a list screen built from a CoordinatorLayout, a floating action button, a
 * RecyclerView, a shimmer placeholder container and an empty-state LinearLayout. The constructor
 * forwards the standard arguments to ViewDataBinding and stores five of the six views it receives
 * in public final fields. The viewModel variable is set through an abstract setter that a concrete
 * subclass implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorFabShimmerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout containerFragment;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.LinearLayout linearEmpty;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewMonthly;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer;
    // variables
    public app.fuel.report.MonthlyMelveDexPresenter viewModel;

    /**
     * Arguments are matched by position, and each stored argument goes to the field of the same
     * name. Keep the order in step with the subclass that calls this constructor.
     */
    public CoordinatorFabShimmerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout containerFragment
        , @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , @NonNull android.widget.LinearLayout linearEmpty
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerViewMonthly
        , @NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
        , @NonNull android.widget.TextView status_header
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerFragment = containerFragment;
        this.fab = fab;
        this.linearEmpty = linearEmpty;
        this.recyclerViewMonthly = recyclerViewMonthly;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    /**
     * viewModel is public and not final, and the annotation allows null here.
     */
    public abstract void setViewModel(@Nullable app.fuel.report.MonthlyMelveDexPresenter ViewModel);
}

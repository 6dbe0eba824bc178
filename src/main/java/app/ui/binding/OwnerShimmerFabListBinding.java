/*
 * Abstract data-binding holder for a list screen made of a floating action button, a content
 * layout, a RecyclerView and a Facebook ShimmerFrameLayout placeholder. A ManageFenceViewModel is
 * bound as its only variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.fence.manage.ManageFenceViewModel;

abstract public class OwnerShimmerFabListBinding extends ViewDataBinding {
    /**
     * The shimmer layout and the recycler sit together, so the screen can show the shimmer
     * placeholder while data loads and then show the list.
     */
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public ManageFenceViewModel mViewModel;

    /**
     * The final TextView argument has no field; only the four container and list views are kept.
     */
    public OwnerShimmerFabListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.floatingactionbutton.FloatingActionButton fab,
        android.widget.LinearLayout contentLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
        android.widget.TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
    /**
     * The concrete subclass supplies this setter and decides when the view model rebinds.
     */
    public abstract void setViewModel(ManageFenceViewModel viewModel);
}

/*
 * Abstract data-binding holder for a user management list screen with a floating action button, a
 * content layout, a RecyclerView and a shimmer placeholder. A ManageUsersViewModel is its only
 * binding variable.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.subusers.manage.ManageUsersViewModel;

abstract public class ShimmerRecyclerFabBinding extends ViewDataBinding {
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    /**
     * Null until the abstract setter assigns it.
     */
    public ManageUsersViewModel mViewModel;

    /**
     * The trailing emptyText view is accepted for layout order only and gets no field.
     */
    public ShimmerRecyclerFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * Implemented by the concrete subclass, which controls rebinding.
     */
    public abstract void setViewModel(ManageUsersViewModel viewModel);
}

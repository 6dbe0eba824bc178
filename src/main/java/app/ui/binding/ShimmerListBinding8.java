/*
 * Holds the views of a settings list screen: a button, a coordinator layout, a content layout, a
 * RecyclerView and a shimmer placeholder. It also declares an AutomatedTripSettingPresenter
 * variable. The constructor hands the root to ViewDataBinding and keeps the five views in final
 * fields, while assigning the presenter is left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.trip.report.AutomatedTripSettingPresenter;

public abstract class ShimmerListBinding8 extends ViewDataBinding {

    // views
    public final android.widget.Button button;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    // variables
    public AutomatedTripSettingPresenter presenter;

    public ShimmerListBinding8(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button button, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView recyclerView
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
    public abstract void setPresenter(AutomatedTripSettingPresenter presenter);

}

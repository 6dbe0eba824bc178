/*
 * Holds the views of a list screen: a floating action button, a content layout, a RecyclerView and
 * a shimmer placeholder. It also declares a TempSensorReportPresenter variable. The constructor
 * hands the root to ViewDataBinding and keeps the four views in final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.fuel.report.TempSensorReportPresenter;

public abstract class FabShimmerScreenBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    // variables
    public TempSensorReportPresenter presenter;

    public FabShimmerScreenBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView recyclerView
        , com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
    public abstract void setPresenter(TempSensorReportPresenter presenter);

}

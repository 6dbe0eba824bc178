/*
 * Holds the views of a report screen: a coordinator layout, a floating action button, a content
 * layout and a RecyclerView. It also declares one bindable variable of type
 * GarneTorReportPresenter. The constructor passes the root to ViewDataBinding and stores the four
 * views; setting the variable is left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.garnetor.presenter.GarneTorReportPresenter;

public abstract class RecyclerScreenBinding2 extends ViewDataBinding {

    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    public GarneTorReportPresenter viewModel;

    public RecyclerScreenBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout, com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(GarneTorReportPresenter viewModel);

}

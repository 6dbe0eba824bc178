/*
 * Holds a list screen built from a CoordinatorLayout, a floating action button, a LinearLayout, a
 * RecyclerView and a ShimmerFrameLayout. An AlarmDetailsReportPresenter is kept in model and set
 * through setModel, while the constructor keeps the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.report.export.AlarmDetailsReportPresenter;

public abstract class ShimmerCoordinatorBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Holds an AlarmDetailsReportPresenter and starts as null, because the constructor does not
     * assign it.
     */
    public AlarmDetailsReportPresenter model;

    public ShimmerCoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, FloatingActionButton fab, LinearLayout linearLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView) {
        // The five kept views are stored in argument order, and the trailing TextView argument is
        // not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setModel(AlarmDetailsReportPresenter aModel);
}

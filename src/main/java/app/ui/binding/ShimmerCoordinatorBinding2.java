/*
 * Abstract binding for a trip report screen. It keeps a coordinator layout, a floating button, a
 * content layout, a list and a shimmer container, along with a presenter field that this class
 * never assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trip.report.TripReportPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Common basic binding for shimmering animating coordinator layout view.
 */
public abstract class ShimmerCoordinatorBinding2 extends ViewDataBinding {

    public TripReportPresenter presenter;
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Fields are filled from the arguments in declaration order. The trailing TextView is accepted
     * but not stored, and the first three arguments go to ViewDataBinding unchanged.
     */
    public ShimmerCoordinatorBinding2(Object obj, View view, int bindingId, CoordinatorLayout coordinatorLayout, FloatingActionButton fab, LinearLayout contentLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView) {
        super(obj, view, bindingId);
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setPresenter(TripReportPresenter actionHelper);

}

/*
 * Holds an automated-trip list screen made of a CoordinatorLayout, a floating action button, a
 * LinearLayout, a RecyclerView and a ShimmerFrameLayout, with an AutomatedTripViewModel kept in
 * items and set through setItems.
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

import app.trip.report.AutomatedTripViewModel;

public abstract class ShimmerListBinding4 extends ViewDataBinding {


    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fab;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Starts as null, because the constructor does not assign it.
     */
    public AutomatedTripViewModel items;

    public ShimmerListBinding4(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, FloatingActionButton fab, LinearLayout linearLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView) {
        // Every view argument except the trailing TextView is stored under its parameter name.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setItems(AutomatedTripViewModel aItems);
}

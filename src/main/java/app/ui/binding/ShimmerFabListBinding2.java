/*
 * Holds a high-fuel-alarm report list made of a floating action button, a LinearLayout, a
 * RecyclerView and a ShimmerFrameLayout, with a HighFuelAlarmReportPresenter supplied through
 * setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fuel.report.HighFuelAlarmReportPresenter;

public abstract class ShimmerFabListBinding2 extends ViewDataBinding {


    public final FloatingActionButton fab;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;


    /**
     * Starts as null, because the constructor does not assign it.
     */
    public HighFuelAlarmReportPresenter presenter;

    public ShimmerFabListBinding2(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, LinearLayout linearLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView) {
        // The four kept views keep their parameter names, and the trailing TextView argument is
        // not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setPresenter(HighFuelAlarmReportPresenter aPresenter);
}

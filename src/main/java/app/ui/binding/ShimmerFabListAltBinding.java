/*
 * Abstract binding for a low temperature sensor report list: a floating button, an empty-state
 * layout, the list and a shimmer container. Its presenter field is never assigned in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fuel.report.LowTempSensorReportPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Basic binding for FAB Layout
 */
public abstract class ShimmerFabListAltBinding extends ViewDataBinding {

    public LowTempSensorReportPresenter presenter;
    public final FloatingActionButton fab;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The trailing TextView argument is taken but not stored, so it is not reachable from this
     * binding.
     */
    public ShimmerFabListAltBinding(Object obj, View view, int bindingId, FloatingActionButton fab, LinearLayout emptyLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView) {
        super(obj, view, bindingId);
        this.fab = fab;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setPresenter(LowTempSensorReportPresenter actionHelper);

}

/*
 * Gives access to a RecyclerView and a ShimmerFrameLayout for an alert dashboard list. The
 * presenter is supplied through setTripItems; this class declares no field to hold it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.fuel.report.AlertDashboardPresenter;

public abstract class ShimmerListBinding5 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * A concrete subclass decides where the AlertDashboardPresenter is kept and how it reaches the
     * layout.
     */
    public abstract void setTripItems(@Nullable AlertDashboardPresenter tripItems);
}

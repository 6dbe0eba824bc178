/*
 * Binds a list screen inside a CoordinatorLayout that pairs a RecyclerView with a Facebook Shimmer
 * placeholder layout. The four kept views are assigned once in the constructor, and the class has
 * no setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class CoordinatorShimmerBinding5 extends ViewDataBinding {

    public final CoordinatorLayout rootLayout;
    public final LinearLayout layoutContent;
    public final RecyclerView recyclerList;
    public final ShimmerFrameLayout shimmerLayout;

    public CoordinatorShimmerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                         CoordinatorLayout layoutTruckDetailsChild,
                                         LinearLayout layoutFuelEntryRecyclerView, RecyclerView recyclerFuelEntry,
                                         ShimmerFrameLayout containerShimmer, TextView textData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = layoutTruckDetailsChild;
        // layoutContent holds layoutFuelEntryRecyclerView, and shimmerLayout holds
        // containerShimmer.
        this.layoutContent = layoutFuelEntryRecyclerView;
        this.recyclerList = recyclerFuelEntry;
        this.shimmerLayout = containerShimmer;

    }
}

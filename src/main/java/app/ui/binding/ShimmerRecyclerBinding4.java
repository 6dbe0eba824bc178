/*
 * Binds a list made of a RecyclerView and a Shimmer placeholder, keeping three views as final
 * fields. The class has no setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerBinding4 extends ViewDataBinding {

    /**
     * emptyView holds the layoutFuelEntryRecyclerView parameter, which other bindings in this
     * package expose as layoutContent.
     */
    public final LinearLayout emptyView;
    public final RecyclerView recyclerList;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerRecyclerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout layoutFuelEntryRecyclerView, RecyclerView recyclerFuelEntry,
                                      ShimmerFrameLayout containerShimmer, TextView textData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = layoutFuelEntryRecyclerView;
        this.recyclerList = recyclerFuelEntry;
        this.shimmerLayout = containerShimmer;

    }
}

/*
 * Holds a list screen's no-data container, RecyclerView and ShimmerFrameLayout placeholder; it
 * declares no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerBinding8 extends ViewDataBinding {
    @NonNull
    public final LinearLayout noDataView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;


    /**
     * The first view argument, named container, is stored as noDataView; callers must follow this
     * positional order.
     */
    public ShimmerRecyclerBinding8(Object dataBindingComponent, View root, int localFieldCount
            , LinearLayout container, RecyclerView list, ShimmerFrameLayout shimmerLayout
            , TextView titleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.noDataView = container;
        this.list = list;
        this.shimmerLayout = shimmerLayout;
        
    }

}

/*
 * Abstract binding for a list layout with a content layout, a RecyclerView, a shimmer placeholder
 * and an empty-state text view, all held as final fields. It has no model or presenter field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding2 extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final RecyclerView itemsList;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView emptyView;

    /**
     * tvNoRecords is kept as emptyView, shown when a list has no rows.
     */
    public ShimmerListBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView tvNoRecords) {
        // The base class is set up first with the root view and the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        // The LinearLayout argument is exposed as contentLayout.
        this.contentLayout = linearLayout;
        this.itemsList = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.emptyView = tvNoRecords;
    }

}

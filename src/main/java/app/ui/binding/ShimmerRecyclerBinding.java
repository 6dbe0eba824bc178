/*
 * Abstract binding for a layout with a content LinearLayout, a RecyclerView and a shimmer
 * placeholder, each kept as a final field. It carries no model or presenter field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final RecyclerView itemsList;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContentView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView tvNoRecords) {
        super(_bindingComponent, _root, _localFieldCount);
        // llContentView is exposed as contentLayout.
        this.contentLayout = llContentView;
        this.itemsList = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

}

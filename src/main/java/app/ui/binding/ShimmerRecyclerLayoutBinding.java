/*
 * Holds a LinearLayout, a RecyclerView and a ShimmerFrameLayout, with no bound variable or setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerRecyclerLayoutBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;


    public ShimmerRecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView) {
        // The TextView argument is passed in but not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}

/*
 * Abstract binding holder pairing a RecyclerView with a shimmer loading layout from the Facebook
 * Shimmer library inside a LinearLayout; it has no binding variables and only offers typed access
 * to these three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding6 extends ViewDataBinding {

    public final LinearLayout container;
    public final RecyclerView list;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, RecyclerView recyclerView,
            ShimmerFrameLayout shimmerLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.list = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}

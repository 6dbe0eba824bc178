/*
 * Gives access to a list screen made of a LinearLayout container, a RecyclerView and a
 * ShimmerFrameLayout. It declares no bindable variables, so the adapter and the loading state are
 * driven from outside.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LinearShimmerListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The text view is accepted but not stored.
     */
    public LinearShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout container, RecyclerView recyclerView,
                                       ShimmerFrameLayout shimmerLayout, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}

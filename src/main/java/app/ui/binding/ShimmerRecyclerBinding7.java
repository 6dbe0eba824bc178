/*
 * Abstract binding that keeps a content layout, a list and a shimmer container, with no presenter
 * or model of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Common basic binding for shimmering LinearLayout View
 */
public abstract class ShimmerRecyclerBinding7 extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * The trailing TextView argument is not stored; the other three views map to the fields of the
     * same name.
     */
    public ShimmerRecyclerBinding7(Object obj, View view, int bindingId, LinearLayout contentLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView textView) {
        super(obj, view, bindingId);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }
}

package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a coordinator list layout.
 */
public abstract class CoordinatorListBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;

    /**
     * tvNoRecords is accepted but not stored. The empty text is reachable only through the view
     * tree.
     */
    public CoordinatorListBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout rootLayout, LinearLayout linearLayout, RecyclerView recyclerView, TextView tvNoRecords) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = linearLayout;
        this.recyclerView = recyclerView;
    }

}

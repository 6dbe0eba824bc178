/*
 * Holds a RecyclerView and a LinearLayout, stored as appBarLayout, for a list layout with no
 * variables. The constructor passes the binding component, root and field count to ViewDataBinding
 * and keeps both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerSimpleBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout appBarLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerSimpleBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout appBarLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
    }

}

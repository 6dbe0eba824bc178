/*
 * Holds a content LinearLayout and a RecyclerView for a plain list layout that has no bindable
 * variables and no abstract setters. The constructor passes the root to ViewDataBinding and stores
 * both views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding4 extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RecyclerListBinding4(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout contentLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }

}

/*
 * Abstract binding holder for a layout made of a RelativeLayout and a RecyclerView; it has no
 * binding variables, so it only gives typed access to those two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {

    public final RelativeLayout layout;
    public final RecyclerView recyclerView;

    public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout layout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.recyclerView = recyclerView;
    }
}

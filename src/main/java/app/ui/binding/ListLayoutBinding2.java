/*
 * Abstract list binding that keeps a LinearLayout container and its RecyclerView. The TextView
 * argument is accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Basic binding for lists with [LinearLayout] and [RecyclerView]
 */
public abstract class ListLayoutBinding2 extends ViewDataBinding {

    public final LinearLayout container;
    public final RecyclerView recyclerView;

    /**
     * Arguments after the first three are matched by position, so the container must come before
     * the RecyclerView.
     */
    public ListLayoutBinding2(Object obj, View view, int bindingId, LinearLayout container, RecyclerView recyclerView, TextView textView) {
        super(obj, view, bindingId);
        this.container = container;
        this.recyclerView = recyclerView;
    }

}

/*
 * Gives a screen access to a CoordinatorLayout and the RecyclerView inside it. It has no bindable
 * variables, so the list's adapter and data are set up elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoordinatorListBinding2 extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The LinearLayout container and the text view are accepted but not stored.
     */
    public CoordinatorListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      CoordinatorLayout coordinatorLayout, LinearLayout container,
                                      RecyclerView recyclerView, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }
}

/*
 * Binding base that holds a CoordinatorLayout and a RecyclerView from an inflated layout. The
 * constructor passes the standard arguments to ViewDataBinding and keeps these two views as public
 * final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorRecyclerBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout containerFragment;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemRecyclerViewAlert;

    /**
     * Four views arrive by position. containerFragment and itemRecyclerViewAlert are stored under
     * their own names; includedProgressBar and tvNoRecord sit between and after them in the
     * argument list.
     */
    public CoordinatorRecyclerBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout containerFragment
        , @NonNull android.widget.LinearLayout includedProgressBar
        , @NonNull androidx.recyclerview.widget.RecyclerView itemRecyclerViewAlert
        , @NonNull android.widget.TextView tvNoRecord
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerFragment = containerFragment;
        this.itemRecyclerViewAlert = itemRecyclerViewAlert;
    }
}

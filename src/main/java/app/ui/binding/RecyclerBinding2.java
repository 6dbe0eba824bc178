/*
 * Holds the RecyclerView of a list layout; it declares no variables, so ViewDataBinding has no
 * model to observe.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;


    public RecyclerBinding2(Object dataBindingComponent, View root, int localFieldCount, RecyclerView list
            ) {
        super(dataBindingComponent, root, localFieldCount);
        this.list = list;
        
    }

}

/*
 * Base binding that keeps the RecyclerView handed over by a subclass and passes everything else to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object object, View view, int fieldCount, RecyclerView recyclerView) {
        super(object, view, fieldCount);
        this.recyclerView = recyclerView;
    }
}

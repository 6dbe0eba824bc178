/*
 * Binds a RelativeLayout root holding a RecyclerView plus an empty-state LinearLayout and
 * TextView, with no bound values. mapBindings fills four slots: 0 the root, 1 the list, 2 the
 * empty-state container and 3 its text, and the constructor passes them to the base class. A pass
 * only clears the dirty flag, so hasPendingBindings is true only from construction until the first
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

public class EmptyListBindingImpl extends RecyclerSimpleBinding {

    public static final SparseIntArray indexByViewId;

    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.recyclerView, 1);
        indexByViewId.put(R.id.llNoRecords, 2);
        indexByViewId.put(R.id.tvNoRecords, 3);
    }
    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public EmptyListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, indexByViewId));
    }

    private EmptyListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base class takes the views in container, list, text order rather than slot order, so
        // slot 2 is passed before slot 1.
        super(bindingComponent, view, 0,
              (LinearLayout) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                return dirtyFlags != 0;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    /* Flag for invalidate */
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

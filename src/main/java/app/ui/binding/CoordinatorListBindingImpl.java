/*
 * Binds a layout whose root is a CoordinatorLayout holding a RecyclerView, with no bound values of
 * its own. The constructor looks up both views, hands the RecyclerView to the base class, stores
 * this binding on the root view and schedules one pass. That pass only clears the dirty flag,
 * because no observable is ever watched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

public class CoordinatorListBindingImpl extends RecyclerOnlyBinding2 {

    /**
     * Maps the RecyclerView's id to slot 1 of the bindings array; slot 0 holds the root layout, as
     * the constructor's casts show.
     */
    public static final SparseIntArray indexByViewId;

    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.recyclerView, 1);
    }
    public final CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x1 until the
     * first pass clears it.
     */
    public long dirtyFlags = -1L;

    public CoordinatorListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, indexByViewId));
    }

    private CoordinatorListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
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

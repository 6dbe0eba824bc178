/*
 * Binds a coordinator-layout screen that holds a RecyclerView and observes an
 * ExpiredVehicleListPresenter, but binds no values: executeBindings only clears the pending flags.
 * Setting a flag still makes hasPendingBindings report true until the next pass, so a rebind cycle
 * runs even though nothing in the views changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.renewal.expired.ExpiredVehicleListPresenter;

public class RecyclerBinding3 extends RecyclerBinding2 {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // The RecyclerView has an id but no expression, so it is fetched into slot 1; slot 0 is
        // the tagged root.
        viewIndexes.put(R.id.recyclerView, 1);
    }

    public final CoordinatorLayout rootLayout;

    /**
     * Bit 0x1 marks a presenter change and 0x2 a full invalidate; executeBindings clears both
     * without reading either.
     */
    public long dirtyFlags = -1L;


    public RecyclerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private RecyclerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ExpiredVehicleListPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(ExpiredVehicleListPresenter Presenter, int fieldId) {
        // Only field id 0 is treated as a change and sets bit 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here; only the pending flags are cleared
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}

/*
 * Binds a layout whose root is a ConstraintLayout containing a single RecyclerView, with no
 * variables to observe. The public constructor maps the tree into a two-slot array via
 * sViewsWithIds, the private constructor casts slot 1 into the superclass field and slot 0 into
 * rootLayout, tags the root with this binding and invalidates. executeBindings only clears
 * dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class RecyclerViewBinding2 extends RecyclerViewBinding {

    public static final SparseIntArray sViewsWithIds;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, so a rebind counts as pending before invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;


    public RecyclerViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout; index 0 is the layout root.
    private RecyclerViewBinding2(DataBindingComponent bindingComponent, View root, Object[] paramss) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) paramss[1]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) paramss[0];
        this.rootLayout.setTag(null);

        // Stores this binding under the dataBinding tag so it can be looked up from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty so the next pass rebinds; requestRebind() then schedules that pass.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there is nothing to push to views, so clearing the flag ends the
            // pass.
            this.dirtyFlags = 0;
        }
    }

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
}

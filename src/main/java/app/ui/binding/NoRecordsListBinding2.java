/*
 * Binds a layout made of a coordinator root, a list and a no-records layout and text, passing the
 * last three to the superclass. It observes nothing and sets no view values. Its only state is one
 * pending bit, which invalidateAll() sets and executeBindings() clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class NoRecordsListBinding2 extends RecyclerBinding {

    /**
     * Slots for ID-mapped views: 1 is the list, 2 the no-records layout, 3 the no-records text.
     * Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    // views
    public final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.llNoRecords, 2);
        sViewsWithIds.put(R.id.tvNoRecords, 3);
    }

    public NoRecordsListBinding2(DataBindingComponent bindingComponent, View root) {
        // There are no included layouts, so null replaces the include map and four slots suffice.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private NoRecordsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered, which is why onFieldChange() returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 exists, so hasPendingBindings() is true until the next executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are zeroed without being read, since there is no view to update.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): set by invalidateAll()
    flag mapping end*/
}

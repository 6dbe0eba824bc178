/*
 * Binds a tabbed layout: a coordinator root, a tab layout with two tab items, and a list. It hands
 * the last four views to the superclass and sets no values on them. invalidateAll() sets one
 * pending bit, and executeBindings() only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class TabbedFeaturesBinding extends TabsBinding {

    public static final SparseIntArray sViewsWithIds;
    // views
    public final CoordinatorLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from view IDs: the tab layout, the two tab items and the list; slot 0
        // is the root.
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.tabElvadexFeatures, 2);
        sViewsWithIds.put(R.id.tabSchoolFeatures, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public TabbedFeaturesBinding(DataBindingComponent bindingComponent, View root) {
        // There are no includes, so null is passed and five slots are enough.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TabbedFeaturesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.tabs.TabItem) bindings[3]
            , (com.google.android.material.tabs.TabItem) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        // Clears the mapping tag on the root, then stores this binding on it under
        // R.id.dataBinding.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 keeps hasPendingBindings() true until executeBindings() runs.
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
        // No bindings exist, so executeBindings() only clears the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every change notification is declined.
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): set by invalidateAll()
    flag mapping end*/
}

/*
 * Binds a layout whose root is a CoordinatorLayout holding a toolbar, and declares no variables.
 * sViewsWithIds puts the toolbar in slot 1 and the root occupies slot 0, so two slots are mapped.
 * Nothing is observed, so the binding pass only clears dirtyFlags and changes no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;

public class ToolbarCoordinatorBinding2 extends ToolbarBinding2 {

    public final CoordinatorLayout rootLayout;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    
    public ToolbarCoordinatorBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root plus toolbar, and null includes because the layout has none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ToolbarCoordinatorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // Stores this binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing else to track.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        // No view is updated. Clearing the flags makes hasPendingBindings return false until the
        // next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Declared last but initialized before the constructor body runs; the constructor's
     * invalidateAll then replaces it with 0x1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds an empty-state layout made of an image, a text view and their LinearLayout container. It
 * holds no binding variables, so binding only clears the dirty flag and the views keep whatever
 * the layout gives them. The constructor resolves three view slots, tags the root with this
 * binding and calls invalidateAll so the first pass is queued.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;

/**
 * Shows the placeholder message when there is a no data
 **/
public class EmptyStateBinding extends ImageRowBinding {

    /**
     * Maps the image and text view ids to slots 1 and 2 of the array mapBindings fills; slot 0 is
     * the LinearLayout root, cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivSad, 1);
        sViewsWithIds.put(R.id.tvNoRecords, 2);
    }
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public EmptyStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        this.layoutContent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so no field change ever asks for a rebind.
            return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, because there are no variables to copy into the views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }


}

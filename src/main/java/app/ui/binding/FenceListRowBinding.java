/*
 * Binds a fence list row card. The constructor collects the card, fence type button, icons and
 * text views into the base class fields and schedules a rebind. The row has no model variable, and
 * executeBindings only clears the dirty flags without writing any view, so hasPendingBindings
 * turns false after the first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class FenceListRowBinding extends CardActionBinding2 {
    /**
     * Fills slots 1 to 7 of the eight-slot array that mapBindings builds; slot 0 is the root card.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewIds.put(R.id.ivFenceName, 1);
        sViewIds.put(R.id.tvFenceNameTitle, 2);
        sViewIds.put(R.id.tvFenceName, 3);
        sViewIds.put(R.id.ivLastUpdatedOn, 4);
        sViewIds.put(R.id.tvLastUpdatedOnTitle, 5);
        sViewIds.put(R.id.tvLastUpdatedOn, 6);
        sViewIds.put(R.id.ibFenceType, 7);
    }

    public FenceListRowBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, null, sViewIds));
    }

    private FenceListRowBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot indexes are picked to match the base constructor's parameter order, for example the
        // fence type button from slot 7 right after the card; keep them in step with sViewIds.
        super(dataBindingComponent, root, 0,
                (CardView) bindings[0], (ImageButton) bindings[7], (ImageView) bindings[1], (ImageView) bindings[4],
                (CustomTextView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[6],
                (CustomTextView) bindings[5]);
        this.cardView.setTag(null);
        setRootTag(root);
        // Called only after all view fields are assigned; it sets the single dirty bit and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock is the method's only effect, and that is what lets
            // hasPendingBindings report false afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

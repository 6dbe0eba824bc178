/*
 * Holds the views of a distance-travelled card row without pushing any values into them. The
 * binding maps seven views, tags the root with itself, and its rebind only clears the dirty flags.
 * Since executeBindings writes nothing, whatever these views display is not driven by this
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class DistanceTravelledRowBinding extends CardHeaderBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 cover the card's icons and text views, and slot 0 is the card root, which
        // is why mapBindings is asked for seven entries.
        sViewsWithIds.put(R.id.ivDate, 1);
        sViewsWithIds.put(R.id.ivDistanceTravelled, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.tvDateTitle, 4);
        sViewsWithIds.put(R.id.tvDistanceTravelledTitle, 5);
        sViewsWithIds.put(R.id.tvDistanceTravelled, 6);
    }
    public long mDirtyFlags = -1L;

    public DistanceTravelledRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DistanceTravelledRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2],
                (CustomTextView) bindings[3], (CustomTextView) bindings[4], (CustomTextView) bindings[6],
                (CustomTextView) bindings[5]);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets bit 0 and requests a rebind. With no variables this is the only bit
        // in use; executeBindings just clears it, after which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super constructor is given 0), so there is
        // never a notification to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

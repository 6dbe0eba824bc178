/*
 * Binds a group card layout that has no bound variables. The constructor maps the seven views into
 * the superclass fields. executeBindings only clears the pending flag, so the views keep whatever
 * the layout or calling code puts in them.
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

public class GroupItemBinding extends CardHeaderBinding {

    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slot 0, the root card, is
     * not listed here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.ivGroupId, 1);
        viewIndexes.put(R.id.tvGroupIdTitle, 2);
        viewIndexes.put(R.id.tvGroupId, 3);
        viewIndexes.put(R.id.ivGroupName, 4);
        viewIndexes.put(R.id.tvGroupNameTitle, 5);
        viewIndexes.put(R.id.tvGroupName, 6);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public GroupItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private GroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[4], (CustomTextView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[6], (CustomTextView) bindings[5]);
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            // hasPendingBindings keeps reporting true from here until the next executeBindings
            // clears the flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to report.
        return false;
    }
}

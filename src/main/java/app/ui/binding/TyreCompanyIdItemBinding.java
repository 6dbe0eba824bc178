/*
 * Concrete binding for a tyre company-id row, built on ReportHeaderBinding. It finds its views
 * with mapBindings and then runs the usual dirty-flag cycle. invalidateAll marks the binding dirty
 * and requests a rebind, and executeBindings just clears the flag because it has nothing to copy
 * into the views.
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

public class TyreCompanyIdItemBinding extends ReportHeaderBinding {

    /**
     * Maps three view ids to slots 1 to 3 of the array mapBindings fills; slot 0 is not in this
     * table and is cast to CardView in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivTyerCompanyId, 1);
        VIEW_IDS.put(R.id.tvTyerCompanyIdTitle, 2);
        VIEW_IDS.put(R.id.tvTyerCompanyId, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public TyreCompanyIdItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the three ids above plus slot 0; the null argument means no included
        // layouts are resolved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private TyreCompanyIdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so there are no observed variable slots; slot 3 comes
        // before slot 2, and the order must match ReportHeaderBinding's parameters.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1],
                (CustomTextView) bindings[3], (CustomTextView) bindings[2]);
        // Resets the card's tag after mapping, tags root with this binding so it can be looked up
        // from the view, and calls invalidateAll last so the first rebind sees a fully built
        // object.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Takes the binding's lock, as hasPendingBindings and invalidateAll do, so the flag is
        // read and written by one thread at a time.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots there is no field change to handle, and returning false requests
        // no rebind.
        return false;
    }
}

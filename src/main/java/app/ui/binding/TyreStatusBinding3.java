/*
 * Binds a tyre status card to its views without binding any data. A static map from view ids to
 * slots lets ViewDataBinding.mapBindings collect seven views into an array, which the private
 * constructor casts and passes to the base class. Rebinding is tracked with one dirty bit:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

import androidx.databinding.DataBindingComponent;

public class TyreStatusBinding3 extends TyreStatusBindingBase {

    /**
     * Slot 0 has no id entry, so the card in bindings[0] is not found through this map.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    private static final int index0 = 0;
    private static final int index1 = 1;
    private static final int index2 = 2;
    private static final int index3 = 3;
    private static final int index4 = 4;
    private static final int index5 = 5;
    private static final int index6 = 6;
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.ivTyreStatus, index1);
        viewIdIndex.put(R.id.tvTyreStatusTitle, index2);
        viewIdIndex.put(R.id.tvTyreStatus, index3);
        viewIdIndex.put(R.id.ivTyreDiscription, index4);
        viewIdIndex.put(R.id.tvTyreDiscriptionTitle, index5);
        viewIdIndex.put(R.id.tvTyreDiscription, index6);
    }

    public TyreStatusBinding3(DataBindingComponent bindingComponent, View root) {
        // An array of 7 covers slots 0 to 6; an id mapped to a higher slot would not fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private TyreStatusBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[index0], (ImageView) bindings[index4],
                (ImageView) bindings[index1], (CustomTextView) bindings[index6], (CustomTextView) bindings[index5],
                (CustomTextView) bindings[index3], (CustomTextView) bindings[index2]);
        // Clears the card's layout tag once mapping is done, then tags the root with this binding
        // under R.id.dataBinding so the binding can be looked up from the view.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps writes to dirtyFlags from racing with hasPendingBindings and
        // executeBindings; requestRebind runs outside it.
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // The super call registers 0 local fields, and returning false means no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This pass only resets the bit, so hasPendingBindings turns false; no view is written
            // here.
            dirtyFlags = 0L;
        }
    }
}

/*
 * Binds a tyre details card that has no bindable variables. The layout's views are found once by
 * id and handed to CardDetailsBinding2, and the binding cycle only sets and clears a single dirty
 * flag. Construction runs mapBindings over the root, casts each slot to the view type the
 * superclass constructor expects, tags the root with this binding and schedules a first rebind
 * through invalidateAll. No observable is registered, so onFieldChange and executeBindings have
 * nothing to update.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class TyreDetailsItemBinding2 extends CardDetailsBinding2  {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root CardView, which is why the ids use slots 1 to 25.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        sViewsWithIds.put(R.id.ivTyreCompany, 2);
        sViewsWithIds.put(R.id.tvTyreCompanyTitle, 3);
        sViewsWithIds.put(R.id.tvTyreCompany, 4);
        sViewsWithIds.put(R.id.ivTyreModel, 5);
        sViewsWithIds.put(R.id.tvTyreModelTitle, 6);
        sViewsWithIds.put(R.id.tvTyreModel, 7);
        sViewsWithIds.put(R.id.ivTyreSerialNumber, 8);
        sViewsWithIds.put(R.id.tvTyreSerialNumberTitle, 9);
        sViewsWithIds.put(R.id.tvTyreSerialNumber, 10);
        sViewsWithIds.put(R.id.ivTyreStatus, 11);
        sViewsWithIds.put(R.id.tvTyreStatusTitle, 12);
        sViewsWithIds.put(R.id.tvTyreStatus, 13);
        sViewsWithIds.put(R.id.ivTyrePurchase, 14);
        sViewsWithIds.put(R.id.tvTyrePurchaseTitle, 15);
        sViewsWithIds.put(R.id.tvTyrePurchase, 16);
        sViewsWithIds.put(R.id.ivTyreInvoice, 17);
        sViewsWithIds.put(R.id.tvTyreInvoiceTitle, 18);
        sViewsWithIds.put(R.id.tvTyreInvoice, 19);
        sViewsWithIds.put(R.id.ivPreviousKm, 20);
        sViewsWithIds.put(R.id.tvPreviousKmTitle, 21);
        sViewsWithIds.put(R.id.tvPreviousKm, 22);
        sViewsWithIds.put(R.id.ivApproxTyreLife, 23);
        sViewsWithIds.put(R.id.tvApproxTyreLifeTitle, 24);
        sViewsWithIds.put(R.id.tvApproxTyreLife, 25);
    }
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public TyreDetailsItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Passes 26 as the slot count: the 25 ids above plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private TyreDetailsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding registers no observables. The casts must
        // match the superclass parameter order, not slot order. For example, slot 23
        // (ivApproxTyreLife) is passed second, and slot 25 (tvApproxTyreLife) is the first text
        // view.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0], (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11], (android.widget.RelativeLayout) bindings[1]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[25], (com.dorrimex.elvadex.common.views.CustomTextView) bindings[24]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[22], (com.dorrimex.elvadex.common.views.CustomTextView) bindings[21]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4], (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[19], (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[7], (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[16], (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[10], (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[13], (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
            );
        this.cardView.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be retrieved from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a rebind only clears the flags, under the same lock
            // that invalidateAll uses.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 0x1 rather than OR-ing it in, then asks the base class to schedule
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification ever marks this binding dirty.
        return false;
    }
}

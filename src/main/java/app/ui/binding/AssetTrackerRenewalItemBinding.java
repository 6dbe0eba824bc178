/*
 * Binds one asset tracker renewal card that shows either an order id or a marketplace label,
 * depending on whether the renewal model has an order id. setRenewalModel() stores the model and
 * sets bit 0x1, invalidateAll() replaces the flags with the first-pass bit 0x2, and
 * executeBindings() recomputes both texts whenever either bit is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AssetTrackerRenewalListModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AssetTrackerRenewalItemBinding extends AssetTrackerRenewalBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOrderId, 3);
        sViewsWithIds.put(R.id.ivAssetTracker, 4);
        sViewsWithIds.put(R.id.tvAssetTrackerTitle, 5);
        sViewsWithIds.put(R.id.tvAssetTracker, 6);
    }

    /**
     * Bit 0x1 means the renewal model changed and bit 0x2 marks the initial pass. Bits 0x4 to 0x20
     * are set only on a local copy inside executeBindings() to record which branch was taken.
     */
    public long mDirtyFlags = -1L;

    public AssetTrackerRenewalItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots and no includes: indexes 0 to 2 are the card and the two bound texts, and 3
        // to 6 are the id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the fields
    private AssetTrackerRenewalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are requested, which is why onFieldChange() has nothing to handle
        // and always returns false.
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (ImageView) bindings[4], (ImageView) bindings[3], (CustomTextView) bindings[6], (CustomTextView) bindings[5], (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so both texts come from the same object even if the
        // field is replaced during the pass.
        AssetTrackerRenewalListModel renewalModel = this.renewalModel;
        String renewalModelOrderId = null;
        boolean renewalModelOrderIdNull = false;
        String dateTextResourcesGetStringDateTextMarketplaceOrderId = null;
        String statusTextResourcesGetStringDateTextMarketplaceOrderId = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model is handled like a model without an order id, so both cases show the
            // marketplace variant.
            if (renewalModel != null) {
                renewalModelOrderId = renewalModel.getOrderId();
            }


            renewalModelOrderIdNull = (renewalModelOrderId) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (renewalModelOrderIdNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: an order id of "A7" puts "A7" in dateText and the order_id label in
            // statusText, while a null id puts the marketplace label in dateText and the
            // order_type label in statusText.
            dateTextResourcesGetStringDateTextMarketplaceOrderId = renewalModelOrderIdNull ? dateText.getResources().getString(R.string.marketplace) : renewalModelOrderId;


            statusTextResourcesGetStringDateTextMarketplaceOrderId = renewalModelOrderIdNull ? statusText.getResources().getString(R.string.order_type) : statusText.getResources()
                    .getString(R.string.order_id);
        }
        // The texts are written only on a model change or on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateTextResourcesGetStringDateTextMarketplaceOrderId);
            TextViewBindingAdapter.setText(this.statusText, statusTextResourcesGetStringDateTextMarketplaceOrderId);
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
            // Replacing every bit with 0x2 still satisfies the 0x3 mask, so the next pass
            // recomputes both texts even if no model was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setRenewalModel(AssetTrackerRenewalListModel renewalModel) {
        // The model is not registered for change callbacks, so changes made inside the same object
        // appear only after this setter or invalidateAll() runs again.
        this.renewalModel = renewalModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}

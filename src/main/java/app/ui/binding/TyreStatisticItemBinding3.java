/*
 * Binds one tyre statistics card whose TyreStatisticModel is observed, so a change notification
 * from the item schedules a rebind just as setItem does. setItem registers the item as local field
 * 0, stores it and sets bit 0x1, and invalidateAll sets 0x2. executeBindings consumes both bits
 * under the object's lock. The four plain text values go straight to their labels, while the two
 * dates go through AppUtils.formatDate first.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.TyreStatisticModel;

import java.util.Date;

import app.util.time.AppUtils;

/**
 * Binds one tyre statistics card from its item. A date the formatter cannot render shows the
 * not-available text.
 */
public class TyreStatisticItemBinding3 extends StatsCardBinding2 {

    /**
     * Slots 7 to 18 of the 19-slot array hold the id-only icon and title views. Slot 0 is the card
     * and slots 1 to 6 are the six bound labels.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivVehicleNo, 7);
        sViewsWithIds.put(R.id.tvVehicleNoTitle, 8);
        sViewsWithIds.put(R.id.ivTyrePosition, 9);
        sViewsWithIds.put(R.id.tvTyrePositionTitle, 10);
        sViewsWithIds.put(R.id.ivPurchaseDate, 11);
        sViewsWithIds.put(R.id.tvPurchaseDateTitle, 12);
        sViewsWithIds.put(R.id.ivAssignDate, 13);
        sViewsWithIds.put(R.id.tvAssignDateTitle, 14);
        sViewsWithIds.put(R.id.ivApproxGPSKm, 15);
        sViewsWithIds.put(R.id.tvApproxGPSKmTitle, 16);
        sViewsWithIds.put(R.id.ivApproxTyreLife, 17);
        sViewsWithIds.put(R.id.tvApproxTyreLifeTitle, 18);
    }
    /**
     * Pending-work bits, kept under this object's lock: 0x1 item, 0x2 full rebind. The constructor
     * replaces the all-ones starting value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The current item. setItem also registers it through updateRegistration, so its change
     * notifications reach onFieldChange.
     */
    public TyreStatisticModel mItem;

    public TyreStatisticItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private TyreStatisticItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, and setItem uses the single slot, index
        // 0.
        super(bindingComponent, root, 1, (CardView) bindings[0], (ImageView) bindings[15], (ImageView) bindings[17],
                (ImageView) bindings[13], (ImageView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[7],
                (CustomTextView) bindings[5], (CustomTextView) bindings[16], (CustomTextView) bindings[6],
                (CustomTextView) bindings[18], (CustomTextView) bindings[4], (CustomTextView) bindings[14],
                (CustomTextView) bindings[3], (CustomTextView) bindings[12], (CustomTextView) bindings[2],
                (CustomTextView) bindings[10], (CustomTextView) bindings[1], (CustomTextView) bindings[8]);
        this.cardView.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item registered in setItem. No other field is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TyreStatisticModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TyreStatisticModel Item, int fieldId) {
        // Only field id 0 marks the item dirty and asks for a rebind. Any other id returns false
        // and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(TyreStatisticModel Item) {
        // The registration comes first, so the previous item stops being observed before the new
        // one is stored.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nonzero for an item change (0x1) or a full rebind (0x2).
        long itemDirtyFlags = dirtyFlags & 0x3L;
        TyreStatisticModel item = this.mItem;
        String vehicleNumber = null;
        String tyrePosition = null;
        String approxGPSKm = null;
        String approxTyreLife = null;
        String formattedPurchaseDate;
        String formattedAssignDate;
        boolean purchaseDateMissing;
        boolean assignDateMissing;

        if (itemDirtyFlags != 0) {
            // A null item leaves every value null, so both dates are formatted from null.
            Date purchaseDate = null;
            Date assignDate = null;
            if (item != null) {
                vehicleNumber = item.getVehicleNumber();
                tyrePosition = item.getTyrePosition();
                purchaseDate = item.getPurchaseDate();
                assignDate = item.getAssignDate();
                approxGPSKm = item.getApproxGPSKm();
                approxTyreLife = item.getApproxTyreLife();
            }
            formattedPurchaseDate = AppUtils.formatDate(purchaseDate);
            formattedAssignDate = AppUtils.formatDate(assignDate);
            purchaseDateMissing = formattedPurchaseDate == null;
            assignDateMissing = formattedAssignDate == null;
            // These branch bits go only into the local copy and lie outside the 0x3 mask used
            // below.
            if (itemDirtyFlags != 0) {
                if (purchaseDateMissing) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (assignDateMissing) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            formattedPurchaseDate = null;
            formattedAssignDate = null;
            purchaseDateMissing = false;
            assignDateMissing = false;
        }

        long bindingDirtyFlags = dirtyFlags & 0x3L;
        // Example: if formatDate returns null for the purchase date but a string for the assign
        // date, labelThree shows the not-available string and labelFour shows the formatted assign
        // date.
        if (bindingDirtyFlags != 0) {
            if (purchaseDateMissing) {
                formattedPurchaseDate = labelThree.getResources().getString(R.string.not_available);
            }
            if (assignDateMissing) {
                formattedAssignDate = labelFour.getResources().getString(R.string.not_available);
            }
        } else {
            formattedPurchaseDate = null;
            formattedAssignDate = null;
        }
        if (bindingDirtyFlags != 0) {
            // Mapping: labelOne GPS km, labelTwo tyre life, labelThree purchase date, labelFour
            // assign date, labelFive tyre position, labelSix vehicle number. The four plain values
            // get no fallback and are passed as read.
            TextViewBindingAdapter.setText(this.labelOne, approxGPSKm);
            TextViewBindingAdapter.setText(this.labelTwo, approxTyreLife);
            TextViewBindingAdapter.setText(this.labelThree, formattedPurchaseDate);
            TextViewBindingAdapter.setText(this.labelFour, formattedAssignDate);
            TextViewBindingAdapter.setText(this.labelFive, tyrePosition);
            TextViewBindingAdapter.setText(this.labelSix, vehicleNumber);
        }
    }
}

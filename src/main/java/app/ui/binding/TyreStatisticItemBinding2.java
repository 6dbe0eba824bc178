/*
 * Binds a TyreStatisticModel to a card of six text views: vehicle number, tyre position,
 * approximate GPS km, approximate tyre life, and assign and purchase dates. setTyreStatistic
 * registers an observer on the model and marks bit 0x1. onFieldChange marks the same bit when the
 * model reports a change under field id 0, and invalidateAll marks bit 0x2. executeBindings copies
 * and clears the flags under the lock, reads the model once, formats both dates with
 * AppUtils.formatDate, and writes all six texts. A date whose formatted value is null shows the
 * not_available string.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.TyreStatisticModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TyreStatisticItemBinding2 extends TyreStatisticBinding3 {
    
    /**
     * Gives the twelve icon and title views slots 7 to 18 of the bindings array; slots 0 to 6 (the
     * card and the six bound texts) are found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        sViewsWithIds = new SparseIntArray();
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
    
    public TyreStatisticItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests nineteen slots, one more than the highest index used (18).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private TyreStatisticItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 matches the single registration at index 0 in setTyreStatistic.
        // The casts follow the superclass's parameter order, not slot order: for example, slot 15
        // comes second and slot 7 seventh.
        super(bindingComponent, root, 1, (CardView) bindings[0], (ImageView) bindings[15], (ImageView) bindings[17],
                (ImageView) bindings[13], (ImageView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[7],
                (CustomTextView) bindings[5], (CustomTextView) bindings[16], (CustomTextView) bindings[6],
                (CustomTextView) bindings[18], (CustomTextView) bindings[4], (CustomTextView) bindings[14],
                (CustomTextView) bindings[3], (CustomTextView) bindings[12], (CustomTextView) bindings[2],
                (CustomTextView) bindings[10], (CustomTextView) bindings[1], (CustomTextView) bindings[8]);
        // -1 marks every bit until invalidateAll, at the end of the constructor, sets the flags to
        // 0x2.
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.tyreStatusText.setTag(null);
        this.wheelPositionText.setTag(null);
        this.alpsInfoText.setTag(null);
        this.kmClockText.setTag(null);
        this.detailsText.setTag(null);
        this.tyreTempText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        synchronized (this) {
                // 0x2 is the full-invalidation bit; executeBindings treats it like a model change
                // through the 0x3 mask.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTyreStatistic((com.dorrimex.elvadex.models.TyreStatisticModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind. Any other fieldId returns false, so a
     * model that reports single-property changes under non-zero ids does not refresh the card
     * until setTyreStatistic or invalidateAll runs.
     */
    private boolean onChangeTyreStatistic(com.dorrimex.elvadex.models.TyreStatisticModel TyreStatistic, int fieldId) {
        // field id 0 stands for any change of the model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTyreStatistic(@Nullable com.dorrimex.elvadex.models.TyreStatisticModel TyreStatistic) {
        // Moves the observer at local field 0 to the new model, dropping the one on the previous
        // model; with null, nothing is observed.
        updateRegistration(0, TyreStatistic);
        this.tyreStatistic = TyreStatistic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its tyreStatistic property changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the field once so every read in this pass uses the same model, even if
        // setTyreStatistic runs concurrently.
        TyreStatisticModel tyreStatistic = this.tyreStatistic;
        java.lang.String formatDateTyreStatisticAssignDate = null;
        java.lang.String formatDateTyreStatisticPurchaseDate = null;
        java.lang.String tyreStatisticVehicleNumber = null;
        Date tyreStatisticAssignDate = null;
        java.lang.String tyreStatisticApproxTyreLife = null;
        boolean formatDateTyreStatisticAssignDateEmpty = false;
        boolean formatDateTyreStatisticPurchaseDateEmpty = false;
        java.lang.String tyreStatisticTyrePosition = null;
        Date tyreStatisticPurchaseDate = null;
        java.lang.String tyreStatisticApproxGPSKm = null;
        java.lang.String assignDateValueString = null;
        java.lang.String purchaseDateValueString = null;

        // Bit 0x1 (new or changed model) or bit 0x2 (full invalidation) both require recomputing
        // all six texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every getter result stays null, so the four plain texts are
                // cleared and the date texts depend on what formatDate returns for a null Date.
                if (tyreStatistic != null) {
                    // read tyreStatistic.ApproxGPSKm
                    tyreStatisticApproxGPSKm = tyreStatistic.getApproxGPSKm();
                    // read tyreStatistic.ApproxTyreLife
                    tyreStatisticApproxTyreLife = tyreStatistic.getApproxTyreLife();
                    // read tyreStatistic.AssignDate
                    tyreStatisticAssignDate = tyreStatistic.getAssignDate();
                    // read tyreStatistic.VehicleNumber
                    tyreStatisticVehicleNumber = tyreStatistic.getVehicleNumber();
                    // read tyreStatistic.PurchaseDate
                    tyreStatisticPurchaseDate = tyreStatistic.getPurchaseDate();
                    // read tyreStatistic.TyrePosition
                    tyreStatisticTyrePosition = tyreStatistic.getTyrePosition();
                }

                // read AppUtils.formatDate(tyreStatistic.AssignDate)
                formatDateTyreStatisticAssignDate = AppUtils.formatDate(tyreStatisticAssignDate);
                // read AppUtils.formatDate(tyreStatistic.PurchaseDate)
                formatDateTyreStatisticPurchaseDate = AppUtils.formatDate(tyreStatisticPurchaseDate);

                // read AppUtils.formatDate(tyreStatistic.AssignDate) == null
                formatDateTyreStatisticAssignDateEmpty = (formatDateTyreStatisticAssignDate) == (null);
                // read AppUtils.formatDate(tyreStatistic.PurchaseDate) == null
                formatDateTyreStatisticPurchaseDateEmpty = (formatDateTyreStatisticPurchaseDate) == (null);
            // These extra bits are set on the local copy only and record which branch each date
            // took; mDirtyFlags is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(formatDateTyreStatisticAssignDateEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(formatDateTyreStatisticPurchaseDateEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The fallback text comes from the resources of the date's own view, so it follows that
        // view's configuration.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (AppUtils.formatDate(tyreStatistic.AssignDate) == null) ? (@string/not_available) : (AppUtils.formatDate(tyreStatistic.AssignDate))
                assignDateValueString = ((formatDateTyreStatisticAssignDateEmpty) ? (alpsInfoText.getResources().getString(R.string.not_available)) : (formatDateTyreStatisticAssignDate));

                // read (AppUtils.formatDate(tyreStatistic.PurchaseDate) == null) ? (@string/not_available) : (AppUtils.formatDate(tyreStatistic.PurchaseDate))
                purchaseDateValueString = ((formatDateTyreStatisticPurchaseDateEmpty) ? (kmClockText.getResources().getString(R.string.not_available)) : (formatDateTyreStatisticPurchaseDate));
        }
        // Example: a model whose AssignDate formats to null and whose PurchaseDate formats to a
        // string puts not_available in alpsInfoText and the formatted purchase date in
        // kmClockText. The fields receive, in order, GPS km, tyre life, assign date, purchase
        // date, tyre position and vehicle number.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tyreStatusText, tyreStatisticApproxGPSKm);
            TextViewBindingAdapter.setText(this.wheelPositionText, tyreStatisticApproxTyreLife);
            TextViewBindingAdapter.setText(this.alpsInfoText, assignDateValueString);
            TextViewBindingAdapter.setText(this.kmClockText, purchaseDateValueString);
            TextViewBindingAdapter.setText(this.detailsText, tyreStatisticTyrePosition);
            TextViewBindingAdapter.setText(this.tyreTempText, tyreStatisticVehicleNumber);
        }
    }
}

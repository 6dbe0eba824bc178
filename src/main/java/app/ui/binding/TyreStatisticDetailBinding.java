/*
 * Concrete binding that fills a tyre statistic card from a TyreStatisticModel. The public
 * constructor has mapBindings collect 28 views and passes them to TyreStatisticItemBinding; slots
 * 1 to 9, which the id table does not list, are CustomTextViews. setStatistic registers the model
 * as observable field 0, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, and
 * onFieldChange sets 0x1 when the whole model changes. executeBindings takes and clears the flags
 * under the lock, and if either bit is set it reads the model, formats both dates and writes nine
 * text views.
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
import com.dorrimex.elvadex.models.TyreStatisticModel;

import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TyreStatisticDetailBinding extends TyreStatisticItemBinding {

    /**
     * Gives mapBindings the slot for each listed view. Slots 10 to 27 are icons and title texts,
     * none of which executeBindings writes.
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTyreCompany, 10);
        sViewsWithIds.put(R.id.tvTyreCompanyTitle, 11);
        sViewsWithIds.put(R.id.ivTyreModel, 12);
        sViewsWithIds.put(R.id.tvTyreModelTitle, 13);
        sViewsWithIds.put(R.id.ivTyreSerialNumber, 14);
        sViewsWithIds.put(R.id.tvTyreSerialNumberTitle, 15);
        sViewsWithIds.put(R.id.ivTyrePosition, 16);
        sViewsWithIds.put(R.id.tvTyrePositionTitle, 17);
        sViewsWithIds.put(R.id.ivPurchaseDate, 18);
        sViewsWithIds.put(R.id.tvPurchaseDateTitle, 19);
        sViewsWithIds.put(R.id.ivAssignDate, 20);
        sViewsWithIds.put(R.id.tvAssignDateTitle, 21);
        sViewsWithIds.put(R.id.ivTyreStatus, 22);
        sViewsWithIds.put(R.id.tvTyreStatusTitle, 23);
        sViewsWithIds.put(R.id.ivApproxGPSKm, 24);
        sViewsWithIds.put(R.id.tvApproxGPSKmTitle, 25);
        sViewsWithIds.put(R.id.ivApproxTyreLife, 26);
        sViewsWithIds.put(R.id.tvApproxTyreLifeTitle, 27);
    }

    /**
     * Every bit is set at creation so hasPendingBindings is true before the first bind; the
     * constructor's invalidateAll then sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public TyreStatisticDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 28 slots: 0 for the root card, 1 to 9 for the text views outside the
        // table, and 10 to 27 from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private TyreStatisticDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the GPS km
        // icon in slot 24 is the second argument and slot 8 is the first text view.
        super(bindingComponent, root, 1, (CardView) bindings[0], (ImageView) bindings[24], (ImageView) bindings[26],
                (ImageView) bindings[20], (ImageView) bindings[18], (ImageView) bindings[10], (ImageView) bindings[12],
                (ImageView) bindings[16], (ImageView) bindings[14], (ImageView) bindings[22],
                (CustomTextView) bindings[8], (CustomTextView) bindings[25], (CustomTextView) bindings[9],
                (CustomTextView) bindings[27], (CustomTextView) bindings[6], (CustomTextView) bindings[21],
                (CustomTextView) bindings[5], (CustomTextView) bindings[19], (CustomTextView) bindings[1],
                (CustomTextView) bindings[11], (CustomTextView) bindings[2], (CustomTextView) bindings[13],
                (CustomTextView) bindings[4], (CustomTextView) bindings[17], (CustomTextView) bindings[3],
                (CustomTextView) bindings[15], (CustomTextView) bindings[7], (CustomTextView) bindings[23]);
        // Clears the tags that mapBindings used to locate the card and the nine text views that
        // executeBindings writes.
        this.cardView.setTag(null);
        this.pressureText.setTag(null);
        this.tyreLabel.setTag(null);
        this.dateText.setTag(null);
        this.distanceText.setTag(null);
        this.noteText.setTag(null);
        this.mileageText.setTag(null);
        this.statusText.setTag(null);
        this.tempText.setTag(null);
        this.wearText.setTag(null);
        // Stores the binding on the root view so data-binding lookups can recover it.
        root.setTag(R.id.dataBinding, this);
        // Called last, after every view field is assigned, because it schedules a bind that reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void setStatistic(TyreStatisticModel Statistic) {
        // Registers the model under local field id 0, the only id onFieldChange accepts, so change
        // events from this model are routed back here.
        updateRegistration(0, Statistic);
        this.mStatistic = Statistic;
        synchronized (this) {
            // ORs in bit 0x1 so a pending 0x2 from invalidateAll survives; 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under property id 99 after the flag is set.
        notifyPropertyChanged(99);
        // Schedules an executeBindings pass instead of binding immediately.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied into a local and reset inside the lock. A setStatistic arriving
        // during this pass then sets a fresh bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statisticTyreModel = null;
        java.lang.String dateStringDate2 = null;
        java.lang.String statisticApproxGPSKm = null;
        java.lang.String statisticTyreCompany = null;
        java.lang.String statisticTyreStatus = null;
        java.lang.String statisticTyrePosition = null;
        java.lang.String statisticTyreSerialNumber = null;
        java.lang.String statisticApproxTyreLife = null;
        java.util.Date statisticAssignDate = null;
        java.lang.String statisticPurchaseDateDate = null;
        java.util.Date statisticPurchaseDate = null;
        // Read once into a local, so the whole pass works on one model even if mStatistic is
        // replaced meanwhile.
        com.dorrimex.elvadex.models.TyreStatisticModel statistic = mStatistic;
        boolean statisticPurchaseDateDateJavaLangObjectNull = false;
        java.lang.String javaLangStringDistanceTextAndroidStringNotAvailableStatisticPurchaseDateDate = null;
        boolean dateStringDate2JavaLangObjectNull = false;
        java.lang.String javaLangStringTempTextAndroidStringNotAvailableDateStringDate1 = null;

        // A setStatistic leaves 0x1 and invalidateAll leaves 0x2, and either passes this 0x3 test.
        // A value of 0, left after a previous pass, skips every read and write.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model, all eight strings and both dates stay null, and the dates go to
            // formatDate as null.
            if (statistic != null) {
                // read statistic.tyreModel
                statisticTyreModel = statistic.getTyreModel();
                // read statistic.approxGPSKm
                statisticApproxGPSKm = statistic.getApproxGPSKm();
                // read statistic.tyreCompany
                statisticTyreCompany = statistic.getTyreCompany();
                // read statistic.tyreStatus
                statisticTyreStatus = statistic.getTyreStatus();
                // read statistic.tyrePosition
                statisticTyrePosition = statistic.getTyrePosition();
                // read statistic.tyreSerialNumber
                statisticTyreSerialNumber = statistic.getTyreSerialNumber();
                // read statistic.approxTyreLife
                statisticApproxTyreLife = statistic.getApproxTyreLife();
                // read statistic.assignDate
                statisticAssignDate = statistic.getAssignDate();
                // read statistic.purchaseDate
                statisticPurchaseDate = statistic.getPurchaseDate();
            }

            // read AppUtils.formatDate(statistic.assignDate)
            dateStringDate2 = AppUtils.formatDate(statisticAssignDate);
            // read AppUtils.formatDate(statistic.purchaseDate)
            statisticPurchaseDateDate = AppUtils.formatDate(statisticPurchaseDate);

            // read AppUtils.formatDate(statistic.assignDate) == null
            dateStringDate2JavaLangObjectNull = (dateStringDate2) == (null);
            // read AppUtils.formatDate(statistic.purchaseDate) == null
            statisticPurchaseDateDateJavaLangObjectNull = (statisticPurchaseDateDate) == (null);

            // Records in the local flags which way the assign date went: 0x8 when formatDate
            // returned null, 0x4 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dateStringDate2JavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Same branch record for the purchase date, using 0x20 for null and 0x10 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if (statisticPurchaseDateDateJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // formatted assign date, or @string/not_available when it could not be formatted
            javaLangStringTempTextAndroidStringNotAvailableDateStringDate1 = ((dateStringDate2JavaLangObjectNull) ? (tempText.getResources().getString(R.string.not_available)) : (dateStringDate2));
            // formatted purchase date, or @string/not_available when it could not be formatted
            javaLangStringDistanceTextAndroidStringNotAvailableStatisticPurchaseDateDate = ((statisticPurchaseDateDateJavaLangObjectNull) ? (distanceText.getResources().getString(R.string.not_available)) : (statisticPurchaseDateDate));
        }

        // Writes the values into the views: purchase date to distanceText, company to mileageText,
        // serial number to noteText, tyre life to pressureText, and position to statusText. Assign
        // date goes to tempText, GPS km to tyreLabel, model to wearText and status to dateText.
        if ((dirtyFlags & 0x3L) != 0) {

            // If formatDate returned null for the purchase date, this view shows the not_available
            // string instead of empty text.
            TextViewBindingAdapter.setText(this.distanceText, javaLangStringDistanceTextAndroidStringNotAvailableStatisticPurchaseDateDate);
            TextViewBindingAdapter.setText(this.mileageText, statisticTyreCompany);
            TextViewBindingAdapter.setText(this.noteText, statisticTyreSerialNumber);
            TextViewBindingAdapter.setText(this.pressureText, statisticApproxTyreLife);
            TextViewBindingAdapter.setText(this.statusText, statisticTyrePosition);
            TextViewBindingAdapter.setText(this.tempText, javaLangStringTempTextAndroidStringNotAvailableDateStringDate1);
            TextViewBindingAdapter.setText(this.tyreLabel, statisticApproxGPSKm);
            TextViewBindingAdapter.setText(this.wearText, statisticTyreModel);
            TextViewBindingAdapter.setText(this.dateText, statisticTyreStatus);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial all-bits value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh apart from the model's 0x1; both fall under the 0x3
            // test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the registered model, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        TyreStatisticModel statistic = (TyreStatisticModel) object;
        // field id 0 means every property of the model changed
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in 0x1 so that a pending 0x2 is kept; the returned true tells the framework
                // to rebind.
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

}

/*
 * Binds a PlanDetailsModel to a plan-details layout. setPlanDetails() stores the model and sets a
 * dirty bit; executeBindings() later reads every model getter once, formats price, tax and
 * validity strings from string resources, and writes them into the text views. mDirtyFlags is the
 * state shared by the setter, invalidateAll() and executeBindings(), and it is read and cleared
 * under a lock so a change made during a pass is kept for the next one. Two visibilities are
 * derived as well: container depends on StringUtils.hasValue(devicePrice), and llFooter is hidden
 * when feature is null or empty. No observable fields are registered, so the setter and
 * invalidateAll() are the only triggers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.export.StringUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.PlanDetailsModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PlanDetailsBinding3 extends PlanDetailsBinding2  {

    /**
     * Maps ids of views that carry no bound expression to slots 15 to 23 of the array that
     * mapBindings() fills; slots 0 to 14 are filled without this table.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts with every bit set, so the first executeBindings() pass treats everything as changed.
     */
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 0 of the mapped array; its plain tag is cleared in the constructor like the
     * other mapped views.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Taken from slot 13; executeBindings() shows it only when the model's feature text is
     * non-null and non-empty.
     */
    @NonNull
    public final LinearLayout llFooter;

    static {
        // These indexes continue after slots 0 to 14, so the array size passed to mapBindings()
        // must stay 24, one past the highest index 23.
        viewIdIndexes.put(R.id.tvTitle, 15);
        viewIdIndexes.put(R.id.llTitles, 16);
        viewIdIndexes.put(R.id.llPlatformPriceDetails, 17);
        viewIdIndexes.put(R.id.tvPlatformTitle, 18);
        viewIdIndexes.put(R.id.llTotal, 19);
        viewIdIndexes.put(R.id.tvTotalTitle, 20);
        viewIdIndexes.put(R.id.llValidity, 21);
        viewIdIndexes.put(R.id.tvValidityTitle, 22);
        viewIdIndexes.put(R.id.tvFeatureTitle, 23);
    }

    /**
     * Collects the views of the inflated layout into a 24-element array and hands it to the
     * private constructor; the null means there are no included layouts.
     */
    public PlanDetailsBinding3(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 24, null, viewIdIndexes));
    }

    /**
     * Each slot is cast to the type the superclass expects, so moving a view to another slot or
     * changing its class fails here with a ClassCastException.
     */
    private PlanDetailsBinding3(DataBindingComponent component, View view, Object o1[]) {
        // The 0 means no observable local fields, which is why onFieldChange() always returns false.
        super(component, view, 0, (LinearLayout)o1[1], (LinearLayout)o1[17], (LinearLayout)o1[16], (LinearLayout)o1[19], (LinearLayout)o1[21], (TextView)o1[2], (TextView)o1[3], (TextView)o1[4], (TextView)o1[5], (TextView)o1[14], (TextView)o1[23], (TextView)o1[18], (TextView)o1[6], (TextView)o1[7], (TextView)o1[8], (TextView)o1[15], (TextView)o1[11], (TextView)o1[9], (TextView)o1[10], (TextView)o1[20], (TextView)o1[12], (TextView)o1[22]);
        // Each mapped view's plain tag is set back to null once the array is built; only the root
        // keeps a reference to this binding, under R.id.dataBinding.
        container.setTag(null);
        rootLayout = (RelativeLayout)o1[0];
        rootLayout.setTag(null);
        llFooter = (LinearLayout)o1[13];
        llFooter.setTag(null);
        nameText.setTag(null);
        priceText.setTag(null);
        durationText.setTag(null);
        featuresText.setTag(null);
        badgeText.setTag(null);
        discountText.setTag(null);
        validityText.setTag(null);
        footerText.setTag(null);
        actionText.setTag(null);
        extraText.setTag(null);
        noteText.setTag(null);
        buttonText.setTag(null);
        // Storing this binding on the root view under R.id.dataBinding lets
        // DataBindingUtil.getBinding(view) return it later.
        view.setTag(R.id.dataBinding, this);
        // invalidateAll() sets the flags to 2. The mask 3 in executeBindings() includes that bit, so the first pass rebinds
        // every view.
        invalidateAll();
    }

    @Override
    public void setPlanDetails(PlanDetailsModel planDetailsModel) {
        mPlanDetails = planDetailsModel;
        synchronized(this) {
            // Bit 1 marks a new model. The assignment happens before the bit is set, so executeBindings() sees
            // the new reference.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(119);
        // requestRebind() only schedules executeBindings(); several setter calls before it runs
        // are merged into one pass because their bits accumulate in mDirtyFlags.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs after this
        // block sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String serviceTaxText = null;
        String deviceModel = null;
        String validityLabel = null;
        String feature = null;
        String deviceTotalText = null;
        String servicePriceFormat = null;
        String taxableTotalText = null;
        String serviceTotalText = null;
        String deviceTaxFormat = null;
        String taxedAmountText = null;
        String taxTotalText = null;
        String priceFormat = null;
        // Both visibilities start as VISIBLE, but they are applied only under mask 3, and in that
        // case both are recomputed before use.
        int discountViewVISIBLE = View.VISIBLE;
        int discountViewGONE = View.VISIBLE;

        PlanDetailsModel planDetailsModel = mPlanDetails;
        boolean planFeatureNull = false;
        // Mask 3 is the model bit (1) plus the full-refresh bit (2). For example, after invalidateAll() the
        // flags are 2, and 2 & 3 = 2 is nonzero.
        long dirtyFlagsAndPlanFeature = dirtyFlags & 3;
        if (dirtyFlagsAndPlanFeature != 0) {
            String serviceTaxPrice = null;
            String serviceTaxPercentage = null;
            String servicePrice = null;
            String deviceTaxPercentage = null;
            int validity = 0;
            String deviceTotal = null;
            String taxableTotal = null;
            String serviceTotal = null;
            String devicePrice = null;
            String deviceTaxPrice = null;
            String taxedAmount = null;
            String taxTotal = null;
            // With a null model every string stays null and validity stays 0, yet the formatting
            // and setText calls below still run with those values.
            if (planDetailsModel != null) {
                feature = planDetailsModel.getFeature();
                serviceTaxPrice = planDetailsModel.getServiceTaxPrice();
                serviceTaxPercentage = planDetailsModel.getServiceTaxPercentage();
                deviceModel = planDetailsModel.getDeviceModel();
                servicePrice = planDetailsModel.getServicePrice();
                deviceTaxPercentage = planDetailsModel.getDeviceTaxPercentage();
                validity = planDetailsModel.getValidity();
                deviceTotal = planDetailsModel.getDeviceTotal();
                taxableTotal = planDetailsModel.getTaxableTotal();
                serviceTotal = planDetailsModel.getServiceTotal();
                devicePrice = planDetailsModel.getDevicePrice();
                deviceTaxPrice = planDetailsModel.getDeviceTaxPrice();
                taxedAmount = planDetailsModel.getTaxedAmount();
                taxTotal = planDetailsModel.getTaxTotal();
            }
            planFeatureNull = feature == null;

            serviceTaxText = validityText.getResources().getString(R.string.tax_format,  serviceTaxPrice, serviceTaxPercentage);
            validityLabel = discountText.getResources().getString(R.string.price_format, servicePrice);
            // validity is an int passed to the months format; with a null model it is 0.
            servicePriceFormat = buttonText.getResources().getString(R.string.validity_format_in_months, validity);
            deviceTotalText = featuresText.getResources().getString(R.string.price_format,  deviceTotal);
            taxableTotalText = extraText.getResources().getString(R.string.price_format,  taxableTotal);
            serviceTotalText = footerText.getResources().getString(R.string.price_format,  serviceTotal);
            // The visibility of container is decided from the raw devicePrice, not from the
            // formatted priceFormat string.
            boolean hasDevicePrice = StringUtils.hasValue(devicePrice);
            priceFormat = priceText.getResources().getString(R.string.price_format,  devicePrice);
            deviceTaxFormat = durationText.getResources().getString(R.string.tax_format, deviceTaxPrice, deviceTaxPercentage);
            taxedAmountText = actionText.getResources().getString(R.string.price_format,  taxedAmount);
            taxTotalText = noteText.getResources().getString(R.string.price_format,  taxTotal);

            if (dirtyFlagsAndPlanFeature != 0) {
                // Bit 16 (feature non-null) or bit 32 (feature null) is added only to the local
                // copy, and bit 16 is what lets the length check below run. For example, feature
                // "" gives bit 16, while a null feature gives bit 32 and skips that check.
                dirtyFlags |= planFeatureNull ? 32 : 16;
            }

            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasDevicePrice ? 128: 64;
            }
            // When StringUtils.hasValue(devicePrice) returns false, container is set to GONE;
            // otherwise it stays VISIBLE.
            discountViewGONE = hasDevicePrice ? View.VISIBLE :  View.GONE;

        }

        boolean featureEmpty = false;
        if ((dirtyFlags & 16) != 0) {
            // Length 0 counts as empty; a null feature never reaches this line, because bit 16 is
            // set only for a non-null one.
            featureEmpty = (feature != null ? feature.length() : 0) == 0;
        }

        boolean hideFooter = false;
        long badgeFlags = dirtyFlags & 3;
        if (badgeFlags != 0) {
            // A null feature hides the footer directly, since featureEmpty was left false for it.
            // Traces: null gives true, "" gives true, "Wi-Fi" gives false, so the footer is shown
            // only in the last case.
            hideFooter = planFeatureNull ? true: featureEmpty;
            if (badgeFlags != 0) {
                dirtyFlags |= hideFooter ? 8 : 4;
            }
            discountViewVISIBLE = hideFooter ? View.GONE : View.VISIBLE;

        }

        // The same mask 3 guards every write, so a pass with neither bit set touches no view.
        // badgeText gets the raw feature and nameText the raw device model, both unformatted.
        if ((dirtyFlags & 3) != 0) {
            this.container.setVisibility(discountViewGONE);
            this.llFooter.setVisibility(discountViewVISIBLE);
            TextViewBindingAdapter.setText(this.nameText, deviceModel);
            TextViewBindingAdapter.setText(this.priceText, priceFormat);
            TextViewBindingAdapter.setText(this.durationText, deviceTaxFormat);
            TextViewBindingAdapter.setText(this.featuresText, deviceTotalText);
            TextViewBindingAdapter.setText(this.badgeText, feature);
            TextViewBindingAdapter.setText(this.discountText, validityLabel);
            TextViewBindingAdapter.setText(this.validityText, serviceTaxText);
            TextViewBindingAdapter.setText(this.footerText, serviceTotalText);
            TextViewBindingAdapter.setText(this.actionText, taxedAmountText);
            TextViewBindingAdapter.setText(this.extraText, taxableTotalText);
            TextViewBindingAdapter.setText(this.noteText, taxTotalText);
            TextViewBindingAdapter.setText(this.buttonText, servicePriceFormat);
        }
    }

    /**
     * Returns true while any bit is still set, for example after setPlanDetails() and before
     * executeBindings() clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs the flags; because executeBindings() tests both bits with the
     * same mask 3, a pending bit 1 replaced here is still covered by bit 2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No field is registered through updateRegistration(), so no change notifications arrive here
     * to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

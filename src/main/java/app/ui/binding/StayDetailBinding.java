/*
 * Concrete binding for a stay detail card. It writes fixed values into six text views whenever its
 * dirty flags are set, without reading any model. The public constructor maps thirteen views from
 * the root. The private constructor hands the card, six icons and six text views to
 * VehicleCardBinding, clears the text views' tags, tags the root with this binding and calls
 * invalidateAll. invalidateAll sets flag 2 and requests a rebind, and executeBindings then takes
 * and clears the flags under the lock and writes the texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

import app.util.time.AppUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StayDetailBinding extends VehicleCardBinding {

    /**
     * Slots 7 to 12 of the bindings array receive the icons found by id. Slot 0 is the root card
     * and slots 1 to 6 are the text views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNo, 7);
        sViewsWithIds.put(R.id.ivSpeed, 8);
        sViewsWithIds.put(R.id.ivDate, 9);
        sViewsWithIds.put(R.id.ivStayEndDate, 10);
        sViewsWithIds.put(R.id.ivStayTime, 11);
        sViewsWithIds.put(R.id.ivDistanceTravelled, 12);
    }

    /**
     * -1L starts with every bit set. The constructor's invalidateAll replaces it with 2, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public StayDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the bindings array length, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private StayDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is registered, and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.quaternaryText.setTag(null);
        this.quinaryText.setTag(null);
        this.senaryText.setTag(null);
        // Tagging the root with this binding links the view back to the binding object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A bit set by another thread during the
        // pass then remains for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final java.lang.String javaLangStringAppUtilsFormatDateTimeRootReportEndTimeStamp;
        final java.lang.String javaLangStringFloatRootReportStayLatitude;
        final java.lang.String javaLangStringAppUtilsFormatDateTimeRootLastUpdatedOn;
        final java.lang.String tertiaryTextJavaLangStringResourcesGetStringSpeedTertiaryTextString;
        // 0x3 covers bits 1 and 2. After invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // values are computed. On a pass with flags 0, both this block and the setter block are
        // skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            javaLangStringAppUtilsFormatDateTimeRootReportEndTimeStamp = AppUtils.formatDateTime(null);
            // Concatenating "" + 0.0F yields the text "0.0".
            javaLangStringFloatRootReportStayLatitude = "" + 0.0F;
            final java.lang.String javaLangStringIntegerRootNumberOfStays = "" + 0;
            javaLangStringAppUtilsFormatDateTimeRootLastUpdatedOn = AppUtils.formatDateTime(null);
            // The speed string resource is formatted with the text "0" as its argument.
            tertiaryTextJavaLangStringResourcesGetStringSpeedTertiaryTextString = this.tertiaryText.getResources().getString(R.string.speed, javaLangStringIntegerRootNumberOfStays);
        } else {
            // With no dirty bits these stay null. They are never read in that case, because the
            // setter block repeats the same mask test.
            javaLangStringFloatRootReportStayLatitude = null;
            javaLangStringAppUtilsFormatDateTimeRootReportEndTimeStamp = null;
            tertiaryTextJavaLangStringResourcesGetStringSpeedTertiaryTextString = null;
            javaLangStringAppUtilsFormatDateTimeRootLastUpdatedOn = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, javaLangStringAppUtilsFormatDateTimeRootReportEndTimeStamp);
            TextViewBindingAdapter.setText(this.secondaryText, javaLangStringFloatRootReportStayLatitude);
            TextViewBindingAdapter.setText(this.tertiaryText, tertiaryTextJavaLangStringResourcesGetStringSpeedTertiaryTextString);
            TextViewBindingAdapter.setText(this.quaternaryText, javaLangStringAppUtilsFormatDateTimeRootLastUpdatedOn);
            // quinaryText and senaryText are set to null text.
            TextViewBindingAdapter.setText(this.quinaryText, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.senaryText, (java.lang.String) null);
        }
    }

}

/*
 * Binds a trip details card with six bound text views plus static icons, title labels and a
 * best-match button. The class declares no variables and tracks no observables, so each value
 * executeBindings uses starts from null. Depending on StringUtils.isNotEmpty checks, the title and
 * subtitle get a formatted distance or the not_available string. Two footers get null or
 * not_available, and the other two get what AppUtils.formatForDisplay returns for null.
 * invalidateAll sets the only bit that drives these branches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

import app.export.StringUtils;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TripDetailsBinding extends CardGridBinding4 {
    /**
     * Maps the views that have ids but no expressions (icons, title labels and the best-match
     * button) to slots 7 to 19. Slots 0 to 6 hold the card and the six bound text views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    
    static {
        sViewsWithIds = new SparseIntArray();
        TripDetailsBinding.sViewsWithIds.put(R.id.ivVehicleNumber, 7);
        TripDetailsBinding.sViewsWithIds.put(R.id.tvVehicleNumberTitle, 8);
        TripDetailsBinding.sViewsWithIds.put(R.id.ivRouteName, 9);
        TripDetailsBinding.sViewsWithIds.put(R.id.tvRouteNameTitle, 10);
        TripDetailsBinding.sViewsWithIds.put(R.id.ivFromDate, 11);
        TripDetailsBinding.sViewsWithIds.put(R.id.tvFromDateTitle, 12);
        TripDetailsBinding.sViewsWithIds.put(R.id.ivToDate, 13);
        TripDetailsBinding.sViewsWithIds.put(R.id.tvToDateTitle, 14);
        TripDetailsBinding.sViewsWithIds.put(R.id.ivEstimatedDistance, 15);
        TripDetailsBinding.sViewsWithIds.put(R.id.tvEstimatedDistanceTitle, 16);
        TripDetailsBinding.sViewsWithIds.put(R.id.ivActualDistance, 17);
        TripDetailsBinding.sViewsWithIds.put(R.id.tvActualDistanceTitle, 18);
        TripDetailsBinding.sViewsWithIds.put(R.id.ibBestMatch, 19);
    }
    
    public TripDetailsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout, indexed as in the id table above
    private TripDetailsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The 0 means no observable objects, so onFieldChange has nothing to watch. Arguments
        // follow the superclass parameter order, not slot order.
        super(dataBindingComponent, view, 0, (CardView)bindings[0], (ImageButton)bindings[19], (ImageView)bindings[17], (ImageView)bindings[15], (ImageView)bindings[11], (ImageView)bindings[9], (ImageView)bindings[13], (ImageView)bindings[7], (CustomTextView)bindings[6], (CustomTextView)bindings[18], (CustomTextView)bindings[5], (CustomTextView)bindings[16], (CustomTextView)bindings[3], (CustomTextView)bindings[12], (CustomTextView)bindings[2], (CustomTextView)bindings[10], (CustomTextView)bindings[4], (CustomTextView)bindings[14], (CustomTextView)bindings[1], (CustomTextView)bindings[8]);
        super.cardView.setTag(null);
        super.tvTitle.setTag(null);
        super.tvSubtitle.setTag(null);
        super.tvFooterFourth.setTag(null);
        super.tvFooterDate.setTag(null);
        super.tvFooterSecond.setTag(null);
        super.tvFooter.setTag(null);
        // Storing the binding on the root view lets DataBindingUtil.getBinding find it again from
        // that view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a rebind requested during this pass for
            // the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 0x6 covers bits 0x2 and 0x4. Of these, only 0x4 is set in this class, by invalidateAll.
        final long bindingFlags = flags & 0x6L;
        String titleValue = null;
        boolean footerNotEmpty;
        boolean dateNotEmpty;
        boolean subtitleNotEmpty;
        boolean titleNotEmpty;
        String statusValue;
        String valueTextValue;
        if (bindingFlags != 0L) {
            footerNotEmpty = StringUtils.isNotEmpty(null);
            statusValue = AppUtils.formatForDisplay(null);
            dateNotEmpty = StringUtils.isNotEmpty(null);
            valueTextValue = AppUtils.formatForDisplay(null);
            subtitleNotEmpty = StringUtils.isNotEmpty(null);
            titleNotEmpty = StringUtils.isNotEmpty(null);
            if (bindingFlags != 0L) {
                // Each pair of bits records one check's outcome: 8 or 16 for the footer, 128 or
                // 256 for the date, 0x20 or 0x40 for the subtitle, and 0x200 or 0x400 for the
                // title. They live only in the local copy and are read below to choose which
                // strings to build.
                flags |= footerNotEmpty ? 16L : 8L;
            }
            if ((flags & 0x6L) != 0L) {
                flags |= dateNotEmpty ? 256L : 128L;
            }
            if ((flags & 0x6L) != 0L) {
                if (subtitleNotEmpty) {
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }
            }
            if ((flags & 0x6L) != 0L) {
                if (titleNotEmpty) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
        } else {
            statusValue = null;
            valueTextValue = null;
            footerNotEmpty = false;
            dateNotEmpty = false;
            subtitleNotEmpty = false;
            titleNotEmpty = false;
        }
        final long changedFlags = 0x6L & flags;
        String footerValue;
        String dateValue;
        if (changedFlags != 0L) {
            // When a check passes, the text stays null. When it fails, the view's own resources
            // supply the not_available string.
            footerValue = footerNotEmpty ? null : super.tvFooter.getResources().getString(R.string.not_available);
            dateValue = dateNotEmpty ? null : super.tvFooterDate.getResources().getString(R.string.not_available);
        } else {
            footerValue = null;
            dateValue = null;
        }
        // The formatted distance is built only when its passing bit was set, so the resource
        // lookup is skipped otherwise.
        final String subtitleDistance = (0x40L & flags) != 0L
                ? super.tvSubtitle.getResources().getString(R.string.formatted_distance, new Object[] { null }) : null;
        final String titleDistance = (flags & 0x400L) != 0L
                ? super.tvTitle.getResources().getString(R.string.formatted_distance, new Object[] { null }) : null;
        String subtitleValue;
        if (changedFlags != 0L) {
            subtitleValue = subtitleNotEmpty ? subtitleDistance : super.tvSubtitle.getResources().getString(R.string.not_available);
            // Example: if titleNotEmpty is false, bit 0x200 was set, titleDistance stays null, and
            // the title shows not_available.
            titleValue = !titleNotEmpty ? super.tvTitle.getResources().getString(R.string.not_available) : titleDistance;
        } else {
            subtitleValue = null;
        }
        // All six texts are written together whenever any bit in 0x6 is set.
        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(super.tvTitle, titleValue);
            TextViewBindingAdapter.setText(super.tvSubtitle, subtitleValue);
            TextViewBindingAdapter.setText(super.tvFooterFourth, valueTextValue);
            TextViewBindingAdapter.setText(super.tvFooterDate, dateValue);
            TextViewBindingAdapter.setText(super.tvFooterSecond, statusValue);
            TextViewBindingAdapter.setText(super.tvFooter, footerValue);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so no field change is ever handled here.
        return false;
    }
}

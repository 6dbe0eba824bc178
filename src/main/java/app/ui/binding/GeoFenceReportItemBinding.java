/*
 * Binds one geofence report model onto a card of text views. setReport stores the model and marks
 * it dirty, and requestRebind schedules executeBindings. That pass reads the model's fields,
 * formats the in and out dates and times, and writes each value text view, putting the
 * not_available string in place of any empty or missing value. mDirtyFlags is guarded by
 * synchronizing on this: setReport and invalidateAll set its low bits, and executeBindings takes a
 * snapshot and clears it. Only the eight value views are ever written; the icons and title views
 * are just held.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AdvanceGeoFenceReportModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GeoFenceReportItemBinding extends AdvanceGeoFenceReportBinding {

    /**
     * Maps each view id to its slot in the bindings array, giving slots 9 to 24. Slots 0 to 8 are
     * not listed here, so mapBindings finds those views through their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: report changed, bit 1: invalidate all; higher bits record the branch taken per view
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.ivFenceName, 9);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvFenceNameTitle, 10);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivVehicleNumber, 11);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvVehicleNumberTitle, 12);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivInDate, 13);
        sViewsWithIds.put(R.id.tvInDateTitle, 14);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivOutDate, 15);
        sViewsWithIds.put(R.id.tvOutDateTitle, 16);
        sViewsWithIds.put(R.id.ivInTime, 17);
        sViewsWithIds.put(R.id.tvInTimeTitle, 18);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivOutTime, 19);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvOutTimeTitle, 20);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivDistance, 21);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvDistanceTitle, 22);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivFencePeriod, 23);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvFencePeriodTitle, 24);
    }

    public GeoFenceReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 25 is the highest slot, 24, plus one. mapBindings fills the array from
        // root and hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    /**
     * Unpacks the bindings array into the superclass view fields. The arguments follow the
     * superclass parameter order, not slot order, so each cast must name the slot that view was
     * mapped to.
     */
    private GeoFenceReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[21] // ivDistance
                , (ImageView) bindings[9] // ivFenceName
                , (ImageView) bindings[23] // ivFencePeriod
                , (ImageView) bindings[13] // ivInDate
                , (ImageView) bindings[17] // ivInTime
                , (ImageView) bindings[15] // ivOutDate
                , (ImageView) bindings[19] // ivOutTime
                , (ImageView) bindings[11] // ivVehicleNumber
                , (CustomTextView) bindings[7] // tvDistance
                , (CustomTextView) bindings[22] // tvDistanceTitle
                , (CustomTextView) bindings[1] // tvFenceName
                , (CustomTextView) bindings[10] // tvFenceNameTitle
                , (CustomTextView) bindings[8] // tvFencePeriod
                , (CustomTextView) bindings[24] // tvFencePeriodTitle
                , (CustomTextView) bindings[3] // tvInDate
                , (CustomTextView) bindings[14] // tvInDateTitle
                , (CustomTextView) bindings[5] // tvInTime
                , (CustomTextView) bindings[18] // tvInTimeTitle
                , (CustomTextView) bindings[4] // tvOutDate
                , (CustomTextView) bindings[16] // tvOutDateTitle
                , (CustomTextView) bindings[6] // tvOutTime
                , (CustomTextView) bindings[20] // tvOutTimeTitle
                , (CustomTextView) bindings[2] // tvVehicleNumber
                , (CustomTextView) bindings[12] // tvVehicleNumberTitle
        );
        // Clears the binding tags that mapBindings used to find the card and the eight value
        // views.
        this.cardView.setTag(null);
        this.tvDistance.setTag(null);
        this.tvFenceName.setTag(null);
        this.tvFencePeriod.setTag(null);
        this.tvInDate.setTag(null);
        this.tvInTime.setTag(null);
        this.tvOutDate.setTag(null);
        this.tvOutTime.setTag(null);
        this.tvVehicleNumber.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up
        // again from that view.
        root.setTag(R.id.dataBinding, this);
        // Forces a first full bind: sets the all-invalid bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void setReport(AdvanceGeoFenceReportModel report) {
        // The field is written before the flag is set. executeBindings reads this.report only
        // after taking the flags, so the pass this triggers sees the new model.
        this.report = report;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 63. requestRebind then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags in one locked step. A setReport or invalidateAll that
        // arrives during this pass sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvanceGeoFenceReportModel report = this.report;
        // Either low bit means the report must be re-read: 0x1 comes from setReport and 0x2 from
        // invalidateAll. With neither set, no view is changed in this pass.
        long reportDirty = dirtyFlags & 0x3L;
        String reportFenceName;
        String reportVehicleName;
        String reportDistance;
        boolean reportHasFenceName;
        String reportInFormattedDate;
        String reportInFormattedTime;
        boolean reportHasVehicleName;
        boolean reportHasDistance;
        String reportOutFormattedDate;
        boolean reportInDateMissing;
        boolean reportInTimeMissing;
        boolean reportOutDateMissing;
        boolean reportHasFencePeriod;
        boolean reportOutTimeMissing;
        String reportFencePeriod;
        String reportOutFormattedTime;

        if (reportDirty != 0) {
            Date reportInDateTime;
            Date reportOutDateTime;
            // A null report leaves every field null, so every value view ends up showing
            // not_available.
            if (report != null) {
                // read report.fenceName
                reportFenceName = report.getFenceName();
                // read report.inDateTime
                reportInDateTime = report.getInDateTime();
                // read report.vehicleName
                reportVehicleName = report.getVehicleName();
                // read report.formatedDistance
                reportDistance = report.getFormatedDistance();
                // read report.outDateTime
                reportOutDateTime = report.getOutDateTime();
                // read report.fencePeriod
                reportFencePeriod = report.getFencePeriod();
            } else {
                reportFencePeriod = null;
                reportOutDateTime = null;
                reportFenceName = null;
                reportInDateTime = null;
                reportVehicleName = null;
                reportDistance = null;
            }

            reportHasFenceName = StringUtils.isNotEmpty(reportFenceName);
            reportInFormattedDate = AppUtils.formatDate(reportInDateTime);
            // Times use a 12-hour clock with seconds and an English AM/PM marker, so 14:05:09
            // becomes 02:05:09 PM. A new formatter is built on each call, and a null date leaves
            // the time null.
            reportInFormattedTime = reportInDateTime == null ? null : new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH).format(reportInDateTime);
            reportHasVehicleName = StringUtils.isNotEmpty(reportVehicleName);
            reportHasDistance = StringUtils.isNotEmpty(reportDistance);
            reportOutFormattedTime = reportOutDateTime == null ? null : new SimpleDateFormat("hh:mm:ss a", Locale.ENGLISH).format(reportOutDateTime);
            reportOutFormattedDate = AppUtils.formatDate(reportOutDateTime);
            reportHasFencePeriod = StringUtils.isNotEmpty(reportFencePeriod);
            if (reportDirty != 0) {
                // Each view gets one of two bits for the branch it took. For example, a nonempty
                // fence name sets 0x800 and an empty or null one sets 0x400. Bits are only ORed
                // in, so the repeated 0x3 checks stay true for the whole block.
                dirtyFlags |= reportHasFenceName ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= reportHasVehicleName ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= reportHasDistance ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= reportHasFencePeriod ? 0x20L : 0x10L;
            }
            // A date or time counts as missing only when its formatted string is null. This
            // differs from the name, distance and period, where an empty string also counts as
            // absent.
            reportInDateMissing = reportInFormattedDate == null;
            reportInTimeMissing = reportInFormattedTime == null;
            reportOutTimeMissing = reportOutFormattedTime == null;
            reportOutDateMissing = reportOutFormattedDate == null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= reportInDateMissing ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= reportInTimeMissing ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= reportOutTimeMissing ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= reportOutDateMissing ? 0x20000L : 0x10000L;
            }
        } else {
            // Nothing is dirty, so these locals get placeholder values only to satisfy definite
            // assignment; the guarded blocks below never read them.
            reportFencePeriod = null;
            reportOutFormattedTime = null;
            reportOutFormattedDate = null;
            reportInFormattedTime = null;
            reportHasVehicleName = false;
            reportOutDateMissing = false;
            reportInDateMissing = false;
            reportOutTimeMissing = false;
            reportHasDistance = false;
            reportFenceName = null;
            reportInTimeMissing = false;
            reportVehicleName = null;
            reportDistance = null;
            reportHasFencePeriod = false;
            reportHasFenceName = false;
            reportInFormattedDate = null;
        }

        long bindingsDirty = dirtyFlags & 0x3L;
        String fenceNameText;
        String distanceText;
        String outDateText;
        String vehicleNameText;
        String inDateText;

        if (bindingsDirty != 0) {
            // Chooses each view's text: the model value when present, otherwise the not_available
            // string from that view's resources. For example, an empty fence name puts
            // not_available on tvFenceName, and a null in-date puts it on tvInDate.
            if (reportOutTimeMissing) {
                reportOutFormattedTime = tvOutTime.getResources().getString(R.string.not_available);
            }
            if (!reportHasFencePeriod) {
                reportFencePeriod = tvFencePeriod.getResources().getString(R.string.not_available);
            }
            vehicleNameText = reportHasVehicleName ? reportVehicleName : tvVehicleNumber.getResources().getString(R.string.not_available);
            if (reportInTimeMissing) {
                reportInFormattedTime = tvInTime.getResources().getString(R.string.not_available);
            }
            fenceNameText = reportHasFenceName ? reportFenceName : tvFenceName.getResources().getString(R.string.not_available);
            inDateText = reportInDateMissing ? tvInDate.getResources().getString(R.string.not_available) : reportInFormattedDate;
            distanceText = reportHasDistance ? reportDistance : tvDistance.getResources().getString(R.string.not_available);
            outDateText = reportOutDateMissing ? tvOutDate.getResources().getString(R.string.not_available) : reportOutFormattedDate;
        } else {
            reportFencePeriod = null;
            inDateText = null;
            outDateText = null;
            reportInFormattedTime = null;
            reportOutFormattedTime = null;
            vehicleNameText = null;
            fenceNameText = null;
            distanceText = null;
        }
        if (bindingsDirty != 0) {
            // Writes all eight texts in one pass, and only when the report was dirty.
            TextViewBindingAdapter.setText(this.tvDistance, distanceText);
            TextViewBindingAdapter.setText(this.tvFenceName, fenceNameText);
            TextViewBindingAdapter.setText(this.tvFencePeriod, reportFencePeriod);
            TextViewBindingAdapter.setText(this.tvInDate, inDateText);
            TextViewBindingAdapter.setText(this.tvInTime, reportInFormattedTime);
            TextViewBindingAdapter.setText(this.tvOutDate, outDateText);
            TextViewBindingAdapter.setText(this.tvOutTime, reportOutFormattedTime);
            TextViewBindingAdapter.setText(this.tvVehicleNumber, vehicleNameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set. That includes the -1 start value, which lasts until
        // invalidateAll in the constructor replaces it with 0x2.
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
            // Replaces the flags rather than ORing them in. 0x2 alone already makes every guarded
            // block run, so any pending 0x1 is still covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty; new
        // data arrives only through setReport.
        return false;
    }
}

/*
 * Fills a four-row moving overview card from a MovingOverviewReportModel. Vehicle number, stay
 * count, over-speed count and mileage each appear as text, or as the not_available string when the
 * StringUtils.isNotEmpty check on that value fails. setReport stores the model, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock, then recomputes and writes all four texts whenever either bit is present.
 * Slot 0 of the mapped array is the card, slots 1 to 4 hold the text views that are written, and
 * slots 5 to 12 hold the id'd icons and titles.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrimex.elvadex.R;

import app.export.StringUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MovingOverviewItemBinding extends MovingOverviewBinding {

    /**
     * Only icons and titles have entries here. The four text views written by executeBindings sit
     * in slots 1 to 4 and are not listed.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 5);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 6);
        sViewsWithIds.put(R.id.ivStayTimes, 7);
        sViewsWithIds.put(R.id.tvStayTimesTitle, 8);
        sViewsWithIds.put(R.id.ivOverSpeedTimes, 9);
        sViewsWithIds.put(R.id.tvOverSpeedTimesTitle, 10);
        sViewsWithIds.put(R.id.ivMileage, 11);
        sViewsWithIds.put(R.id.tvMileageTitle, 12);
    }

    public MovingOverviewItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root card at 0 plus twelve views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private MovingOverviewItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[10]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
        );
        this.cardView.setTag(null);
        // These four views are the ones executeBindings writes. Their mapping tags are cleared
        // once the array is built.
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer of mDirtyFlags, so the 0x2 it sets is not overwritten.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 also drops any pending 0x1. That does no harm, because 0x2 alone
                // passes the 0x3 mask and every text is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setReport(@Nullable com.dorrimex.elvadex.models.MovingOverviewReportModel report) {
        // The field is assigned before the flag is raised, so the pass the flag schedules reads
        // the new model.
        this.report = report;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR id of the report variable
        notifyPropertyChanged(101);
        // Schedules executeBindings instead of running it immediately.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched. Changes inside the report model show only after
        // setReport or invalidateAll is called again.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setReport arriving during the rest of
            // this method sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrimex.elvadex.models.MovingOverviewReportModel report = this.report;
        java.lang.String reportOverSpeedCount = null;
        java.lang.String stringValueOfReportStayCount = null;
        java.lang.String reportVehicleNumber = null;
        java.lang.String reportMileage = null;
        boolean hasMileage = false;
        java.lang.String stringValueOfReportOverSpeedCount = null;
        boolean hasVehicleNumber = false;
        java.lang.String reportMileageGetResourcesGetStringMileageJavaLangObjectFalseReportMileageValueText = null;
        java.lang.String reportOverSpeedCountGetResourcesGetStringOverSpeedTimesJavaLangObjectFalseReportOverSpeedCountTimeText = null;
        java.lang.String reportVehicleNumberGetResourcesGetStringVehicleNumberJavaLangObjectFalseReportVehicleNumberDateText = null;
        boolean hasStayCount = false;
        java.lang.String stringValueOfReportMileage = null;
        java.lang.String reportStayCount = null;
        java.lang.String reportStayCountGetResourcesGetStringStayTimesJavaLangObjectFalseReportStayCountTitleText = null;
        boolean hasOverSpeedCount = false;

        // Mask 0x3 covers both the report bit and the invalidate bit. For example, after setReport
        // the copy is 0x1, and 0x1 & 0x3 is 1, so every value is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // When report is null, all four values stay null and still go through the same
                // checks below.
                if (report != null) {
                    // read report.vehicleNumber
                    reportVehicleNumber = report.getVehicleNumber();
                    // read report.stayCount
                    reportStayCount = report.getStayCount();
                    // read report.mileage
                    reportMileage = report.getMileage();
                    // read report.overSpeedCount
                    reportOverSpeedCount = report.getOverSpeedCount();
                }


                // read StringUtils.isNotEmpty(report.vehicleNumber)
                hasVehicleNumber = StringUtils.isNotEmpty(reportVehicleNumber);
                // read String.valueOf(report.stayCount)
                stringValueOfReportStayCount = String.valueOf(reportStayCount);
                // read String.valueOf(report.mileage)
                stringValueOfReportMileage = String.valueOf(reportMileage);
                // read String.valueOf(report.overSpeedCount)
                stringValueOfReportOverSpeedCount = String.valueOf(reportOverSpeedCount);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasVehicleNumber) {
                        // Records in the local copy whether a vehicle number was found (0x20) or
                        // not (0x10). The text choice further down uses hasVehicleNumber directly,
                        // not these bits.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read StringUtils.isNotEmpty(String.valueOf(report.stayCount))
                hasStayCount = StringUtils.isNotEmpty(stringValueOfReportStayCount);
                // read StringUtils.isNotEmpty(String.valueOf(report.mileage))
                hasMileage = StringUtils.isNotEmpty(stringValueOfReportMileage);
                // read StringUtils.isNotEmpty(String.valueOf(report.overSpeedCount))
                hasOverSpeedCount = StringUtils.isNotEmpty(stringValueOfReportOverSpeedCount);
            if((dirtyFlags & 0x3L) != 0) {
                if(hasStayCount) {
                        // The same pairing applies to the other values: stay count uses 0x200 and
                        // 0x100, mileage 0x80 and 0x40, and over-speed 0x8 and 0x4.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasMileage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasOverSpeedCount) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Every fallback reads the same not_available string, so which view's resources supply it
        // does not change the text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (hasOverSpeedCount) ? (stringValueOfReportOverSpeedCount) : (valueText.getResources().getString(R.string.not_available))
                reportOverSpeedCountGetResourcesGetStringOverSpeedTimesJavaLangObjectFalseReportOverSpeedCountTimeText = hasOverSpeedCount ? stringValueOfReportOverSpeedCount : valueText.getResources().getString(R.string.not_available);
                // read (hasMileage) ? (stringValueOfReportMileage) : (titleText.getResources().getString(R.string.not_available))
                reportMileageGetResourcesGetStringMileageJavaLangObjectFalseReportMileageValueText = hasMileage ? stringValueOfReportMileage : titleText.getResources().getString(R.string.not_available);
                // read (hasVehicleNumber) ? (reportVehicleNumber) : (timeText.getResources().getString(R.string.not_available))
                reportVehicleNumberGetResourcesGetStringVehicleNumberJavaLangObjectFalseReportVehicleNumberDateText = hasVehicleNumber ? reportVehicleNumber : timeText.getResources().getString(R.string.not_available);
                // read (hasStayCount) ? (stringValueOfReportStayCount) : (dateText.getResources().getString(R.string.not_available))
                reportStayCountGetResourcesGetStringStayTimesJavaLangObjectFalseReportStayCountTitleText = hasStayCount ? stringValueOfReportStayCount : dateText.getResources().getString(R.string.not_available);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Values go to views whose names differ from their content: mileage to titleText,
            // over-speed count to valueText, stay count to dateText and vehicle number to
            // timeText. Keep this pairing when editing the layout or the superclass.
            TextViewBindingAdapter.setText(this.titleText, reportMileageGetResourcesGetStringMileageJavaLangObjectFalseReportMileageValueText);
            TextViewBindingAdapter.setText(this.valueText, reportOverSpeedCountGetResourcesGetStringOverSpeedTimesJavaLangObjectFalseReportOverSpeedCountTimeText);
            TextViewBindingAdapter.setText(this.dateText, reportStayCountGetResourcesGetStringStayTimesJavaLangObjectFalseReportStayCountTitleText);
            TextViewBindingAdapter.setText(this.timeText, reportVehicleNumberGetResourcesGetStringVehicleNumberJavaLangObjectFalseReportVehicleNumberDateText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

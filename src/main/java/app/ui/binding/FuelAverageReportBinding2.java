/*
 * Shows a fuel-average report on a card: twelve text views are filled from the report's getters,
 * while 24 icon and title views are only looked up and handed to the base class. setReport sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings rebinds all twelve texts whenever
 * either bit is set (mask 0x3). The last and current fill dates go through AppUtils.formatDate,
 * and the not_available string replaces any date whose formatted result is null. Nothing in the
 * report is observed, so edits to the same report object appear only after setReport or
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelAverageReportModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FuelAverageReportBinding2 extends FuelAverageReportBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The 24 icon and title ids take slots 13–36; they carry no expressions and go straight to
        // the base class.
        sViewsWithIds.put(R.id.ivVehicleNumber, 13);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 14);
        sViewsWithIds.put(R.id.ivFuelTankCapacity, 15);
        sViewsWithIds.put(R.id.tvFuelTankCapacityTitle, 16);
        sViewsWithIds.put(R.id.ivLastFuelFilledType, 17);
        sViewsWithIds.put(R.id.tvLastFuelFilledTypeTitle, 18);
        sViewsWithIds.put(R.id.ivLastTotalLitre, 19);
        sViewsWithIds.put(R.id.tvLastTotalLitreTitle, 20);
        sViewsWithIds.put(R.id.ivLastFuelFilledDate, 21);
        sViewsWithIds.put(R.id.tvLastFuelFilledDateTitle, 22);
        sViewsWithIds.put(R.id.ivLastOdometerReading, 23);
        sViewsWithIds.put(R.id.tvLastOdometerReadingTitle, 24);
        sViewsWithIds.put(R.id.ivCurrentFuelFilledType, 25);
        sViewsWithIds.put(R.id.tvCurrentFuelFilledTypeTitle, 26);
        sViewsWithIds.put(R.id.ivCurrentTotalLitre, 27);
        sViewsWithIds.put(R.id.tvCurrentTotalLitreTitle, 28);
        sViewsWithIds.put(R.id.ivCurrentFuelFilledDate, 29);
        sViewsWithIds.put(R.id.tvCurrentFuelFilledDateTitle, 30);
        sViewsWithIds.put(R.id.ivCurrentOdometerReading, 31);
        sViewsWithIds.put(R.id.tvCurrentOdometerReadingTitle, 32);
        sViewsWithIds.put(R.id.ivTotalKm, 33);
        sViewsWithIds.put(R.id.tvTotalKmTitle, 34);
        sViewsWithIds.put(R.id.ivAverageKm, 35);
        sViewsWithIds.put(R.id.tvAverageKmTitle, 36);
    }

    public FuelAverageReportBinding2(DataBindingComponent bindingComponent, View root) {
        // 37 slots: 0 is the card, 1–12 are the bound text views and 13–36 are the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    private FuelAverageReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameter list, not slot order.
        // Swapping two entries of the same type would assign the wrong view to a field without any
        // error.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[13]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[36]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[30]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[26]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[32]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[28]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[22]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[24]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[20]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[34]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[14]
                );
        // Clears the layout tags on the card and on the twelve bound text views once they have
        // been mapped.
        this.cardView.setTag(null);
        this.totalDistanceText.setTag(null);
        this.fuelUsedText.setTag(null);
        this.averageText.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        this.durationText.setTag(null);
        this.stopsText.setTag(null);
        this.maxSpeedText.setTag(null);
        this.idleText.setTag(null);
        this.ecoScoreText.setTag(null);
        this.costText.setTag(null);
        this.notesText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit; with the report bit 0x1 it forms the 0x3 mask that every
            // update below tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId
            , Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        return false;
    }

    @Override
    public void setReport(FuelAverageReportModel Report) {
        // Only the reference is stored; the report's getters are read in the next executeBindings.
        this.mReport = Report;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.Date reportCurrentFuelFilledDate = null;
        FuelAverageReportModel report = mReport;
        java.util.Date reportLastFuelFilledDate = null;
        java.lang.String reportLastTotalLitre = null;
        java.lang.String reportCurrentOdometerReading = null;
        java.lang.String reportCurrentFuelFilledType = null;
        java.lang.String reportCurrentTotalLitre = null;
        java.lang.String reportAverageKm = null;
        java.lang.String reportTotalKm = null;
        java.lang.String reportLastFuelFilledDateToString = null;
        java.lang.String reportFuelTankCapacity = null;
        java.lang.String reportLastOdometerReading = null;
        java.lang.String reportCurrentFuelFilledDateToString = null;
        java.lang.String reportLastFuelFilledType = null;
        java.lang.String reportCurrentFuelFilledDateToStringReportCurrentFuelFilledDateEqualsNullTofuelUsedTextGetResourcesGetStringRstringNotAvailable = null;
        java.lang.String reportLastFuelFilledDateToStringReportLastFuelFilledDateEqualsNullTostopsTextGetResourcesGetStringRstringNotAvailable = null;
        java.lang.String reportVehicleNumber = null;
        boolean reportLastFuelFilledDateEqualsNullReportLastFuelFilledDateIsNull = false;
        boolean reportCurrentFuelFilledDateEqualsNullReportCurrentFuelFilledDateIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null report every value stays null, so the plain text views are cleared
                // and both dates reach formatDate as null.
                if (report != null) {
                    // read report.currentOdometerReading
                    reportCurrentOdometerReading = report.getCurrentOdometerReading();
                    // read report.lastFuelFilledDate
                    reportLastFuelFilledDate = report.getLastFuelFilledDate();
                    // read report.currentFuelFilledType
                    reportCurrentFuelFilledType = report.getCurrentFuelFilledType();
                    // read report.averageKm
                    reportAverageKm = report.getAverageKm();
                    // read report.currentFuelFilledDate
                    reportCurrentFuelFilledDate = report.getCurrentFuelFilledDate();
                    // read report.vehicleNumber
                    reportVehicleNumber = report.getVehicleNumber();
                    // read report.lastFuelFilledType
                    reportLastFuelFilledType = report.getLastFuelFilledType();
                    // read report.lastTotalLitre
                    reportLastTotalLitre = report.getLastTotalLitre();
                    // read report.totalKm
                    reportTotalKm = report.getTotalKm();
                    // read report.lastOdometerReading
                    reportLastOdometerReading = report.getLastOdometerReading();
                    // read report.currentTotalLitre
                    reportCurrentTotalLitre = report.getCurrentTotalLitre();
                    // read report.fuelTankCapacity
                    reportFuelTankCapacity = report.getFuelTankCapacity();
                }

                // read AppUtils.formatDate(report.lastFuelFilledDate)
                reportLastFuelFilledDateToString = AppUtils.formatDate(reportLastFuelFilledDate);
                // read AppUtils.formatDate(report.currentFuelFilledDate)
                reportCurrentFuelFilledDateToString = AppUtils.formatDate(reportCurrentFuelFilledDate);

                // read (AppUtils.formatDate(report.lastFuelFilledDate)) == (null)
                reportLastFuelFilledDateEqualsNullReportLastFuelFilledDateIsNull = (reportLastFuelFilledDateToString) == (null);
                // read (AppUtils.formatDate(report.currentFuelFilledDate)) == (null)
                reportCurrentFuelFilledDateEqualsNullReportCurrentFuelFilledDateIsNull = (reportCurrentFuelFilledDateToString) == (null);
            // These bits only record the chosen branch: 0x20/0x10 for the last date and 0x8/0x4
            // for the current date. No later test reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(reportLastFuelFilledDateEqualsNullReportLastFuelFilledDateIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(reportCurrentFuelFilledDateEqualsNullReportCurrentFuelFilledDateIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // a missing date is shown as "not available"
                reportCurrentFuelFilledDateToStringReportCurrentFuelFilledDateEqualsNullTofuelUsedTextGetResourcesGetStringRstringNotAvailable = (reportCurrentFuelFilledDateEqualsNullReportCurrentFuelFilledDateIsNull) ? (this.fuelUsedText.getResources().getString(R.string.not_available)) : (reportCurrentFuelFilledDateToString);
                // The string resource is fetched only when the formatted date is null, since the
                // ternary evaluates just the chosen branch. For example, a formatted current date
                // with a null last date puts that date in fuelUsedText and not_available in
                // stopsText.
                reportLastFuelFilledDateToStringReportLastFuelFilledDateEqualsNullTostopsTextGetResourcesGetStringRstringNotAvailable = (reportLastFuelFilledDateEqualsNullReportLastFuelFilledDateIsNull) ? (this.stopsText.getResources().getString(R.string.not_available)) : (reportLastFuelFilledDateToString);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The view names do not follow the report fields: averageKm goes to totalDistanceText,
            // currentFuelFilledType to averageText, currentOdometerReading to startText and
            // currentTotalLitre to endText. When changing the layout, go by these calls.
            TextViewBindingAdapter.setText(this.totalDistanceText, reportAverageKm);
            TextViewBindingAdapter.setText(this.fuelUsedText, reportCurrentFuelFilledDateToStringReportCurrentFuelFilledDateEqualsNullTofuelUsedTextGetResourcesGetStringRstringNotAvailable);
            TextViewBindingAdapter.setText(this.averageText, reportCurrentFuelFilledType);
            TextViewBindingAdapter.setText(this.startText, reportCurrentOdometerReading);
            TextViewBindingAdapter.setText(this.endText, reportCurrentTotalLitre);
            // fuelTankCapacity shows in durationText; stopsText holds the last fill date or its
            // fallback.
            TextViewBindingAdapter.setText(this.durationText, reportFuelTankCapacity);
            TextViewBindingAdapter.setText(this.stopsText, reportLastFuelFilledDateToStringReportLastFuelFilledDateEqualsNullTostopsTextGetResourcesGetStringRstringNotAvailable);
            // lastFuelFilledType goes to maxSpeedText, lastOdometerReading to idleText,
            // lastTotalLitre to ecoScoreText, totalKm to costText and vehicleNumber to notesText.
            TextViewBindingAdapter.setText(this.maxSpeedText, reportLastFuelFilledType);
            TextViewBindingAdapter.setText(this.idleText, reportLastOdometerReading);
            TextViewBindingAdapter.setText(this.ecoScoreText, reportLastTotalLitre);
            TextViewBindingAdapter.setText(this.costText, reportTotalKm);
            TextViewBindingAdapter.setText(this.notesText, reportVehicleNumber);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}

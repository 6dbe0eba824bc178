/*
 * Binds a vehicle compliance report onto a card of paired icon, label and value views.
 * setComplianceReport stores the report and raises dirty bit 0x1, invalidateAll raises 0x2, and
 * executeBindings drains both under the object lock. When either bit is set, it rewrites twelve
 * text views. Seven dates go through AppUtils.formatDate and fall back to not_available when the
 * result is null; duration and vehicle type fall back the same way when StringUtils.isNotEmpty is
 * false, and the other three strings are shown as read. No observable field is registered, so
 * edits inside a report already set reach the views only through another setter or invalidateAll
 * call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleComplianceReportResponseModel;

import java.util.Date;

import app.export.StringUtils;
import app.util.time.AppUtils;

/**
 * Concrete binding whose view fields and complianceReport field are inherited from
 * VehicleComplianceReportBinding.
 */
public class VehicleComplianceBinding extends VehicleComplianceReportBinding {

    /**
     * Maps layout view ids to slots 13 to 39 of the bindings array; these are the icons, label
     * views and the compliance status view, none of which executeBindings writes.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds
                .put(R.id.ivVendorOwnerName, 13);
        sViewsWithIds
                .put(R.id.tvVendorOwnerNameTitle, 14);
        sViewsWithIds
                .put(R.id.ivVehicleNo, 15);
        sViewsWithIds
                .put(R.id.tvVehicleNoTitle, 16);
        sViewsWithIds
                .put(R.id.ivBrandModel, 17);
        sViewsWithIds
                .put(R.id.tvBrandModelTitle, 18);
        sViewsWithIds
                .put(R.id.ivVehicleType, 19);
        sViewsWithIds
                .put(R.id.tvVehicleTypeTitle, 20);
        sViewsWithIds.put(R.id.ivRCDate, 21);
        sViewsWithIds
                .put(R.id.tvRCDateTitle, 22);
        sViewsWithIds
                .put(R.id.ivRoadTaxExpiryDate, 23);
        sViewsWithIds
                .put(R.id.tvRoadTaxExpiryDateTitle, 24);
        sViewsWithIds
                .put(R.id.ivPucExpDate, 25);
        sViewsWithIds
                .put(R.id.tvPucExpDateTitle, 26);
        sViewsWithIds
                .put(R.id.ivFitmentExpiryDate, 27);
        sViewsWithIds
                .put(R.id.tvFitmentExpiryDateTitle, 28);
        sViewsWithIds.put(R.id.ivInsuranceExpiryDate, 29);
        sViewsWithIds.put(R.id.tvInsuranceExpiryDateTitle, 30);
        sViewsWithIds.put(R.id.ivPermitExpiryDateDate, 31);
        sViewsWithIds.put(R.id.tvPermitExpiryDateDateTitle, 32);
        sViewsWithIds.put(R.id.ivInductionDate, 33);
        sViewsWithIds.put(R.id.tvInductionDateTitle, 34);
        sViewsWithIds.put(R.id.ivDuration, 35);
        sViewsWithIds.put(R.id.tvDurationTitle, 36);
        sViewsWithIds.put(R.id.ivComplianceStatus, 37);
        sViewsWithIds.put(R.id.tvComplianceStatusTitle, 38);
        // tvComplianceStatus gets a slot so it reaches the superclass, but this binding never sets
        // its text.
        sViewsWithIds.put(R.id.tvComplianceStatus, 39);
    }

    // dirty flags
    public long dirtyFlags = -1L;

    public VehicleComplianceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 40 slots, and slots 13 to 39 are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
    }

    private VehicleComplianceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields, which is why onFieldChange has no work; the
        // argument order follows the superclass constructor, not the slot numbers.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[17]
                , (ImageView) bindings[37]
                , (ImageView) bindings[35]
                , (ImageView) bindings[27]
                , (ImageView) bindings[33]
                , (ImageView) bindings[29]
                , (ImageView) bindings[31]
                , (ImageView) bindings[25]
                , (ImageView) bindings[21]
                , (ImageView) bindings[23]
                , (ImageView) bindings[15]
                , (ImageView) bindings[19]
                , (ImageView) bindings[13]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[18]
                , (CustomTextView) bindings[39]
                , (CustomTextView) bindings[38]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[36]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[28]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[34]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[30]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[32]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[26]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[22]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[24]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[16]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[20]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[14]
        );
        // Binding tags are cleared on the card and on the twelve views that executeBindings
        // writes.
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.valueValueTxt.setTag(null);
        this.footerTxt.setTag(null);
        this.footerValue.setTag(null);
        this.makeText.setTag(null);
        this.makeValue.setTag(null);
        this.modelText.setTag(null);
        this.spannerTxt.setTag(null);
        this.spannerValueTxt.setTag(null);
        this.title.setTag(null);
        this.titleValueTxt.setTag(null);
        this.valueTxt.setTag(null);
        setRootTag(root);
        // The full-refresh bit 0x2 makes the first rebind fill every view even if no report is
        // ever set, and it replaces the -1 initial value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; false once executeBindings has drained them and nothing
            // has changed since.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces a pending 0x1, which does no harm because 0x2 alone
            // satisfies every 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so there is never a change to translate into a dirty
        // bit.
        return false;
    }

    @Override
    public void setComplianceReport(@Nullable VehicleComplianceReportResponseModel complianceReport) {
        // The report is stored before the lock; executeBindings reads the field after its
        // snapshot, so a rebind already queued sees the latest report.
        this.complianceReport = complianceReport;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a report set during this pass raises a
            // fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This local copy keeps one report for the whole pass even if the setter runs meanwhile.
        VehicleComplianceReportResponseModel complianceReport = this.complianceReport;
        Date complianceReportRoadTaxExpDate = null;
        String complianceReportBrandModel = null;
        Date complianceReportRcDate = null;
        Date complianceReportInductionOnDate = null;
        String complianceReportVehicleNo = null;
        Date complianceReportPucExpDate = null;
        Date complianceReportFitmentExpDate = null;
        String complianceReportDuration = null;
        Date complianceReportInsuranceExpDate = null;
        String complianceReportVehicleType = null;
        Date complianceReportPermitExpiryDate = null;
        String complianceReportVendorOwnerName = null;
        String appUtilsFormatDateComplianceReportRoadTaxExpDate = null;
        String appUtilsFormatDateComplianceReportRcDate = null;
        String appUtilsFormatDateComplianceReportInductionOnDate = null;
        String appUtilsFormatDateComplianceReportPucExpDate = null;
        String appUtilsFormatDateComplianceReportFitmentExpDate = null;
        boolean stringUtilsIsNotEmptyComplianceReportDuration = false;
        String appUtilsFormatDateComplianceReportInsuranceExpDate = null;
        boolean stringUtilsIsNotEmptyComplianceReportVehicleType = false;
        String appUtilsFormatDateComplianceReportPermitExpiryDate = null;
        boolean appUtilsFormatDateComplianceReportRoadTaxExpDateIsNull = false;
        boolean appUtilsFormatDateComplianceReportRcDateIsNull = false;
        boolean appUtilsFormatDateComplianceReportInductionOnDateIsNull = false;
        boolean appUtilsFormatDateComplianceReportPucExpDateIsNull = false;
        boolean appUtilsFormatDateComplianceReportFitmentExpDateIsNull = false;
        boolean appUtilsFormatDateComplianceReportInsuranceExpDateIsNull = false;
        boolean appUtilsFormatDateComplianceReportPermitExpiryDateIsNull = false;
        String roadTaxExpiryDateText = null;
        String rcDateText = null;
        String inductionDateText = null;
        String pucExpDateText = null;
        String fitmentExpiryDateText = null;
        String durationText = null;
        String insuranceExpiryDateText = null;
        String vehicleTypeText = null;
        String permitExpiryDateText = null;

        // Mask 0x3 covers the setter bit and the full-refresh bit; every value below depends only
        // on the report, so one mask guards all of it.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null report every getter is skipped: the seven dates reach formatDate as null
            // and the five strings stay null, so the fallbacks decide what is shown.
            if (complianceReport != null) {
                // read complianceReport.RoadTaxExpDate
                complianceReportRoadTaxExpDate = complianceReport.getRoadTaxExpDate();
                // read complianceReport.BrandModel
                complianceReportBrandModel = complianceReport.getBrandModel();
                // read complianceReport.RcDate
                complianceReportRcDate = complianceReport.getRcDate();
                // read complianceReport.InductionOnDate
                complianceReportInductionOnDate = complianceReport.getInductionOnDate();
                // read complianceReport.VehicleNo
                complianceReportVehicleNo = complianceReport.getVehicleNo();
                // read complianceReport.PucExpDate
                complianceReportPucExpDate = complianceReport.getPucExpDate();
                // read complianceReport.FitmentExpDate
                complianceReportFitmentExpDate = complianceReport.getFitmentExpDate();
                // read complianceReport.Duration
                complianceReportDuration = complianceReport.getDuration();
                // read complianceReport.InsuranceExpDate
                complianceReportInsuranceExpDate = complianceReport.getInsuranceExpDate();
                // read complianceReport.VehicleType
                complianceReportVehicleType = complianceReport.getVehicleType();
                // read complianceReport.PermitExpiryDate
                complianceReportPermitExpiryDate = complianceReport.getPermitExpiryDate();
                // read complianceReport.VendorOwnerName
                complianceReportVendorOwnerName = complianceReport.getVendorOwnerName();
            }


                // read AppUtils.formatDate(complianceReport.RoadTaxExpDate)
                appUtilsFormatDateComplianceReportRoadTaxExpDate = AppUtils.formatDate(complianceReportRoadTaxExpDate);
                // read AppUtils.formatDate(complianceReport.RcDate)
                appUtilsFormatDateComplianceReportRcDate = AppUtils.formatDate(complianceReportRcDate);
                // read AppUtils.formatDate(complianceReport.InductionOnDate)
                appUtilsFormatDateComplianceReportInductionOnDate = AppUtils.formatDate(complianceReportInductionOnDate);
                // read AppUtils.formatDate(complianceReport.PucExpDate)
                appUtilsFormatDateComplianceReportPucExpDate = AppUtils.formatDate(complianceReportPucExpDate);
                // read AppUtils.formatDate(complianceReport.FitmentExpDate)
                appUtilsFormatDateComplianceReportFitmentExpDate = AppUtils.formatDate(complianceReportFitmentExpDate);
                // read StringUtils.isNotEmpty(complianceReport.Duration)
                stringUtilsIsNotEmptyComplianceReportDuration = StringUtils.isNotEmpty(complianceReportDuration);
                // read AppUtils.formatDate(complianceReport.InsuranceExpDate)
                appUtilsFormatDateComplianceReportInsuranceExpDate = AppUtils.formatDate(complianceReportInsuranceExpDate);
                // read StringUtils.isNotEmpty(complianceReport.VehicleType)
                stringUtilsIsNotEmptyComplianceReportVehicleType = StringUtils.isNotEmpty(complianceReportVehicleType);
                // read AppUtils.formatDate(complianceReport.PermitExpiryDate)
                appUtilsFormatDateComplianceReportPermitExpiryDate = AppUtils.formatDate(complianceReportPermitExpiryDate);
            // Each condition owns its own pair of branch bits, from 0x4 up to 0x80000; none
            // repeats another and none overlaps 0x1 or 0x2.
            if ((dirtyFlags & 0x3L) != 0) {
                if (stringUtilsIsNotEmptyComplianceReportDuration) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (stringUtilsIsNotEmptyComplianceReportVehicleType) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // The null checks test the formatted strings, not the raw dates, so any date for which
            // formatDate returns null is shown as not_available.
            appUtilsFormatDateComplianceReportRoadTaxExpDateIsNull = (appUtilsFormatDateComplianceReportRoadTaxExpDate) == null;
            appUtilsFormatDateComplianceReportRcDateIsNull = (appUtilsFormatDateComplianceReportRcDate) == null;
            appUtilsFormatDateComplianceReportInductionOnDateIsNull = (appUtilsFormatDateComplianceReportInductionOnDate) == null;
            appUtilsFormatDateComplianceReportPucExpDateIsNull = (appUtilsFormatDateComplianceReportPucExpDate) == null;
            appUtilsFormatDateComplianceReportFitmentExpDateIsNull = (appUtilsFormatDateComplianceReportFitmentExpDate) == null;
            appUtilsFormatDateComplianceReportInsuranceExpDateIsNull = (appUtilsFormatDateComplianceReportInsuranceExpDate) == null;
            appUtilsFormatDateComplianceReportPermitExpiryDateIsNull = (appUtilsFormatDateComplianceReportPermitExpiryDate) == null;
            // Road tax takes the highest pair, 0x80000 and 0x40000, which is still far inside the
            // 64-bit long.
            if ((dirtyFlags & 0x3L) != 0) {
                if (appUtilsFormatDateComplianceReportRoadTaxExpDateIsNull) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (appUtilsFormatDateComplianceReportRcDateIsNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Induction date uses the lowest pair, 0x8 and 0x4, just above the setter and refresh
            // bits.
            if ((dirtyFlags & 0x3L) != 0) {
                if (appUtilsFormatDateComplianceReportInductionOnDateIsNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (appUtilsFormatDateComplianceReportPucExpDateIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (appUtilsFormatDateComplianceReportFitmentExpDateIsNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (appUtilsFormatDateComplianceReportInsuranceExpDateIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (appUtilsFormatDateComplianceReportPermitExpiryDateIsNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // Nine texts get a fallback here, and each one fetches not_available through the Resources
        // of its own target view.
        if ((dirtyFlags & 0x3L) != 0) {
                // missing dates and empty texts fall back to @string/not_available
                inductionDateText = appUtilsFormatDateComplianceReportInductionOnDateIsNull ? spannerTxt.getResources().getString(R.string.not_available) : appUtilsFormatDateComplianceReportInductionOnDate;
                // Example: a report whose insurance date formats to null shows not_available in
                // spannerValueTxt, while a formatted string is shown unchanged.
                insuranceExpiryDateText = appUtilsFormatDateComplianceReportInsuranceExpDateIsNull ? spannerValueTxt.getResources().getString(R.string.not_available) : appUtilsFormatDateComplianceReportInsuranceExpDate;
                // This check is negated: the vehicle type is shown in makeValue only when
                // isNotEmpty is true, and an empty or null type gives not_available.
                vehicleTypeText = !stringUtilsIsNotEmptyComplianceReportVehicleType ? makeValue.getResources().getString(R.string.not_available) : complianceReportVehicleType;
                // Duration follows the same negated rule and goes to footerTxt.
                durationText = !stringUtilsIsNotEmptyComplianceReportDuration ? footerTxt.getResources().getString(R.string.not_available) : complianceReportDuration;
                pucExpDateText = appUtilsFormatDateComplianceReportPucExpDateIsNull ? titleValueTxt.getResources().getString(R.string.not_available) : appUtilsFormatDateComplianceReportPucExpDate;
                // The RC date goes to valueTxt, and the permit expiry below goes to the view named
                // title.
                rcDateText = appUtilsFormatDateComplianceReportRcDateIsNull ? valueTxt.getResources().getString(R.string.not_available) : appUtilsFormatDateComplianceReportRcDate;
                permitExpiryDateText = appUtilsFormatDateComplianceReportPermitExpiryDateIsNull ? title.getResources().getString(R.string.not_available) : appUtilsFormatDateComplianceReportPermitExpiryDate;
                fitmentExpiryDateText = appUtilsFormatDateComplianceReportFitmentExpDateIsNull ? footerValue.getResources().getString(R.string.not_available) : appUtilsFormatDateComplianceReportFitmentExpDate;
                roadTaxExpiryDateText = appUtilsFormatDateComplianceReportRoadTaxExpDateIsNull ? valueValueTxt.getResources().getString(R.string.not_available) : appUtilsFormatDateComplianceReportRoadTaxExpDate;
        }
        // All twelve views are written in one block under the same mask, so a single pass never
        // mixes values from two reports.
        if ((dirtyFlags & 0x3L) != 0) {

            // The brand model is written as read, with no fallback, so a null value from the
            // report passes null to setText.
            TextViewBindingAdapter.setText(this.dateText, complianceReportBrandModel);
            TextViewBindingAdapter.setText(this.footerTxt, durationText);
            TextViewBindingAdapter.setText(this.footerValue, fitmentExpiryDateText);
            TextViewBindingAdapter.setText(this.spannerTxt, inductionDateText);
            TextViewBindingAdapter.setText(this.spannerValueTxt, insuranceExpiryDateText);
            TextViewBindingAdapter.setText(this.title, permitExpiryDateText);
            TextViewBindingAdapter.setText(this.titleValueTxt, pucExpDateText);
            TextViewBindingAdapter.setText(this.valueTxt, rcDateText);
            TextViewBindingAdapter.setText(this.valueValueTxt, roadTaxExpiryDateText);
            // The vehicle number and, below, the vendor owner name are also shown without a
            // fallback, unlike the nine derived texts.
            TextViewBindingAdapter.setText(this.makeText, complianceReportVehicleNo);
            // makeValue receives the vehicle type or not_available, never the raw empty value.
            TextViewBindingAdapter.setText(this.makeValue, vehicleTypeText);
            TextViewBindingAdapter.setText(this.modelText, complianceReportVendorOwnerName);
        }
    }
}

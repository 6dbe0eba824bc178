/*
 * Binds one FuelConsolidateReportModel to a card of ten text views, and puts the not_available
 * string resource in place of any value that fails its emptiness test. The constructor finds the
 * views, clears their binding tags, registers the binding on the root view and marks everything
 * dirty. setFuelConsolidateReport stores the model, raises a flag and asks for a rebind.
 * executeBindings then copies and clears the flags under the object's lock, reads every field and
 * writes all ten texts. Changes made inside the model after it is set are not observed, so the
 * setter must be called again to refresh the card.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelConsolidateReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding whose view fields (cardView, textFirst to textTenth) and model field are
 * declared by the superclass FuelConsolidateReportBinding; this class fills them and supplies the
 * binding logic.
 */
public class FuelConsolidateReportBinding2 extends FuelConsolidateReportBinding  {

    /**
     * Maps view IDs to slots in the array that mapBindings fills. Slots 11 to 30 are views found
     * by ID, and slots 0 to 10 are the tagged views whose tags the constructor clears. The array
     * size of 31 passed below is the highest slot, 30, plus one, so adding a view here means
     * raising it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDate, 11);
        sViewsWithIds.put(R.id.tvDateTitle, 12);
        sViewsWithIds.put(R.id.ivVehicleNumber, 13);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 14);
        sViewsWithIds.put(R.id.ivStartFuel, 15);
        sViewsWithIds.put(R.id.tvStartFuelTitle, 16);
        sViewsWithIds.put(R.id.ivEndFuel, 17);
        sViewsWithIds.put(R.id.tvEndFuelTitle, 18);
        sViewsWithIds.put(R.id.ivFuelFill, 19);
        sViewsWithIds.put(R.id.tvFuelFillTitle, 20);
        sViewsWithIds.put(R.id.ivFuelConsumptionLtr, 21);
        sViewsWithIds.put(R.id.tvFuelConsumptionLtrTitle, 22);
        sViewsWithIds.put(R.id.ivEngineRunningHours, 23);
        sViewsWithIds.put(R.id.tvEngineRunningHoursTitle, 24);
        sViewsWithIds.put(R.id.ivEngineIdleHours, 25);
        sViewsWithIds.put(R.id.tvEngineIdleHoursTitle, 26);
        sViewsWithIds.put(R.id.ivDistance, 27);
        sViewsWithIds.put(R.id.tvDistanceTitle, 28);
        sViewsWithIds.put(R.id.ivAverage, 29);
        sViewsWithIds.put(R.id.tvAverageTitle, 30);
    }

    public FuelConsolidateReportBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 31-slot array that the
        // private constructor casts slot by slot; the null argument means no included layouts are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private FuelConsolidateReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly. The 0 is the
        // number of observable fields the binding tracks, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[10]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[30]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[28]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[26]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[7]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[24]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[22]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[20]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[16]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views, so
        // the views do not keep layout tag strings once binding has started.
        this.cardView.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        this.textSeventh.setTag(null);
        this.textEighth.setTag(null);
        this.textNinth.setTag(null);
        this.textTenth.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find this
        // binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets flag 0x2, so the first executeBindings pass fills every text even
        // before a model is set. With no model, each text then depends on how
        // StringUtils.isNotEmpty and AppUtils.formatDate treat null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setFuelConsolidateReport(@Nullable FuelConsolidateReportModel FuelConsolidateReport) {
        this.mFuelConsolidateReport = FuelConsolidateReport;
        // This is the same lock executeBindings holds while copying and clearing the flags, so a
        // flag raised during a bind is not lost and leads to another pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the 0 passed to the superclass constructor means no observable
        // fields are registered for this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied to a local and cleared under the lock before any work, so the rest of
        // the method uses a snapshot and a setter call made meanwhile starts a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FuelConsolidateReportModel fuelConsolidateReport = mFuelConsolidateReport;
        String fuelConsolidateReportMileage = null;
        Date fuelConsolidateReportDate = null;
        String fuelConsolidateReportEngineRunningHrs = null;
        String fuelConsolidateReportFuelFill = null;
        String fuelConsolidateReportFuelConsumption = null;
        String fuelConsolidateReportVehicleNumber = null;
        String fuelConsolidateReportStartFuel = null;
        String fuelConsolidateReportDistance = null;
        String fuelConsolidateReportEndFuel = null;
        String fuelConsolidateReportEngineIdleHrs = null;
        String AppUtilsFormatDateFuelConsolidateReportDate = null;
        boolean AppUtilsFormatDateFuelConsolidateReportDateNull = false;
        boolean fuelConsolidateReportMileageStringIsNotEmpty = false;
        boolean fuelConsolidateReportEngineRunningHrsStringIsNotEmpty = false;
        boolean fuelConsolidateReportFuelFillStringIsNotEmpty = false;
        boolean fuelConsolidateReportFuelConsumptionStringIsNotEmpty = false;
        boolean fuelConsolidateReportVehicleNumberStringIsNotEmpty = false;
        boolean fuelConsolidateReportStartFuelStringIsNotEmpty = false;
        boolean fuelConsolidateReportDistanceStringIsNotEmpty = false;
        boolean fuelConsolidateReportEndFuelStringIsNotEmpty = false;
        String mileageText = null;
        String dateText = null;
        String engineRunningHrsText = null;
        String engineIdleHrsText = null;
        String fuelFillText = null;
        String fuelConsumptionText = null;
        String vehicleNumberText = null;
        String startFuelText = null;
        String distanceText = null;
        String endFuelText = null;

        // Mask 0x3 is true when the model changed (0x1) or everything was invalidated (0x2). A
        // null model skips the reads below and leaves every field null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fuelConsolidateReport != null) {
                    // read fuelConsolidateReport.mileage
                    fuelConsolidateReportMileage = fuelConsolidateReport.getMileage();
                    // read fuelConsolidateReport.date
                    fuelConsolidateReportDate = fuelConsolidateReport.getDate();
                    // read fuelConsolidateReport.engineRunningHrs
                    fuelConsolidateReportEngineRunningHrs = fuelConsolidateReport.getEngineRunningHrs();
                    // read fuelConsolidateReport.fuelFill
                    fuelConsolidateReportFuelFill = fuelConsolidateReport.getFuelFill();
                    // read fuelConsolidateReport.fuelConsumption
                    fuelConsolidateReportFuelConsumption = fuelConsolidateReport.getFuelConsumption();
                    // read fuelConsolidateReport.vehicleNumber
                    fuelConsolidateReportVehicleNumber = fuelConsolidateReport.getVehicleNumber();
                    // read fuelConsolidateReport.startFuel
                    fuelConsolidateReportStartFuel = fuelConsolidateReport.getStartFuel();
                    // read fuelConsolidateReport.distance
                    fuelConsolidateReportDistance = fuelConsolidateReport.getDistance();
                    // read fuelConsolidateReport.endFuel
                    fuelConsolidateReportEndFuel = fuelConsolidateReport.getEndFuel();
                }

                // Each fallback decision comes from StringUtils.isNotEmpty on the raw string. The
                // date is formatted first, and only the formatted result is tested, against null
                // rather than emptiness.
                fuelConsolidateReportMileageStringIsNotEmpty = StringUtils.isNotEmpty(fuelConsolidateReportMileage);
                AppUtilsFormatDateFuelConsolidateReportDate = AppUtils.formatDate(fuelConsolidateReportDate);
                fuelConsolidateReportEngineRunningHrsStringIsNotEmpty = StringUtils.isNotEmpty(fuelConsolidateReportEngineRunningHrs);
                fuelConsolidateReportFuelFillStringIsNotEmpty = StringUtils.isNotEmpty(fuelConsolidateReportFuelFill);
                fuelConsolidateReportFuelConsumptionStringIsNotEmpty = StringUtils.isNotEmpty(fuelConsolidateReportFuelConsumption);
                fuelConsolidateReportVehicleNumberStringIsNotEmpty = StringUtils.isNotEmpty(fuelConsolidateReportVehicleNumber);
                fuelConsolidateReportStartFuelStringIsNotEmpty = StringUtils.isNotEmpty(fuelConsolidateReportStartFuel);
                fuelConsolidateReportDistanceStringIsNotEmpty = StringUtils.isNotEmpty(fuelConsolidateReportDistance);
                fuelConsolidateReportEndFuelStringIsNotEmpty = StringUtils.isNotEmpty(fuelConsolidateReportEndFuel);
            // Each block below records the branch it took as an extra bit in the local dirtyFlags.
            // Of these bits, only 0x200 is tested later: it is set when engine running hours are
            // non-empty, and it decides whether engine idle hours are read at all.
            if((dirtyFlags & 0x3L) != 0) {
                if(fuelConsolidateReportMileageStringIsNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fuelConsolidateReportEngineRunningHrsStringIsNotEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fuelConsolidateReportFuelFillStringIsNotEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fuelConsolidateReportFuelConsumptionStringIsNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fuelConsolidateReportVehicleNumberStringIsNotEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fuelConsolidateReportStartFuelStringIsNotEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fuelConsolidateReportDistanceStringIsNotEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(fuelConsolidateReportEndFuelStringIsNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read AppUtils.formatDate(fuelConsolidateReport.date) == null
                AppUtilsFormatDateFuelConsolidateReportDateNull = (AppUtilsFormatDateFuelConsolidateReportDate) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(AppUtilsFormatDateFuelConsolidateReportDateNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Each fallback text is fetched through the target view's own resources. For
                // example, a fuel consumption of "" puts not_available in textSeventh, while
                // "12.5" is shown unchanged. The view fields do not follow field order: textFirst
                // shows mileage, textSecond the date, textThird distance, textFourth end fuel,
                // textSixth running hours, textEighth fuel fill, textNinth start fuel and
                // textTenth the vehicle number.
                fuelConsumptionText = !fuelConsolidateReportFuelConsumptionStringIsNotEmpty ? this.textSeventh.getResources().getString(R.string.not_available) : fuelConsolidateReportFuelConsumption;
                mileageText = !fuelConsolidateReportMileageStringIsNotEmpty ? this.textFirst.getResources().getString(R.string.not_available) : fuelConsolidateReportMileage;
                // The date shows not_available only if formatDate returned null; any non-null
                // result, even an empty string, is shown as returned.
                dateText = AppUtilsFormatDateFuelConsolidateReportDateNull ? this.textSecond.getResources().getString(R.string.not_available) : AppUtilsFormatDateFuelConsolidateReportDate;
                engineRunningHrsText = !fuelConsolidateReportEngineRunningHrsStringIsNotEmpty ? this.textSixth.getResources().getString(R.string.not_available) : fuelConsolidateReportEngineRunningHrs;
                endFuelText = !fuelConsolidateReportEndFuelStringIsNotEmpty ? this.textFourth.getResources().getString(R.string.not_available) : fuelConsolidateReportEndFuel;
                distanceText = !fuelConsolidateReportDistanceStringIsNotEmpty ? this.textThird.getResources().getString(R.string.not_available) : fuelConsolidateReportDistance;
                startFuelText = !fuelConsolidateReportStartFuelStringIsNotEmpty ? this.textNinth.getResources().getString(R.string.not_available) : fuelConsolidateReportStartFuel;
                vehicleNumberText = !fuelConsolidateReportVehicleNumberStringIsNotEmpty ? this.textTenth.getResources().getString(R.string.not_available) : fuelConsolidateReportVehicleNumber;
                fuelFillText = !fuelConsolidateReportFuelFillStringIsNotEmpty ? this.textEighth.getResources().getString(R.string.not_available) : fuelConsolidateReportFuelFill;
        }
        // Idle hours are read only when bit 0x200 is set, which happens only when running hours
        // passed the non-empty test. If running hours are "", bit 0x100 is set instead, and idle
        // hours stay null and are never fetched.
        if ((dirtyFlags & 0x200L) != 0) {
                if (fuelConsolidateReport != null) {
                    // read fuelConsolidateReport.engineIdleHrs
                    fuelConsolidateReportEngineIdleHrs = fuelConsolidateReport.getEngineIdleHrs();
                }
        }
        // Worked case: running hours "4.5" with idle hours "1.2" shows "1.2" in textFifth, and
        // running hours "" shows not_available there whatever the idle value. Idle hours get no
        // emptiness test of their own and are passed on exactly as getEngineIdleHrs returns them.
        if ((dirtyFlags & 0x3L) != 0) {
                // idle hours are only shown when engine running hours are present
                engineIdleHrsText = !fuelConsolidateReportEngineRunningHrsStringIsNotEmpty ? this.textFifth.getResources().getString(R.string.not_available) : fuelConsolidateReportEngineIdleHrs;
        }
        // All ten texts are written together whenever 0x1 or 0x2 was pending.
        // TextViewBindingAdapter.setText skips a view whose current text already equals the new
        // one.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textFirst, mileageText);
            TextViewBindingAdapter.setText(this.textSecond, dateText);
            TextViewBindingAdapter.setText(this.textThird, distanceText);
            TextViewBindingAdapter.setText(this.textFourth, endFuelText);
            TextViewBindingAdapter.setText(this.textFifth, engineIdleHrsText);
            TextViewBindingAdapter.setText(this.textSixth, engineRunningHrsText);
            TextViewBindingAdapter.setText(this.textSeventh, fuelConsumptionText);
            TextViewBindingAdapter.setText(this.textEighth, fuelFillText);
            TextViewBindingAdapter.setText(this.textNinth, startFuelText);
            TextViewBindingAdapter.setText(this.textTenth, vehicleNumberText);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll runs after this initializer
     * and replaces the value with 0x2. Bit 0x1 marks a new model and 0x2 a full invalidation.
     * Every method here reads or writes the field under synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fuelConsolidateReport
        flag 1 (0x2L): null
    flag mapping end*/
}

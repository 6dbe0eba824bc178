/*
 * Binds one fuel expense report row to its card. The report model's date, vehicle number, driver,
 * odometer reading, tank capacity, fuel type, total litres, price per litre and cost go into nine
 * text views, and two buttons pass the row's fuel detail id back to the owner. The setters store
 * the model or the owner, set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock. When the report changed or a full rebind is pending,
 * it recomputes every text, using the not_available string for any empty value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.report.listener.FuelExpenseClickListener;
import app.elvadex.report.FuelExpenseReportFragment;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelExpenseReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FuelExpenseItemBinding extends FuelExpenseReportBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the ids of views that carry no binding expression to slots 12 to 29 of the bindings
     * array. mapBindings places them after the twelve tagged views in slots 0 to 11.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Attached to btnPrimary on a full rebind. It is created with source id 1, which onItemClick
     * handles as the primary action.
     */
    public final View.OnClickListener primaryClickListener;

    /**
     * Attached to btnSecondary on a full rebind. It is created with source id 2, which onItemClick
     * handles as the secondary action.
     */
    public final View.OnClickListener secondaryClickListener;

    // 1: owner changed, 2: report changed, 4: full rebind; higher bits pick formatted or fallback texts
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivDate, 12);
        sparseIntArray.put(R.id.tvDateTitle, 13);
        sparseIntArray.put(R.id.ivVehicleNumber, 14);
        sparseIntArray.put(R.id.tvVehicleNumberTitle, 15);
        sparseIntArray.put(R.id.ivDriverName, 16);
        sparseIntArray.put(R.id.tvDriverNameTitle, 17);
        sparseIntArray.put(R.id.ivOdometerReading, 18);
        sparseIntArray.put(R.id.tvOdometerReadingTitle, 19);
        sparseIntArray.put(R.id.ivTankCapacity, 20);
        sparseIntArray.put(R.id.tvTankCapacityTitle, 21);
        sparseIntArray.put(R.id.ivFuelFilled, 22);
        sparseIntArray.put(R.id.tvFuelFilledTitle, 23);
        sparseIntArray.put(R.id.ivTotalLitre, 24);
        sparseIntArray.put(R.id.tvTotalLitreTitle, 25);
        sparseIntArray.put(R.id.ivPricePerLitre, 26);
        sparseIntArray.put(R.id.tvPricePerLitreTitle, 27);
        sparseIntArray.put(R.id.ivAmount, 28);
        sparseIntArray.put(R.id.tvAmountTitle, 29);
    }

    public FuelExpenseItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 30 slots from the view tree, and the private constructor casts each
        // slot to the view type the superclass expects.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, null, sViewsWithIds));
    }

    private FuelExpenseItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[10], (Button) bindings[11], (CardView) bindings[0], (ImageView) bindings[28], (ImageView) bindings[12], (ImageView) bindings[16], (ImageView) bindings[22], (ImageView) bindings[18], (ImageView) bindings[26], (ImageView) bindings[20], (ImageView) bindings[24], (ImageView) bindings[14], (CustomTextView) bindings[9], (CustomTextView) bindings[29], (CustomTextView) bindings[1], (CustomTextView) bindings[13], (CustomTextView) bindings[3], (CustomTextView) bindings[17], (CustomTextView) bindings[6], (CustomTextView) bindings[23], (CustomTextView) bindings[4], (CustomTextView) bindings[19], (CustomTextView) bindings[8], (CustomTextView) bindings[27], (CustomTextView) bindings[5], (CustomTextView) bindings[21], (CustomTextView) bindings[7], (CustomTextView) bindings[25], (CustomTextView) bindings[2], (CustomTextView) bindings[15]);
        // invalidateAll at the end of the constructor overwrites this mask with 4. The first
        // executeBindings is therefore a full rebind: bit 4 falls inside the text mask 6, and it
        // also attaches the click listeners.
        this.mDirtyFlags = -1L;
        // Clears the binding tags the layout put on the views that hold expressions, now that
        // mapBindings has found them.
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.cardView.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        this.tvDriverName.setTag(null);
        this.tvFuelFilled.setTag(null);
        this.tvOdometerReading.setTag(null);
        this.tvPricePerLitre.setTag(null);
        this.tvTankCapacity.setTag(null);
        this.tvTotalLitre.setTag(null);
        this.tvVehicleNumber.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        // The listeners are assigned before invalidateAll so they exist when the requested full
        // rebind attaches them to the buttons.
        this.primaryClickListener = new ClickPositionListener(this, 1);
        this.secondaryClickListener = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source id 1 sends the fuel detail id with true, 2 sends it with false, and any other id
        // does nothing. Owner and report are read when the click happens, so the latest values set
        // are the ones used.
        if (sourceId != 1) {
            if (sourceId == 2) {
                FuelExpenseReportModel fuelExpenseReportModel = this.mFuelExpenseReport;
                FuelExpenseClickListener fuelExpenseClickListener = this.mOwner;
                // A tap is dropped if either the owner or the report is null. The owner is cast to
                // FuelExpenseReportFragment to reach onFuelDetailAction, so it must be that
                // fragment.
                if ((fuelExpenseClickListener != null) && (fuelExpenseReportModel != null)) {
                    ((FuelExpenseReportFragment) fuelExpenseClickListener).onFuelDetailAction(fuelExpenseReportModel.getFuelDetailId(), false);
                    return;
                }
                return;
            }
            return;
        }
        FuelExpenseReportModel fuelExpenseReportModel = this.mFuelExpenseReport;
        FuelExpenseClickListener fuelExpenseClickListener = this.mOwner;
        if ((fuelExpenseClickListener != null) && (fuelExpenseReportModel != null)) {
            ((FuelExpenseReportFragment) fuelExpenseClickListener).onFuelDetailAction(fuelExpenseReportModel.getFuelDetailId(), true);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the pending bits under the lock. A setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once for the whole pass. A null model leaves every value null, so
        // every field falls back to not_available.
        FuelExpenseReportModel fuelExpenseReportModel = this.mFuelExpenseReport;
        String fuelFilledType;
        String vehicleNumber;
        String driverName;
        String odometerReading;
        String totalLitre;
        String fuelTankCapacity;
        String pricePerLitre;
        String cost;
        String formattedDate;
        boolean hasFuelFilledType;
        boolean hasVehicleNumber;
        boolean hasDriverName;
        boolean hasOdometerReading;
        boolean hasTotalLitre;
        boolean hasFuelTankCapacity;
        boolean hasPricePerLitre;
        boolean hasCost;
        boolean dateMissing;
        // Bit 2 (report changed) or bit 4 (full rebind) means the texts must be recomputed. An
        // owner-only change, bit 1, skips all text work.
        if ((dirtyFlags & 6) != 0) {
            Date fuelFilledDate;
            if (fuelExpenseReportModel != null) {
                fuelFilledDate = fuelExpenseReportModel.getFuelFilledDate();
                fuelFilledType = fuelExpenseReportModel.getFuelFilledType();
                vehicleNumber = fuelExpenseReportModel.getVehicleNumber();
                driverName = fuelExpenseReportModel.getDriverName();
                odometerReading = fuelExpenseReportModel.getOdometerReading();
                totalLitre = fuelExpenseReportModel.getTotalLitre();
                fuelTankCapacity = fuelExpenseReportModel.getFuelTankCapacity();
                pricePerLitre = fuelExpenseReportModel.getPricePerLitre();
                cost = fuelExpenseReportModel.getCost();
            } else {
                cost = null;
                fuelFilledDate = null;
                fuelFilledType = null;
                vehicleNumber = null;
                driverName = null;
                odometerReading = null;
                totalLitre = null;
                fuelTankCapacity = null;
                pricePerLitre = null;
            }
            formattedDate = AppUtils.formatDate(fuelFilledDate);
            // StringUtils.isNotEmpty decides, for each field, between its own value and the
            // not_available fallback.
            hasFuelFilledType = StringUtils.isNotEmpty(fuelFilledType);
            hasVehicleNumber = StringUtils.isNotEmpty(vehicleNumber);
            hasDriverName = StringUtils.isNotEmpty(driverName);
            hasOdometerReading = StringUtils.isNotEmpty(odometerReading);
            hasTotalLitre = StringUtils.isNotEmpty(totalLitre);
            hasFuelTankCapacity = StringUtils.isNotEmpty(fuelTankCapacity);
            hasPricePerLitre = StringUtils.isNotEmpty(pricePerLitre);
            hasCost = StringUtils.isNotEmpty(cost);
            // Each check records in dirtyFlags which branch a field takes: one bit for a present
            // value and another for an empty one. Only the present bits for price per litre
            // (1048576), total litre (4096), cost (262144) and tank capacity (1024) are read
            // again, when the formatted texts are built.
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasFuelFilledType ? 64L : 32L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasVehicleNumber ? 16384L : 8192L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasDriverName ? 16L : 8L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasOdometerReading ? 65536L : 32768L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasTotalLitre ? 4096L : 2048L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasFuelTankCapacity ? 1024L : 512L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasPricePerLitre ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasCost ? 262144L : 131072L;
            }
            // Only a null formatted date selects the fallback. An empty but non-null string would
            // be shown as it is.
            dateMissing = formattedDate == null;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= dateMissing ? 256L : 128L;
            }
        } else {
            // Without the report or full-rebind bit, every value stays null or false. The text
            // setters run only under the same mask, so these values never reach a view.
            cost = null;
            formattedDate = null;
            fuelFilledType = null;
            vehicleNumber = null;
            driverName = null;
            odometerReading = null;
            totalLitre = null;
            fuelTankCapacity = null;
            pricePerLitre = null;
            dateMissing = false;
            hasFuelFilledType = false;
            hasVehicleNumber = false;
            hasDriverName = false;
            hasOdometerReading = false;
            hasTotalLitre = false;
            hasFuelTankCapacity = false;
            hasPricePerLitre = false;
            hasCost = false;
        }
        long modelDirty = dirtyFlags & 6;
        String dateText;
        String fuelFilledTypeText;
        String vehicleNumberText;
        String driverNameText;
        String odometerReadingText;
        if (modelDirty != 0) {
            // These five fields show their own value when it is non-empty. Otherwise they show
            // not_available, read from the resources of the view that will display it.
            driverNameText = !hasDriverName ? this.tvDriverName.getResources().getString(R.string.not_available) : driverName;
            fuelFilledTypeText = !hasFuelFilledType ? this.tvFuelFilled.getResources().getString(R.string.not_available) : fuelFilledType;
            dateText = dateMissing ? this.tvDate.getResources().getString(R.string.not_available) : formattedDate;
            vehicleNumberText = !hasVehicleNumber ? this.tvVehicleNumber.getResources().getString(R.string.not_available) : vehicleNumber;
            odometerReadingText = !hasOdometerReading ? this.tvOdometerReading.getResources().getString(R.string.not_available) : odometerReading;
        } else {
            dateText = null;
            fuelFilledTypeText = null;
            vehicleNumberText = null;
            driverNameText = null;
            odometerReadingText = null;
        }
        // Price per litre and cost go through amount_format, and total litre and tank capacity go
        // through litre_format, each only when its present bit was set. For example, a totalLitre
        // of "40" sets 4096, so totalLitreText is litre_format applied to "40". An empty
        // totalLitre sets 2048 instead and leaves the text null.
        String pricePerLitreText = (dirtyFlags & 1048576L) != 0 ? this.tvPricePerLitre.getResources().getString(R.string.amount_format, pricePerLitre) : null;
        String totalLitreText = (dirtyFlags & 4096L) != 0 ? this.tvTotalLitre.getResources().getString(R.string.litre_format, totalLitre) : null;
        String costText = (dirtyFlags & 262144L) != 0 ? this.tvAmount.getResources().getString(R.string.amount_format, cost) : null;
        String fuelTankCapacityText = (dirtyFlags & 1024L) != 0 ? this.tvTankCapacity.getResources().getString(R.string.litre_format, fuelTankCapacity) : null;
        // Replaces each formatted text that stayed null for an empty value with not_available. For
        // example, an empty cost leaves costText null above, and the not_available string is put
        // in its place here.
        if (modelDirty != 0) {
            fuelTankCapacityText = hasFuelTankCapacity ? fuelTankCapacityText : this.tvTankCapacity.getResources().getString(R.string.not_available);
            totalLitreText = hasTotalLitre ? totalLitreText : this.tvTotalLitre.getResources().getString(R.string.not_available);
            if (!hasCost) {
                costText = this.tvAmount.getResources().getString(R.string.not_available);
            }
            if (!hasPricePerLitre) {
                pricePerLitreText = this.tvPricePerLitre.getResources().getString(R.string.not_available);
            }
        } else {
            costText = null;
            pricePerLitreText = null;
            fuelTankCapacityText = null;
            totalLitreText = null;
        }
        // The listeners are attached only on a full rebind. They are final and read owner and
        // report at click time, so later model changes need no re-attachment.
        if ((dirtyFlags & 4) != 0) {
            this.btnPrimary.setOnClickListener(this.primaryClickListener);
            this.btnSecondary.setOnClickListener(this.secondaryClickListener);
        }
        // All nine text views are written together, and only when the report changed or a full
        // rebind is pending.
        if (modelDirty != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, costText);
            TextViewBindingAdapter.setText(this.tvDate, dateText);
            TextViewBindingAdapter.setText(this.tvDriverName, driverNameText);
            TextViewBindingAdapter.setText(this.tvFuelFilled, fuelFilledTypeText);
            TextViewBindingAdapter.setText(this.tvOdometerReading, odometerReadingText);
            TextViewBindingAdapter.setText(this.tvPricePerLitre, pricePerLitreText);
            TextViewBindingAdapter.setText(this.tvTankCapacity, fuelTankCapacityText);
            TextViewBindingAdapter.setText(this.tvTotalLitre, totalLitreText);
            TextViewBindingAdapter.setText(this.tvVehicleNumber, vehicleNumberText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, including an owner-only change that writes no view.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than adding to it. Bit 4 alone covers both the texts (mask
            // 6) and the click listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change notifications never cause a rebind.
        return false;
    }

    @Override
    public void setFuelExpenseReport(FuelExpenseReportModel fuelExpenseReportModel) {
        // The view is not updated here. The new model appears when the requested rebind runs
        // executeBindings.
        this.mFuelExpenseReport = fuelExpenseReportModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setOwner(FuelExpenseClickListener fuelExpenseClickListener) {
        // Bit 1 feeds no text computation. onItemClick picks up the new owner on the next tap.
        this.mOwner = fuelExpenseClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
}

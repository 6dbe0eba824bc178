/*
 * Binds one low fuel alarm report row to its card, showing the vehicle number, low fuel value,
 * fuel value, last update time and speed. Tapping the location button opens the alarm's map
 * position. Setters store the report or owner, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and recomputes the five texts when bit
 * 2 or bit 4 is pending. Empty values are shown as the not_available string.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.melvedex.LowFuelAlarmReportFragment;
import app.reports.callback.ExportCallback;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.LowFuelAlarmReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LowFuelAlarmItemBinding extends LowFuelAlarmReportBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * View ids with no binding expression, placed in slots 7 to 16 after the seven tagged views in
     * slots 0 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Attached to ivLocation on a full rebind. Its source id 1 is not checked by onItemClick.
     */
    public final View.OnClickListener locationClickListener;

    // 1: owner changed, 2: report changed, 4: full rebind
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivVehicleNumber, 7);
        sparseIntArray.put(R.id.tvVehicleNumberTitle, 8);
        sparseIntArray.put(R.id.ivLowFuel, 9);
        sparseIntArray.put(R.id.tvLowFuelTitle, 10);
        sparseIntArray.put(R.id.ivFuel, 11);
        sparseIntArray.put(R.id.tvFuelTitle, 12);
        sparseIntArray.put(R.id.ivDate, 13);
        sparseIntArray.put(R.id.tvDateTitle, 14);
        sparseIntArray.put(R.id.ivSpeed, 15);
        sparseIntArray.put(R.id.tvSpeedTitle, 16);
    }

    public LowFuelAlarmItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 17 slots from the view tree, and the private constructor casts each
        // slot to the type the superclass expects.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    private LowFuelAlarmItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[0], (ImageView) bindings[13], (ImageView) bindings[11], (ImageButton) bindings[2], (ImageView) bindings[9], (ImageView) bindings[15], (ImageView) bindings[7], (CustomTextView) bindings[5], (CustomTextView) bindings[14], (CustomTextView) bindings[4], (CustomTextView) bindings[12], (CustomTextView) bindings[3], (CustomTextView) bindings[10], (CustomTextView) bindings[6], (CustomTextView) bindings[16], (CustomTextView) bindings[1], (CustomTextView) bindings[8]);
        // invalidateAll below overwrites this with 4. The first pass is therefore a full rebind
        // that sets the texts and attaches the click listener.
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the views that hold expressions, now that mapBindings has
        // found them.
        this.cardView.setTag(null);
        this.ivLocation.setTag(null);
        this.tvDate.setTag(null);
        this.tvFuel.setTag(null);
        this.tvLowFuel.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvVehicleNumber.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        view.setTag(R.id.dataBinding, this);
        this.locationClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Every source id opens the map, and the tap does nothing when the owner or report is
        // null. The owner must be a LowFuelAlarmReportFragment, whose activity is passed with the
        // model's latitude and longitude.
        ExportCallback exportCallback = this.mOwner;
        LowFuelAlarmReportModel lowFuelAlarmReportModel = this.mLowFuelAlarmReport;
        if ((exportCallback != null) && (lowFuelAlarmReportModel != null)) {
            AppUtils.openMapLocation(((LowFuelAlarmReportFragment) exportCallback).getActivity(), lowFuelAlarmReportModel.getLatitude(), lowFuelAlarmReportModel.getLongitude());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the pending bits under the lock, so a setter running during this pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LowFuelAlarmReportModel lowFuelAlarmReportModel = this.mLowFuelAlarmReport;
        // Initialised here because the else branch below does not reset it, unlike the other
        // flags.
        boolean hasSpeed = false;
        String dateText = null;
        String lowFuelValue;
        String fuelValue;
        String vehicleNumber;
        String speed;
        String formattedDate;
        boolean hasLowFuelValue;
        boolean hasFuelValue;
        boolean hasVehicleNumber;
        boolean dateMissing;
        // Bit 2 (report changed) or bit 4 (full rebind) triggers text work. An owner-only change,
        // bit 1, touches no text.
        if ((dirtyFlags & 6) != 0) {
            Date lastUpdated;
            if (lowFuelAlarmReportModel != null) {
                lastUpdated = lowFuelAlarmReportModel.getLastUpdated();
                lowFuelValue = lowFuelAlarmReportModel.getLowFuelValue();
                fuelValue = lowFuelAlarmReportModel.getFuelValue();
                vehicleNumber = lowFuelAlarmReportModel.getVehicleNumber();
                speed = lowFuelAlarmReportModel.getSpeed();
            } else {
                speed = null;
                lastUpdated = null;
                lowFuelValue = null;
                fuelValue = null;
                vehicleNumber = null;
            }
            // The model or its date may be null here. Only a null result marks the date as
            // missing, and that selects the not_available text.
            formattedDate = AppUtils.formatDateTime(lastUpdated);
            hasLowFuelValue = StringUtils.isNotEmpty(lowFuelValue);
            hasFuelValue = StringUtils.isNotEmpty(fuelValue);
            hasVehicleNumber = StringUtils.isNotEmpty(vehicleNumber);
            hasSpeed = StringUtils.isNotEmpty(speed);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasLowFuelValue ? 256L : 128L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasFuelValue ? 64L : 32L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasVehicleNumber ? 1024L : 512L;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasSpeed ? 16L : 8L;
            }
            dateMissing = formattedDate == null;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= dateMissing ? 4096L : 2048L;
            }
        } else {
            speed = null;
            formattedDate = null;
            lowFuelValue = null;
            fuelValue = null;
            vehicleNumber = null;
            dateMissing = false;
            hasLowFuelValue = false;
            hasFuelValue = false;
            hasVehicleNumber = false;
        }
        long modelDirty = dirtyFlags & 6;
        String fuelValueText;
        String lowFuelValueText;
        String speedText;
        // Each text is its own value when non-empty, else not_available from the target view's
        // resources. vehicleNumber is overwritten in place, so on this path it holds the display
        // text rather than the model value.
        if (modelDirty != 0) {
            speedText = !hasSpeed ? this.tvSpeed.getResources().getString(R.string.not_available) : speed;
            fuelValueText = hasFuelValue ? fuelValue : this.tvFuel.getResources().getString(R.string.not_available);
            lowFuelValueText = hasLowFuelValue ? lowFuelValue : this.tvLowFuel.getResources().getString(R.string.not_available);
            if (!hasVehicleNumber) {
                vehicleNumber = this.tvVehicleNumber.getResources().getString(R.string.not_available);
            }
            dateText = dateMissing ? this.tvDate.getResources().getString(R.string.not_available) : formattedDate;
        } else {
            // Outside the mask nothing is written to the views, so these nulls are never shown.
            fuelValueText = null;
            speedText = null;
            lowFuelValueText = null;
            vehicleNumber = null;
        }
        // The listener is attached only on a full rebind. It is final and reads owner and report
        // when tapped.
        if ((dirtyFlags & 4) != 0) {
            this.ivLocation.setOnClickListener(this.locationClickListener);
        }
        // All five text views are written together, and only when the report changed or a full
        // rebind is pending.
        if (modelDirty != 0) {
            TextViewBindingAdapter.setText(this.tvDate, dateText);
            TextViewBindingAdapter.setText(this.tvFuel, fuelValueText);
            TextViewBindingAdapter.setText(this.tvLowFuel, lowFuelValueText);
            TextViewBindingAdapter.setText(this.tvSpeed, speedText);
            TextViewBindingAdapter.setText(this.tvVehicleNumber, vehicleNumber);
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
            // Bit 4 lies inside the text mask 6, so a full rebind also refreshes every text.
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
    public void setLowFuelAlarmReport(LowFuelAlarmReportModel lowFuelAlarmReportModel) {
        // The view is not updated here. The new report appears when the requested rebind runs
        // executeBindings.
        this.mLowFuelAlarmReport = lowFuelAlarmReportModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setOwner(ExportCallback exportCallback) {
        // Bit 1 feeds no text computation. onItemClick picks up the new owner on the next tap.
        this.mOwner = exportCallback;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
}

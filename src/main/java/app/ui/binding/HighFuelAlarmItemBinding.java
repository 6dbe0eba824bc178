/*
 * Binds one high fuel alarm report row to its card, showing the vehicle number, high fuel value,
 * fuel value, last update time and speed. Tapping the location button opens the alarm's map
 * position. Setters store the report or owner, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and recomputes the five texts when the
 * report changed or a full rebind is pending, so its text mask is 5. Empty values are shown as the
 * not_available string.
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
import app.melvedex.HighFuelAlarmReportFragment;
import app.reports.callback.DeviceSelectCallback;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.HighFuelAlarmReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HighFuelAlarmItemBinding extends HighFuelAlarmReportBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * View ids with no binding expression, placed in slots 7 to 16 after the seven tagged views in
     * slots 0 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Attached to ivLocation on a full rebind. Its source id 1 is not checked by onItemClick.
     */
    public final View.OnClickListener locationClickListener;

    // 1: report changed, 2: owner changed, 4: full rebind
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivVehicleNumber, 7);
        sparseIntArray.put(R.id.tvVehicleNumberTitle, 8);
        sparseIntArray.put(R.id.ivHighFuel, 9);
        sparseIntArray.put(R.id.tvHighFuelTitle, 10);
        sparseIntArray.put(R.id.ivFuel, 11);
        sparseIntArray.put(R.id.tvFuelTitle, 12);
        sparseIntArray.put(R.id.ivDate, 13);
        sparseIntArray.put(R.id.tvDateTitle, 14);
        sparseIntArray.put(R.id.ivSpeed, 15);
        sparseIntArray.put(R.id.tvSpeedTitle, 16);
    }

    public HighFuelAlarmItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 17 slots from the view tree, and the private constructor casts each
        // slot to the type the superclass expects.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    private HighFuelAlarmItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (CardView) bindings[0], (ImageView) bindings[13], (ImageView) bindings[11], (ImageView) bindings[9], (ImageButton) bindings[2], (ImageView) bindings[15], (ImageView) bindings[7], (CustomTextView) bindings[5], (CustomTextView) bindings[14], (CustomTextView) bindings[4], (CustomTextView) bindings[12], (CustomTextView) bindings[3], (CustomTextView) bindings[10], (CustomTextView) bindings[6], (CustomTextView) bindings[16], (CustomTextView) bindings[1], (CustomTextView) bindings[8]);
        // invalidateAll below overwrites this with 4. The first pass is therefore a full rebind
        // that sets the texts and attaches the click listener.
        this.mDirtyFlags = -1L;
        // Clears the binding tags on the views that hold expressions, now that mapBindings has
        // found them.
        this.cardView.setTag(null);
        this.ivLocation.setTag(null);
        this.tvDate.setTag(null);
        this.tvFuel.setTag(null);
        this.tvHighFuel.setTag(null);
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
        // null. The owner must be a HighFuelAlarmReportFragment, whose activity is passed with the
        // model's latitude and longitude.
        HighFuelAlarmReportModel highFuelAlarmReportModel = this.mHighFuelAlarmReport;
        DeviceSelectCallback deviceSelectCallback = this.mOwner;
        if ((deviceSelectCallback != null) && (highFuelAlarmReportModel != null)) {
            AppUtils.openMapLocation(((HighFuelAlarmReportFragment) deviceSelectCallback).getActivity(), highFuelAlarmReportModel.getLatitude(), highFuelAlarmReportModel.getLongitude());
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
        HighFuelAlarmReportModel highFuelAlarmReportModel = this.mHighFuelAlarmReport;
        // Initialised here because the else branch below does not reset it, unlike the other
        // flags.
        boolean hasVehicleNumber = false;
        String dateText = null;
        String fuelValue;
        String highFuelValue;
        String vehicleNumber;
        String speed;
        boolean hasFuelValue;
        boolean hasHighFuelValue;
        boolean hasSpeed;
        String formattedDate;
        boolean dateMissing;
        // Bit 1 (report changed) or bit 4 (full rebind) triggers text work. An owner-only change,
        // bit 2, touches no text.
        if ((dirtyFlags & 5) != 0) {
            Date lastUpdated;
            if (highFuelAlarmReportModel != null) {
                fuelValue = highFuelAlarmReportModel.getFuelValue();
                highFuelValue = highFuelAlarmReportModel.getHighFuelValue();
                vehicleNumber = highFuelAlarmReportModel.getVehicleNumber();
                speed = highFuelAlarmReportModel.getSpeed();
                lastUpdated = highFuelAlarmReportModel.getLastUpdated();
            } else {
                lastUpdated = null;
                fuelValue = null;
                highFuelValue = null;
                vehicleNumber = null;
                speed = null;
            }
            hasFuelValue = StringUtils.isNotEmpty(fuelValue);
            hasHighFuelValue = StringUtils.isNotEmpty(highFuelValue);
            hasVehicleNumber = StringUtils.isNotEmpty(vehicleNumber);
            hasSpeed = StringUtils.isNotEmpty(speed);
            // The model or its date may be null here. Only a null result marks the date as
            // missing, and that selects the not_available text.
            formattedDate = AppUtils.formatDateTime(lastUpdated);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= hasFuelValue ? 1024L : 512L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= hasHighFuelValue ? 4096L : 2048L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= hasVehicleNumber ? 16L : 8L;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= hasSpeed ? 64L : 32L;
            }
            dateMissing = formattedDate == null;
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= dateMissing ? 256L : 128L;
            }
        } else {
            formattedDate = null;
            fuelValue = null;
            highFuelValue = null;
            vehicleNumber = null;
            speed = null;
            dateMissing = false;
            hasFuelValue = false;
            hasHighFuelValue = false;
            hasSpeed = false;
        }
        long modelDirty = dirtyFlags & 5;
        String fuelValueText;
        String highFuelValueText;
        String vehicleNumberText;
        // Each text is its own value when non-empty, else not_available from the target view's
        // resources. speed is overwritten in place, so on this path it holds the display text
        // rather than the model value.
        if (modelDirty != 0) {
            vehicleNumberText = hasVehicleNumber ? vehicleNumber : this.tvVehicleNumber.getResources().getString(R.string.not_available);
            if (!hasSpeed) {
                speed = this.tvSpeed.getResources().getString(R.string.not_available);
            }
            dateText = dateMissing ? this.tvDate.getResources().getString(R.string.not_available) : formattedDate;
            fuelValueText = hasFuelValue ? fuelValue : this.tvFuel.getResources().getString(R.string.not_available);
            highFuelValueText = hasHighFuelValue ? highFuelValue : this.tvHighFuel.getResources().getString(R.string.not_available);
        } else {
            vehicleNumberText = null;
            fuelValueText = null;
            highFuelValueText = null;
            speed = null;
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
            TextViewBindingAdapter.setText(this.tvHighFuel, highFuelValueText);
            TextViewBindingAdapter.setText(this.tvSpeed, speed);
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
            // Bit 4 lies inside the text mask 5, so a full rebind also refreshes every text.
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
    public void setHighFuelAlarmReport(HighFuelAlarmReportModel highFuelAlarmReportModel) {
        // The view is not updated here. The new report appears when the requested rebind runs
        // executeBindings.
        this.mHighFuelAlarmReport = highFuelAlarmReportModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setOwner(DeviceSelectCallback deviceSelectCallback) {
        // Bit 2 feeds no text computation. onItemClick picks up the new owner on the next tap.
        this.mOwner = deviceSelectCallback;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
}

/*
 * Binds a geofence report model to a card of five text views, showing a not-available string for
 * any value the model lacks. setGeoFenceReport raises bit 1 and invalidateAll sets bit 2, each
 * followed by requestRebind. executeBindings clears the flags and reads the model when either bit
 * is set. It formats the in and out times, decides for each of the five values whether it is
 * present, and writes either the value or the fallback text. No observable is registered, so only
 * these two calls mark the binding dirty.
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

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.GeoFenceReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GeoFenceItemBinding extends GeoFenceReportBinding {

    /**
     * Slots 6 to 15 are found by id; the root and the five bound texts use slots 0 to 5 from
     * binding tags.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1: new report, bit 2: full invalidation. executeBindings ORs one bit of each pair 4/8,
     * 16/32, 64/128, 256/512 and 1024/2048 into its local copy, recording which way each
     * present-or-missing test went.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.ivFenceName, 6);
        sparseIntArray.put(R.id.tvFenceNameTitle, 7);
        sparseIntArray.put(R.id.ivVehicleNumber, 8);
        sparseIntArray.put(R.id.tvVehicleNumberTitle, 9);
        sparseIntArray.put(R.id.ivInTime, 10);
        sparseIntArray.put(R.id.tvInTimeTitle, 11);
        sparseIntArray.put(R.id.ivOutTime, 12);
        sparseIntArray.put(R.id.tvOutTimeTitle, 13);
        sparseIntArray.put(R.id.ivFencePeriod, 14);
        sparseIntArray.put(R.id.tvFencePeriodTitle, 15);
    }

    public GeoFenceItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private GeoFenceItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (CardView) bindings[0],
                (ImageView) bindings[6],
                (ImageView) bindings[14],
                (ImageView) bindings[10],
                (ImageView) bindings[12],
                (ImageView) bindings[8],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[9]);

        // Clears the binding tags after mapping; each of these views is written from the model in
        // executeBindings.
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.areaText.setTag(null);
        this.timeText.setTag(null);
        this.speedText.setTag(null);
        this.durationText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View view) {
        return ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIndexes);
    }

    @Override
    public void setGeoFenceReport(GeoFenceReportModel geoFenceReportModel) {
        this.geoFenceReport = geoFenceReportModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeoFenceReportModel geoFenceReportModel = this.geoFenceReport;
        long modelDirty = dirty & 3;
        boolean outTimeMissing = false;
        String fenceNameText = null;
        String fenceName;
        String outTimeText;
        String vehicleNumberText;
        String inTimeText;
        String inPeriodText;
        boolean hasFenceName;
        boolean hasVehicleNumber;
        boolean hasInPeriod;
        boolean inTimeMissing;
        if (modelDirty != 0) {
            Date outTime;
            String vehicleNumber;
            Date inTime;
            String inPeriod;
            if (geoFenceReportModel != null) {
                outTime = geoFenceReportModel.getOutTime();
                vehicleNumber = geoFenceReportModel.getVehicleNumber();
                inTime = geoFenceReportModel.getInTime();
                inPeriod = geoFenceReportModel.getInPeriod();
                fenceName = geoFenceReportModel.getFenceName();
            } else {
                fenceName = null;
                outTime = null;
                vehicleNumber = null;
                inTime = null;
                inPeriod = null;
            }
            // Both times are formatted even for a null model, when the dates are null; a time
            // counts as missing only when the formatter returns null.
            outTimeText = AppUtils.formatDateTime(outTime);
            vehicleNumberText = String.valueOf(vehicleNumber);
            inTimeText = AppUtils.formatDateTime(inTime);
            inPeriodText = String.valueOf(inPeriod);
            // Fence name, vehicle number and in period are judged present by StringUtils.hasValue
            // on their text, while the times only need a non-null formatted string.
            hasFenceName = StringUtils.hasValue(fenceName);
            if (modelDirty != 0) {
                dirty |= hasFenceName ? 32 : 16;
            }
            outTimeMissing = outTimeText == null;
            hasVehicleNumber = StringUtils.hasValue(vehicleNumberText);
            inTimeMissing = inTimeText == null;
            hasInPeriod = StringUtils.hasValue(inPeriodText);
            if ((dirty & 3) != 0) {
                // A report whose out time formats to null sets bit 8 here, and outTimeValue below
                // becomes the not_available string.
                dirty |= outTimeMissing ? 8 : 4;
            }
            if ((dirty & 3) != 0) {
                dirty |= hasVehicleNumber ? 128 : 64;
            }
            if ((dirty & 3) != 0) {
                dirty |= inTimeMissing ? 2048 : 1024;
            }
            if ((dirty & 3) != 0) {
                dirty |= hasInPeriod ? 512 : 256;
            }
        } else {
            // Without bit 1 or 2 nothing is read and the views below are left untouched.
            fenceName = null;
            outTimeText = null;
            vehicleNumberText = null;
            inTimeText = null;
            inPeriodText = null;
            hasInPeriod = false;
            inTimeMissing = false;
            hasFenceName = false;
            hasVehicleNumber = false;
        }
        long bindDirty = dirty & 3;
        String vehicleNumberValue;
        String inTimeValue;
        String outTimeValue;
        if (bindDirty != 0) {
            // Each fallback is loaded from the resources of the view that shows it: fence name
            // goes to nameText, in period to areaText, in time to timeText, out time to speedText
            // and vehicle number to durationText.
            outTimeValue = outTimeMissing ? this.speedText.getResources().getString(R.string.not_available) : outTimeText;
            if (!hasFenceName) {
                fenceName = this.nameText.getResources().getString(R.string.not_available);
            }
            vehicleNumberValue = hasVehicleNumber ? vehicleNumberText : this.durationText.getResources().getString(R.string.not_available);
            if (!hasInPeriod) {
                inPeriodText = this.areaText.getResources().getString(R.string.not_available);
            }
            inTimeValue = inTimeMissing ? this.timeText.getResources().getString(R.string.not_available) : inTimeText;
            fenceNameText = fenceName;
        } else {
            outTimeValue = null;
            inTimeValue = null;
            vehicleNumberValue = null;
            inPeriodText = null;
        }
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.nameText, fenceNameText);
            TextViewBindingAdapter.setText(this.areaText, inPeriodText);
            TextViewBindingAdapter.setText(this.timeText, inTimeValue);
            TextViewBindingAdapter.setText(this.speedText, outTimeValue);
            TextViewBindingAdapter.setText(this.durationText, vehicleNumberValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered (0 observable slots), so no field change marks this binding
        // dirty.
        return false;
    }
}

/*
 * Binds one temperature-sensor report row. It fills the vehicle number, sensor name, high, low and
 * current temperature, and last-updated texts from a TempSensorReportModel, substituting
 * R.string.not_available for missing values. Setters record bits in mDirtyFlags and request a
 * rebind, and executeBindings rewrites the texts only when the report or a full invalidation is
 * pending. The report is not registered as observable, so changes inside the model appear only
 * after setTempSensorReport is called again. The button routes to onItemClick, which opens the
 * sensor graph screen for the report's vehicle and sensor.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.melvedex.TempSensorReportFragment;
import app.reports.callback.SensorReportListener;
import app.util.time.AppUtils;

import com.google.android.material.button.MaterialButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.TempSensorReportModel;
import com.dorrimex.elvadex.sensorReports.SensorGraphReportActivity;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TempSensorReportItemBinding extends TempSensorReportBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Static icons and titles go to slots 8 to 19. Slots 0 to 7 hold the card, the six value texts
     * and the button.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.ivVehicleNumber, 8);
        viewIdToIndex.put(R.id.tvVehicleNumberTitle, 9);
        viewIdToIndex.put(R.id.ivSensorName, 10);
        viewIdToIndex.put(R.id.tvSensorNameTitle, 11);
        viewIdToIndex.put(R.id.ivHighTemp, 12);
        viewIdToIndex.put(R.id.tvHighTempTitle, 13);
        viewIdToIndex.put(R.id.ivLowTemp, 14);
        viewIdToIndex.put(R.id.tvLowTempTitle, 15);
        viewIdToIndex.put(R.id.ivCurrentTempValue, 16);
        viewIdToIndex.put(R.id.tvCurrentTempValueTitle, 17);
        viewIdToIndex.put(R.id.ivDate, 18);
        viewIdToIndex.put(R.id.tvDateTitle, 19);
    }
    /**
     * The sole click listener, created with id 1 and attached to the button. onItemClick ignores
     * the id.
     */
    public final View.OnClickListener mCallback0;

    /**
     * Sets bit 0x1, which no mask in executeBindings tests (they use 0x4 and 0x6), so no view
     * changes. onItemClick reads the new value on the next click.
     */
    @Override
    public void setTempSensorViewModel (SensorReportListener ViewModel) {

        this.tempSensorViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside mask 0x6, so the next pass rewrites all six texts. The model is stored
     * without updateRegistration, so later changes to its properties go unseen.
     */
    @Override
    public void setTempSensorReport (TempSensorReportModel TempSensorReport) {

        this.tempSensorReport = TempSensorReport;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public TempSensorReportItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdToIndex));
    }

    /**
     * The superclass receives 0 observable fields. The bound views' tags are cleared, the binding
     * is stored on the root under R.id.dataBinding, and the first full pass is scheduled after the
     * listener exists.
     */
    private TempSensorReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[7]
                , (CardView) bindings[0]
                , (ImageView) bindings[16]
                , (ImageView) bindings[18]
                , (ImageView) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[9]
                );
        this.button.setTag(null);
        this.cardView.setTag(null);
        this.tvCurrentTempValue.setTag(null);
        this.tvDate.setTag(null);
        this.tvHighTemp.setTag(null);
        this.tvLowTemp.setTag(null);
        this.tvSensorName.setTag(null);
        this.tvVehicleNumber.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback0 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x4 is both the full-invalidation bit and part of mask 0x6, so one pass rewrites every text
     * and attaches the button listener. The assignment discards other pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter call during the pass leaves fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TempSensorReportModel tempSensorReport = this.tempSensorReport;
        long reportDirty = dirtyFlags & 0x6L;
        // Assigned only inside the report branch, but read later when bindDirty is set. Since both
        // use the same mask, the false default never reaches a view.
        boolean hasHighTempValue = false;
        String currentTempText = null;
        String lowTempValue;
        String vehicleNumber;
        String sensorName;
        String highTempValue;
        String currentTempValue;
        String lastUpdatedText;
        boolean hasLowTempValue;
        boolean hasVehicleNumber;
        boolean hasSensorName;
        boolean hasCurrentTempValue;
        boolean lastUpdatedMissing;

        if (reportDirty != 0) {
            Date lastUpdated;
            if (tempSensorReport != null) {
                lastUpdated = tempSensorReport.getLastUpdated();
                lowTempValue = tempSensorReport.getLowTempValue();
                vehicleNumber = tempSensorReport.getVehicleNumber();
                sensorName = tempSensorReport.getSensorName();
                highTempValue = tempSensorReport.getHighTempValue();
                currentTempValue = tempSensorReport.getCurrentTempValue();
            } else {
                currentTempValue = null;
                lastUpdated = null;
                lowTempValue = null;
                vehicleNumber = null;
                sensorName = null;
                highTempValue = null;
            }
            // The date row depends on the formatted string, not on the raw Date, so any Date that
            // AppUtils.formatDateTime formats to a non-null string is shown as is.
            lastUpdatedText = AppUtils.formatDateTime(lastUpdated);
            hasLowTempValue = StringUtils.hasText(lowTempValue);
            hasVehicleNumber = StringUtils.hasText(vehicleNumber);
            hasSensorName = StringUtils.hasText(sensorName);
            hasHighTempValue = StringUtils.hasText(highTempValue);
            hasCurrentTempValue = StringUtils.hasText(currentTempValue);
            if (reportDirty != 0) {
                dirtyFlags |= hasLowTempValue ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasVehicleNumber ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasSensorName ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasHighTempValue ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasCurrentTempValue ? 0x400L : 0x200L;
            }
            lastUpdatedMissing = lastUpdatedText == null;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= lastUpdatedMissing ? 0x1000L : 0x800L;
            }
        } else {
            currentTempValue = null;
            lastUpdatedText = null;
            lowTempValue = null;
            vehicleNumber = null;
            sensorName = null;
            highTempValue = null;
            lastUpdatedMissing = false;
            hasLowTempValue = false;
            hasVehicleNumber = false;
            hasSensorName = false;
            hasCurrentTempValue = false;
        }
        // Same mask as reportDirty: the report setter (0x2) or a full invalidation (0x4).
        long bindDirty = dirtyFlags & 0x6L;
        String lowTempText;
        String vehicleNumberText;
        String dateText;
        String highTempText;
        if (bindDirty != 0) {
            // Each value falls back to R.string.not_available when StringUtils.hasText rejects it.
            // Example: a report whose highTempValue fails that check shows the fallback in
            // tvHighTemp, while the other fields keep their own values.
            highTempText = hasHighTempValue ? highTempValue : tvHighTemp.getResources().getString(R.string.not_available);
            lowTempText = hasLowTempValue ? lowTempValue : tvLowTemp.getResources().getString(R.string.not_available);
            vehicleNumberText = hasVehicleNumber ? vehicleNumber : tvVehicleNumber.getResources().getString(R.string.not_available);
            // currentTempValue and sensorName are overwritten in place with the fallback instead
            // of being copied to new locals; the overwritten values are what the views receive.
            if (!hasCurrentTempValue) {
                currentTempValue = tvCurrentTempValue.getResources().getString(R.string.not_available);
            }
            // Falls back only when the formatted text is null; any non-null result, including an
            // empty one, is shown as is.
            dateText = lastUpdatedMissing ? tvDate.getResources().getString(R.string.not_available) : lastUpdatedText;
            if (!hasSensorName) {
                sensorName = tvSensorName.getResources().getString(R.string.not_available);
            }
            currentTempText = currentTempValue;
        } else {
            // Placeholders only; with bindDirty at 0, no text view is written.
            highTempText = null;
            dateText = null;
            lowTempText = null;
            vehicleNumberText = null;
            sensorName = null;
        }

        // Attached only on a full invalidation, which the constructor triggers for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback0);
        }
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentTempValue, currentTempText);
            TextViewBindingAdapter.setText(this.tvDate, dateText);
            TextViewBindingAdapter.setText(this.tvHighTemp, highTempText);
            TextViewBindingAdapter.setText(this.tvLowTemp, lowTempText);
            TextViewBindingAdapter.setText(this.tvSensorName, sensorName);
            TextViewBindingAdapter.setText(this.tvVehicleNumber, vehicleNumberText);
        }
    }

    /**
     * Opens the sensor graph screen whatever the callback id. The stored callback must be a
     * TempSensorReportFragment, because it is cast. The report must be non-null once the callback
     * is set, because its vehicle and sensor ids are read. While the callback is null, the click
     * does nothing. The extras vehicleId, sensorId and reportType (fixed at 20) go to
     * SensorGraphReportActivity, which is started from the fragment.
     */
    @Override
    public final void onItemClick(int callbackId, View view) {
        SensorReportListener tempSensorViewModel = this.tempSensorViewModel;
        TempSensorReportModel tempSensorReport = this.tempSensorReport;
        if (tempSensorViewModel != null) {
            Fragment fragment = (TempSensorReportFragment) tempSensorViewModel;
            Intent intent = new Intent(fragment.getActivity(), SensorGraphReportActivity.class);
            intent.putExtra("vehicleId", tempSensorReport.getVehicleId());
            intent.putExtra("sensorId", tempSensorReport.getSensorId());
            intent.putExtra("reportType", 20);
            fragment.startActivity(intent);
        }
    }
    /* dirty flags
        0x1L: tempSensorViewModel
        0x2L: tempSensorReport
        0x4L: all bindings
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills a sensor report card with seven texts taken from a SelbeViaReportModel, putting
 * not_available in place of each missing value, and opens a sensor graph screen from its button.
 * Each setter stores the model or presenter, sets a dirty bit under the lock and calls
 * requestRebind(). executeBindings() takes a snapshot of the flags and clears them. When bit 2 or
 * 4 is set, it computes every text first and then writes them all in one block. The constructor's
 * invalidateAll() sets bit 4, so the first pass also attaches the button listener.
 */
package app.ui.binding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.SelbeViaReportModel;
import com.dorrimex.elvadex.sensorReports.SensorGraphReportActivity;

import java.util.Date;

import app.export.StringUtils;
import app.melvedex.SelbeViaReportFragment;
import app.reports.callback.SensorReportCallback;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one SelbeViaReportModel and a SensorReportCallback to a report card. Only the action
 * button is clickable, and its clicks arrive in onItemClick as position 1.
 */
public class SelbeViaReportItemBinding extends SelbeViaReportBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Icon and title views take slots 9 to 22. Slots 0 to 8 hold the card, the button and the
     * seven bound texts.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 9);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 10);
        sViewsWithIds.put(R.id.ivSensorName, 11);
        sViewsWithIds.put(R.id.tvSensorNameTitle, 12);
        sViewsWithIds.put(R.id.ivHighFuel, 13);
        sViewsWithIds.put(R.id.tvHighFuelTitle, 14);
        sViewsWithIds.put(R.id.ivLowFuel, 15);
        sViewsWithIds.put(R.id.tvLowFuelTitle, 16);
        sViewsWithIds.put(R.id.ivCurrentFuelLtr, 17);
        sViewsWithIds.put(R.id.tvCurrentFuelLtrTitle, 18);
        sViewsWithIds.put(R.id.ivCurrentFuelPer, 19);
        sViewsWithIds.put(R.id.tvCurrentFuelPerTitle, 20);
        sViewsWithIds.put(R.id.ivDate, 21);
        sViewsWithIds.put(R.id.tvDateTitle, 22);
    }

    public final View.OnClickListener clickCallback;
    public long dirtyFlags;

    public SelbeViaReportItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 23 slots, one for each index from 0 to 22 used in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private SelbeViaReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 before the views is the count of observed local fields, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0, (MaterialButton) bindings[8], (CardView) bindings[0], (ImageView) bindings[17], (ImageView) bindings[19], (ImageView) bindings[21], (ImageView) bindings[13], (ImageView) bindings[15], (ImageView) bindings[11], (ImageView) bindings[9], (CustomTextView) bindings[5], (CustomTextView) bindings[18], (CustomTextView) bindings[6], (CustomTextView) bindings[20], (CustomTextView) bindings[7], (CustomTextView) bindings[22], (CustomTextView) bindings[3], (CustomTextView) bindings[14], (CustomTextView) bindings[4], (CustomTextView) bindings[16], (CustomTextView) bindings[2], (CustomTextView) bindings[12], (CustomTextView) bindings[1], (CustomTextView) bindings[10]);
        // Every bit is set so nothing looks clean before setup ends. The invalidateAll() call at the end of
        // the constructor then narrows the flags to 4.
        this.dirtyFlags = -1;
        // Clears the tags that mapBindings read from the button, the card and the seven bound
        // texts.
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.minText.setTag(null);
        this.maxText.setTag(null);
        this.averageText.setTag(null);
        this.statusText.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so the data binding
        // library can find it from the view.
        root.setTag(R.id.dataBinding, this);
        // This is the only ClickPositionListener in this class, so onItemClick never looks at its
        // position argument.
        this.clickCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSensorReport(@Nullable SelbeViaReportModel sensorReport) {
        this.sensorReport = sensorReport;
        synchronized (this) {
            // Bit 2 marks the report as changed. executeBindings() rewrites all texts when bit 2 or bit 4 is set
            // (mask 6).
            this.dirtyFlags |= 2;
        }
        // A report change notifies id 62.
        notifyPropertyChanged(62);
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable SensorReportCallback presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 marks the presenter. No branch of executeBindings() tests bit 1, so changing only the
            // presenter rewrites no view. onItemClick reads the presenter at click time instead.
            this.dirtyFlags |= 1;
        }
        // Presenter changes notify id 81, as in the other item bindings.
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read at click time, so the latest values set are used even before a
        // rebind has run.
        SelbeViaReportModel sensorReport = this.sensorReport;
        SensorReportCallback presenter = this.presenter;
        boolean presenterNotNull = false;
        if (presenter != null) {
            presenterNotNull = true;
        }
        // A set presenter is cast to SelbeViaReportFragment without a check. The report is
        // dereferenced without a null test, so it must be set before a click.
        if (!presenterNotNull) {
            return;
        }
        // Opens the sensor graph for the vehicle and sensor of this item
        Fragment fragment = (SelbeViaReportFragment) presenter;
        // The intent is built from the fragment's activity for SensorGraphReportActivity. It
        // carries the report's vehicle and sensor ids and a fixed reportType of 19, and the
        // fragment starts it.
        Intent intent = new Intent(fragment.getActivity(), SensorGraphReportActivity.class);
        intent.putExtra("vehicleId", sensorReport.getVehicleId());
        intent.putExtra("sensorId", sensorReport.getSensorId());
        intent.putExtra("reportType", 19);
        fragment.startActivity(intent);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing it inside one locked block keeps any bit a setter
            // adds during this pass for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelbeViaReportModel sensorReport = this.sensorReport;
        String vehicleNumber;
        String currentFuelPercent;
        String currentFuelLitre;
        String lowFuelValue;
        String highFuelValue;
        String sensorName;
        String lastUpdatedValue;
        boolean vehicleNumberExists;
        boolean currentFuelPercentExists;
        boolean currentFuelLitreExists;
        boolean lowFuelExists;
        boolean highFuelExists;
        boolean sensorNameExists;
        boolean lastUpdatedNullable;
        // For example, right after invalidateAll() the flags are 4, and 4 & 6 is 4. So the first pass writes
        // every text even when no report is set, and each field then shows not_available.
        if ((dirtyFlags & 6) != 0) {
            Date lastUpdated;
            if (sensorReport != null) {
                vehicleNumber = sensorReport.getVehicleNumber();
                currentFuelPercent = sensorReport.getCurrentFuelPercent();
                currentFuelLitre = sensorReport.getCurrentFuelLitre();
                lastUpdated = sensorReport.getLastUpdated();
                lowFuelValue = sensorReport.getLowFuelValue();
                highFuelValue = sensorReport.getHighFuelValue();
                sensorName = sensorReport.getSensorName();
            } else {
                sensorName = null;
                vehicleNumber = null;
                currentFuelPercent = null;
                currentFuelLitre = null;
                lastUpdated = null;
                lowFuelValue = null;
                highFuelValue = null;
            }
            // The six string fields are tested with StringUtils.hasText. The date is formatted
            // first and then only tested for null.
            vehicleNumberExists = StringUtils.hasText(vehicleNumber);
            currentFuelPercentExists = StringUtils.hasText(currentFuelPercent);
            currentFuelLitreExists = StringUtils.hasText(currentFuelLitre);
            // formatDateTime receives null when no report is set or when the report has no date.
            lastUpdatedValue = AppUtils.formatDateTime(lastUpdated);
            lowFuelExists = StringUtils.hasText(lowFuelValue);
            highFuelExists = StringUtils.hasText(highFuelValue);
            sensorNameExists = StringUtils.hasText(sensorName);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= vehicleNumberExists ? 64 : 32;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= currentFuelPercentExists ? 256 : 128;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= currentFuelLitreExists ? 65536 : 32768;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= lowFuelExists ? 1024 : 512;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= highFuelExists ? 16 : 8;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= sensorNameExists ? 16384 : 8192;
            }
            // A non-null result of formatDateTime is shown as it is; only a null result falls back
            // to not_available.
            lastUpdatedNullable = lastUpdatedValue == null;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= lastUpdatedNullable ? 4096 : 2048;
            }
        } else {
            // With flags 1 (presenter only), 1 & 6 is 0, so this branch runs and the write block
            // below is skipped.
            sensorName = null;
            vehicleNumber = null;
            currentFuelPercent = null;
            currentFuelLitre = null;
            lastUpdatedValue = null;
            lowFuelValue = null;
            highFuelValue = null;
            lastUpdatedNullable = false;
            highFuelExists = false;
            vehicleNumberExists = false;
            currentFuelPercentExists = false;
            currentFuelLitreExists = false;
            lowFuelExists = false;
            sensorNameExists = false;
        }
        // Empty values are shown as "not available"
        String highFuelText;
        String vehicleNumberText;
        String currentFuelPercentText;
        String sensorNameText;
        String currentFuelLitreText;
        if ((6 & dirtyFlags) != 0) {
            // Each fallback is read through the resources of the view it is later written to, and
            // each is R.string.not_available.
            highFuelText = highFuelExists ? highFuelValue : this.minText.getResources().getString(R.string.not_available);
            vehicleNumberText = vehicleNumberExists ? vehicleNumber : this.statusText.getResources().getString(R.string.not_available);
            currentFuelPercentText = currentFuelPercentExists ? currentFuelPercent : this.valueText.getResources().getString(R.string.not_available);
            if (!lowFuelExists) {
                lowFuelValue = this.maxText.getResources().getString(R.string.not_available);
            }
            if (lastUpdatedNullable) {
                lastUpdatedValue = this.unitText.getResources().getString(R.string.not_available);
            }
            sensorNameText = !sensorNameExists ? this.averageText.getResources().getString(R.string.not_available) : sensorName;
            currentFuelLitreText = currentFuelLitreExists ? currentFuelLitre : this.labelText.getResources().getString(R.string.not_available);
        } else {
            highFuelText = null;
            lowFuelValue = null;
            sensorNameText = null;
            vehicleNumberText = null;
            currentFuelPercentText = null;
            lastUpdatedValue = null;
            currentFuelLitreText = null;
        }
        // Bit 4 is set only by invalidateAll(), so the listener is attached on the first pass after invalidateAll() and is
        // not reattached when the data changes.
        if ((4 & dirtyFlags) != 0) {
            this.actionButton.setOnClickListener(this.clickCallback);
        }
        if ((6 & dirtyFlags) != 0) {
            // Current litres go to labelText, current percent to valueText, the date to unitText,
            // high fuel to minText, low fuel to maxText, the sensor name to averageText and the
            // vehicle number to statusText.
            TextViewBindingAdapter.setText(this.labelText, currentFuelLitreText);
            TextViewBindingAdapter.setText(this.valueText, currentFuelPercentText);
            TextViewBindingAdapter.setText(this.unitText, lastUpdatedValue);
            TextViewBindingAdapter.setText(this.minText, highFuelText);
            TextViewBindingAdapter.setText(this.maxText, lowFuelValue);
            TextViewBindingAdapter.setText(this.averageText, sensorNameText);
            TextViewBindingAdapter.setText(this.statusText, vehicleNumberText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, for example the 4 left by invalidateAll() before the
        // first pass.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Setting the flags to exactly 4 drops the -1 from the constructor. Only the setup bit
        // stays pending until executeBindings() runs.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so false is always returned.
        return false;
    }
}

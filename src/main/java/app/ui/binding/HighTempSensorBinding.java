/*
 * Fills a high-temperature sensor report card from a HighTempSensorReportModel and opens the
 * report's map location when its action button is clicked. The setters store the model or the
 * DateRangeCallback, set a bit in dirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags, reads the model and writes six text views, using the not_available string for
 * any empty value. The click listener is built with this binding as its callback, and onItemClick
 * acts only when both the callback and the report are set. Bit 0x1 marks the callback, 0x2 the
 * report and 0x4 a full invalidate; higher bits record which text branch was taken.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import app.melvedex.HighTempSensorReportFragment;
import app.reports.callback.DateRangeCallback;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.HighTempSensorReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the click callback itself so the listener created in the constructor can route button
 * clicks back to this binding's current fields.
 */
public class HighTempSensorBinding extends HighTempSensorReportBinding implements ClickPositionListener.ItemClickCallback {

    // views
    public final View.OnClickListener clickListener;

    /*
     * set
     * ===
     */

    @Override
    public void setSensorReport(@Nullable final HighTempSensorReportModel sensorReport) {
        // Sets only bit 0x2, which lies inside the 0x6 mask, so the next executeBindings rewrites
        // every text view from the new report.
        this.sensorReport = sensorReport;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The property notification is sent after the flag is set and outside the lock, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public void setSensorState(@Nullable final DateRangeCallback sensorState) {
        // Sets only bit 0x1, which is outside the 0x6 mask that executeBindings checks, so a new
        // callback changes no text; the callback is read only when the button is clicked.
        this.sensorState = sensorState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    /*
     * action
     * ======
     */

    @Override
    public final void onItemClick(final int position, @NonNull final View view) {
        // Copies both fields into locals so that a setter running during the click cannot change
        // them between the null checks and their use.
        final HighTempSensorReportModel sensorReport_ = sensorReport;
        final DateRangeCallback sensorState_ = sensorState;
        final boolean sensorStateSet = (sensorState_ != null);
        final boolean sensorReportSet = (sensorReport_ != null);

        // Nothing happens unless both are set; the callback is cast to
        // HighTempSensorReportFragment to reach its activity, so this path expects the callback to
        // be that fragment.
        if (sensorStateSet && sensorReportSet) {
            final Double latitude = sensorReport_.getLatitude();
            final Double longitude = sensorReport_.getLongitude();

            AppUtils.openMapLocation(((HighTempSensorReportFragment) sensorState_).getActivity(), latitude, longitude);
        }
    }

    /*
     * binding
     * =======
     */

    @Override
    public void executeBindings() {
        // Copying and zeroing dirtyFlags in one locked step means a setter call made while the
        // views update sets fresh bits and triggers another pass, instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final HighTempSensorReportModel sensorReport = this.sensorReport;
        // Bit 0x2 (report set) and bit 0x4 (invalidateAll) both require the text to be recomputed;
        // bit 0x1 alone, from setSensorState, leaves this at zero and skips all text work.
        final long reportDirtyFlags = dirtyFlags & 0x6L;
        boolean hasVehicleNumber = false;
        String vehicleNumber;
        String tempValue;
        String highTempValue;
        String sensorNumber;
        String speed;
        String formattedDate;
        boolean hasTempValue;
        boolean hasHighTempValue;
        boolean hasSensorNumber;
        boolean hasSpeed;
        boolean formattedDateIsNull;
        if (reportDirtyFlags != 0L) {
            final Date lastUpdated;
            // A null report is treated like a report whose fields are all null.
            if (sensorReport != null) {
                vehicleNumber = sensorReport.getVehicleNumber();
                lastUpdated = sensorReport.getLastUpdated();
                tempValue = sensorReport.getTempValue();
                highTempValue = sensorReport.getHighTempValue();
                sensorNumber = sensorReport.getSensorNumber();
                speed = sensorReport.getSpeed();
            } else {
                speed = null;
                vehicleNumber = null;
                lastUpdated = null;
                tempValue = null;
                highTempValue = null;
                sensorNumber = null;
            }
            // Each has-flag chooses between the model's value and the not_available string further
            // down.
            hasVehicleNumber = StringUtils.isNotEmpty(vehicleNumber);
            formattedDate = AppUtils.formatDateTime(lastUpdated);
            hasTempValue = StringUtils.isNotEmpty(tempValue);
            hasHighTempValue = StringUtils.isNotEmpty(highTempValue);
            hasSensorNumber = StringUtils.isNotEmpty(sensorNumber);
            hasSpeed = StringUtils.isNotEmpty(speed);

            // record which branch each binding expression takes
            if (reportDirtyFlags != 0L) {
                dirtyFlags |= hasVehicleNumber ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= hasTempValue ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= hasHighTempValue ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= hasSensorNumber ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= hasSpeed ? 0x4000L : 0x2000L;
            }
            // The date is tested for null rather than for emptiness, so an empty formatted string
            // is shown as it is.
            formattedDateIsNull = (formattedDate == null);
            if ((dirtyFlags & 0x6L) != 0L) {
                dirtyFlags |= formattedDateIsNull ? 0x100L : 0x80L;
            }
        } else {
            // With no report-related bit set, the locals get defaults only so that they are
            // definitely assigned; the text views are not touched below.
            speed = null;
            vehicleNumber = null;
            formattedDate = null;
            tempValue = null;
            highTempValue = null;
            sensorNumber = null;
            formattedDateIsNull = false;
            hasTempValue = false;
            hasHighTempValue = false;
            hasSensorNumber = false;
            hasSpeed = false;
        }

        // Because every branch bit ORed in above is greater than 0x6, this equals
        // reportDirtyFlags.
        final long bindingDirtyFlags = 0x6L & dirtyFlags;
        String dateText = null;
        String tempText;
        String vehicleNumberText;
        String speedText;
        String sensorNumberText;
        if (bindingDirtyFlags != 0L) {
            // Each fallback string is fetched from the resources of the view it will go into; for
            // example, with tempValue empty, statusText shows not_available.
            vehicleNumberText = hasVehicleNumber ? vehicleNumber : titleText.getResources().getString(R.string.not_available);
            // highTempValue doubles as its own display text, so it is overwritten in place when
            // empty.
            if (!hasHighTempValue) {
                highTempValue = subtitleText.getResources().getString(R.string.not_available);
            }
            dateText = formattedDateIsNull ? timeText.getResources().getString(R.string.not_available) : formattedDate;
            tempText = hasTempValue ? tempValue : statusText.getResources().getString(R.string.not_available);
            sensorNumberText = !hasSensorNumber ? valueText.getResources().getString(R.string.not_available) : sensorNumber;
            speedText = !hasSpeed ? unitText.getResources().getString(R.string.not_available) : speed;
        } else {
            sensorNumberText = null;
            speedText = null;
            vehicleNumberText = null;
            tempText = null;
            highTempValue = null;
        }

        // views
        if ((dirtyFlags & 0x4L) != 0L) {
            // The listener is attached only on a full invalidate (0x4), which the constructor
            // triggers; the field is final, so there is no later listener to attach.
            actionButton.setOnClickListener(clickListener);
        }

        // bindings
        if (bindingDirtyFlags != 0L) {
            // Text is pushed only when the report bit or the full-invalidate bit was pending: the
            // title shows the vehicle number, the subtitle the high temperature, the value the
            // sensor number, the unit the speed and the status the current temperature.
            TextViewBindingAdapter.setText(timeText, dateText);
            TextViewBindingAdapter.setText(subtitleText, highTempValue);
            TextViewBindingAdapter.setText(valueText, sensorNumberText);
            TextViewBindingAdapter.setText(unitText, speedText);
            TextViewBindingAdapter.setText(statusText, tempText);
            TextViewBindingAdapter.setText(titleText, vehicleNumberText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x4 rather than ORing it in; that one bit drives both the
            // text branch and the listener branch of executeBindings.
            this.dirtyFlags = 0x4L;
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
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Field changes are never reported; updates reach this binding only through the setters
        // and invalidateAll.
        return false;
    }

    /**
     * lifecycle
     * =========
     */

    @SuppressWarnings("unchecked")
    public HighTempSensorBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The view tree is mapped into 20 slots: slot 0 is the card, slots 8–19 come from
        // sViewsWithIds, and slots 1–7 hold the button and six text views that the constructor
        // resets below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private HighTempSensorBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[16],
                (ImageView) bindings[14],
                (ImageButton) bindings[2],
                (ImageView) bindings[10],
                (ImageView) bindings[18],
                (ImageView) bindings[12],
                (ImageView) bindings[8],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[19],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[9]);

        // The tags on the card and on every bound view are reset to null once mapping has placed
        // them in the array.
        cardView.setTag(null);

        actionButton.setTag(null);
        timeText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        unitText.setTag(null);
        statusText.setTag(null);
        titleText.setTag(null);

        // Created before invalidateAll so that the first executeBindings, which attaches it under
        // bit 0x4, never attaches null.
        this.clickListener = new ClickPositionListener(this, 1);

        // Tagging the root with this binding and invalidating must come last, after every field
        // the bindings read is assigned.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // views
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Only the static icon and title views are listed, at slots 8–19; the bound views in slots
        // 1–7 are not.
        sViewsWithIds.put(R.id.ivVehicleNumber, 8);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 9);
        sViewsWithIds.put(R.id.ivSensorNumber, 10);
        sViewsWithIds.put(R.id.tvSensorNumberTitle, 11);
        sViewsWithIds.put(R.id.ivTempValue, 12);
        sViewsWithIds.put(R.id.tvTempValueTitle, 13);
        sViewsWithIds.put(R.id.ivHighTempVal, 14);
        sViewsWithIds.put(R.id.tvHighTempValTitle, 15);
        sViewsWithIds.put(R.id.ivDate, 16);
        sViewsWithIds.put(R.id.tvDateTitle, 17);
        sViewsWithIds.put(R.id.ivSpeed, 18);
        sViewsWithIds.put(R.id.tvSpeedTitle, 19);
    }

    // state: 0x1 sensor state, 0x2 sensor report, 0x4 all
    public long dirtyFlags = -1L;
}

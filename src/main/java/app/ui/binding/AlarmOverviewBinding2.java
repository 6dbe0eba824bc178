/*
 * Binds one alarm overview model to a card. setOverview stores the model and marks it dirty, and
 * executeBindings later reads the model's date, vehicle number and four alarm counts into the
 * card's views. The mDirtyFlags word is shared by the setter, invalidateAll and executeBindings,
 * and is always touched inside synchronized(this). Bit 0x1 means the model changed and bit 0x2
 * means a full redraw. Missing values fall back to the not_available string, and the three
 * date-row views are hidden when the model has no date. The constructor maps the inflated views
 * and forces a first full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AlarmOverviewAndStatisticsModel;

import java.util.Date;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.export.StringUtils;
import app.util.time.AppUtils;

public class AlarmOverviewBinding2 extends AlarmOverviewBinding {
    
    /**
     * Maps layout view ids to slots 9 to 18 of the array that mapBindings fills. Slots 0 to 8 hold
     * the views the layout marks for binding.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds the pending-change bits. The setter and invalidateAll write them, and executeBindings
     * reads and clears them, all under synchronized(this). A value of zero means nothing is
     * waiting to be drawn.
     */
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.ivVehicleNumber, 9);
        AlarmOverviewBinding2.sViewsWithIds.put(R.id.tvVehicleNumberTitle, 10);
        AlarmOverviewBinding2.sViewsWithIds.put(R.id.ivVibrationAlarm, 11);
        AlarmOverviewBinding2.sViewsWithIds.put(R.id.tvVibrationAlarmTitle, 12);
        AlarmOverviewBinding2.sViewsWithIds.put(R.id.ivPowerCut, 13);
        AlarmOverviewBinding2.sViewsWithIds.put(R.id.tvPowerCutTitle, 14);
        AlarmOverviewBinding2.sViewsWithIds.put(R.id.ivLowBattery, 15);
        AlarmOverviewBinding2.sViewsWithIds.put(R.id.tvLowBatteryTitle, 16);
        AlarmOverviewBinding2.sViewsWithIds.put(R.id.ivSOSAlarm, 17);
        AlarmOverviewBinding2.sViewsWithIds.put(R.id.tvSOSAlarmTitle, 18);
    }
    
    public AlarmOverviewBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // 19 is the size of the slot array: nine tagged views plus the ten id-mapped views above.
        // The layout includes no other layouts, so null is passed for that table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, null, AlarmOverviewBinding2.sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here
    private AlarmOverviewBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, 0, (CardView)bindings[0], (ImageView)bindings[2], (ImageView)bindings[15], (ImageView)bindings[13], (ImageView)bindings[17], (ImageView)bindings[9], (ImageView)bindings[11], (CustomTextView)bindings[4], (CustomTextView)bindings[3], (CustomTextView)bindings[7], (CustomTextView)bindings[16], (CustomTextView)bindings[6], (CustomTextView)bindings[14], (CustomTextView)bindings[8], (CustomTextView)bindings[18], (CustomTextView)bindings[1], (CustomTextView)bindings[10], (CustomTextView)bindings[5], (CustomTextView)bindings[12]);
        // Starts with every bit set, but invalidateAll at the end of this constructor replaces
        // this with 0x2.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings matched on these nine views, the ones in slots
        // 0 to 8.
        this.rootCard.setTag(null);
        this.iconImage.setTag(null);
        this.tyreCompanyText.setTag(null);
        this.tyreModelText.setTag(null);
        this.serialNumberText.setTag(null);
        this.positionText.setTag(null);
        this.purchaseDateText.setTag(null);
        this.assignDateText.setTag(null);
        this.statusText.setTag(null);
        // Lets the data-binding framework find this binding again from its root view.
        view.setTag(R.id.dataBinding, this);
        // Forces the first full bind, so the views get values even before setOverview is called;
        // those values are computed from a null overview.
        this.invalidateAll();
    }
    
    @Override
    public void setOverview(final AlarmOverviewAndStatisticsModel overview) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit reads
        // the new model.
        this.overview = overview;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding, then schedules executeBindings.
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Copies the flags and clears them under the lock. A setOverview call made while the views
        // are being written sets fresh bits and causes another pass, so the change is not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AlarmOverviewAndStatisticsModel overview = this.overview;
        // This is non-zero if the model changed (0x1) or everything was invalidated (0x2); only
        // then are values read and views written.
        final long overviewDirty = mDirtyFlags & 0x3L;
        String dateText = null;
        boolean dateMissing = false;
        String vehicleNumber;
        String formatDate;
        String vibrationCount;
        String powerCutCount;
        String sosCount;
        String lowBatteryCount;
        boolean hasVehicleNumber;
        int dateVisibility;
        boolean hasVibrationCount;
        boolean hasPowerCutCount;
        boolean hasSosCount;
        boolean hasLowBatteryCount;
        if (overviewDirty != 0L) {
            Date alarmDateTime;
            int vibrationAlarmCount;
            int powerDisconnectAlarmCount;
            int sosAlarmCount;
            int lowBatteryAlarmCount;
            // A null model gives no vehicle number, no date and counts of 0, and those counts
            // become the text "0" below.
            if (overview != null) {
                alarmDateTime = overview.getAlarmDateTime();
                vibrationAlarmCount = overview.getVibrationAlarmCount();
                powerDisconnectAlarmCount = overview.getPowerDisconnectAlarmCount();
                sosAlarmCount = overview.getSosAlarmCount();
                lowBatteryAlarmCount = overview.getLowBatteryAlarmCount();
                vehicleNumber = overview.getVehicleNumber();
            }
            else {
                vehicleNumber = null;
                alarmDateTime = null;
                vibrationAlarmCount = 0;
                powerDisconnectAlarmCount = 0;
                sosAlarmCount = 0;
                lowBatteryAlarmCount = 0;
            }
            final boolean noAlarmDate = alarmDateTime == null;
            // AppUtils.formatDate receives null when the alarm has no date. The null check on its
            // result below decides whether the date falls back to not_available.
            formatDate = AppUtils.formatDate(alarmDateTime);
            // Counts are turned into text first so that the hasValue checks below work on strings.
            // For example, a vibration count of 3 becomes "3".
            vibrationCount = String.valueOf(vibrationAlarmCount);
            powerCutCount = String.valueOf(powerDisconnectAlarmCount);
            sosCount = String.valueOf(sosAlarmCount);
            lowBatteryCount = String.valueOf(lowBatteryAlarmCount);
            hasVehicleNumber = StringUtils.hasValue(vehicleNumber);
            if (overviewDirty != 0L) {
                mDirtyFlags |= noAlarmDate ? 512L : 256L;
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= hasVehicleNumber ? 32768L : 16384L;
            }
            // the date row is hidden (GONE) when the alarm has no date
            if (noAlarmDate) {
                dateVisibility = View.GONE;
            }
            else {
                dateVisibility = View.VISIBLE;
            }
            // Two separate checks apply: dateMissing depends only on the formatted text, while
            // dateVisibility depends on the raw date.
            if (formatDate == null) {
                dateMissing = true;
            }
            hasVibrationCount = StringUtils.hasValue(vibrationCount);
            hasPowerCutCount = StringUtils.hasValue(powerCutCount);
            hasSosCount = StringUtils.hasValue(sosCount);
            hasLowBatteryCount = StringUtils.hasValue(lowBatteryCount);
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= dateMissing ? 8L : 4L;
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= hasVibrationCount ? 8192L : 4096L;
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= hasPowerCutCount ? 2048L : 1024L;
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= hasSosCount ? 32L : 16L;
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= hasLowBatteryCount ? 128L : 64L;
            }
        }
        else {
            vehicleNumber = null;
            formatDate = null;
            vibrationCount = null;
            powerCutCount = null;
            sosCount = null;
            lowBatteryCount = null;
            dateVisibility = View.VISIBLE;
            hasVibrationCount = false;
            hasPowerCutCount = false;
            hasSosCount = false;
            hasVehicleNumber = false;
            hasLowBatteryCount = false;
        }
        // Every bit ORed into the local copy above lies above 0x3, so this mask always equals
        // overviewDirty.
        final long rebindDirty = mDirtyFlags & 0x3L;
        String powerCutText;
        String vibrationText;
        String vehicleText;
        String lowBatteryText;
        if (rebindDirty != 0x0L) {
            // Each fallback reads the not_available string through one of the target views'
            // Resources. Which view supplies them does not change the text.
            dateText = dateMissing ? this.tyreCompanyText.getResources().getString(R.string.not_available) : formatDate;
            // The SOS fallback overwrites sosCount itself, so that local holds the final text
            // written to purchaseDateText.
            if (!hasSosCount) {
                sosCount = this.purchaseDateText.getResources().getString(R.string.not_available);
            }
            lowBatteryText = !hasLowBatteryCount ? this.serialNumberText.getResources().getString(R.string.not_available) : lowBatteryCount;
            powerCutText = hasPowerCutCount ? powerCutCount : this.positionText.getResources().getString(R.string.not_available);
            vibrationText = hasVibrationCount ? vibrationCount : this.statusText.getResources().getString(R.string.not_available);
            vehicleText = !hasVehicleNumber ? this.assignDateText.getResources().getString(R.string.not_available) : vehicleNumber;
        }
        else {
            // When nothing is dirty these stay null. No view is touched below, because the same
            // mask guards the writes.
            lowBatteryText = null;
            vehicleText = null;
            powerCutText = null;
            vibrationText = null;
            sosCount = null;
        }
        if (rebindDirty != 0x0L) {
            // The icon, tyreCompanyText and tyreModelText share dateVisibility, so the date row
            // shows or hides as one. The other texts go as follows: low battery to
            // serialNumberText, power cut to positionText, SOS to purchaseDateText, vehicle number
            // to assignDateText and vibration to statusText.
            this.iconImage.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.tyreCompanyText, dateText);
            this.tyreCompanyText.setVisibility(dateVisibility);
            this.tyreModelText.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.serialNumberText, lowBatteryText);
            TextViewBindingAdapter.setText(this.positionText, powerCutText);
            TextViewBindingAdapter.setText(this.purchaseDateText, sosCount);
            TextViewBindingAdapter.setText(this.assignDateText, vehicleText);
            TextViewBindingAdapter.setText(this.statusText, vibrationText);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true between a setOverview or invalidateAll call and the next executeBindings,
        // which clears the flags.
        synchronized (this) {
            return this.mDirtyFlags != 0L || false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2 and drops any pending 0x1. Both bits are inside the 0x3 mask, so the
            // full rebind still covers a pending model change.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }
}

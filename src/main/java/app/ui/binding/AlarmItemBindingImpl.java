/*
 * Binds one alarm entry to a card: four text views show the alarm type, the formatted date and
 * time, the speed and the vehicle number, with a not-available string in place of any empty value.
 * A click on the card hands the bound alarm to the current value listener. Each setter stores its
 * value, sets a bit in dirtyFlags and requests a rebind, and executeBindings later takes and
 * clears those bits and updates only what they cover. Bit 1 marks a new alarm, bit 2 a new
 * listener and bit 4 a full invalidation, and the text views are rewritten only when bit 1 or bit
 * 4 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AlarmDetailsModel;

import java.util.Date;

import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.alarm.listeners.ValueListener;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AlarmItemBindingImpl extends AlarmDetailBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots 5 to 12 of the bindings array filled by mapBindings, for views
     * reached by id only; slots 0 to 4 are filled from the layout's tagged views instead.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivVehicleNumber, 5);
        viewIdMap.put(R.id.tvVehicleNumberTitle, 6);
        viewIdMap.put(R.id.ivAlarmType, 7);
        viewIdMap.put(R.id.tvAlarmTypeTitle, 8);
        viewIdMap.put(R.id.ivDate, 9);
        viewIdMap.put(R.id.tvDateTitle, 10);
        viewIdMap.put(R.id.ivSpeed, 11);
        viewIdMap.put(R.id.tvSpeedTitle, 12);
    }

    // listeners
    @NonNull
    public final View.OnClickListener clickListener;
    // state
    public long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills 13 slots, using viewIdMap for the views found
     * by id, before the private constructor casts them.
     */
    public AlarmItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    /**
     * Casts each slot to its view type for the superclass fields; the 0 passed on means no
     * observable fields are registered, which is why onFieldChange never has anything to handle.
     */
    private AlarmItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[7], (ImageView) bindings[9],
                (ImageView) bindings[11], (ImageView) bindings[5], (CustomTextView) bindings[2],
                (CustomTextView) bindings[8], (CustomTextView) bindings[3], (CustomTextView) bindings[10],
                (CustomTextView) bindings[4], (CustomTextView) bindings[12], (CustomTextView) bindings[1],
                (CustomTextView) bindings[6]);
        // The tags used to locate these views are cleared once the views are mapped to slots.
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        // Storing this binding on the root lets it be retrieved later from the view alone.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickListener = new ClickPositionListener(this, 1);
        // invalidate all bindings
        this.invalidateAll();
    }

    /**
     * Stores the alarm and sets bit 1 under the same lock that executeBindings uses, so a rebind
     * already running either sees the bit or leaves it for the next pass; the text views change
     * only when the requested rebind runs.
     */
    @Override
    public void setAlarmDetails(@Nullable AlarmDetailsModel p) {
        this.alarm = p;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }

    /**
     * Sets only bit 2, and executeBindings updates no view for that bit, because onItemClick reads
     * the listener field at click time; replacing the listener therefore needs no view update.
     */
    @Override
    public void setViewModel(@Nullable ValueListener p) {
        this.listener = p;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(108);
        this.requestRebind();
    }

    /**
     * Runs when the card's click listener fires and ignores the position; a null listener drops
     * the click, while a null alarm is passed to the listener as it is.
     */
    @Override
    public final void onItemClick(int position, View view) {
        AlarmDetailsModel alarm = this.alarm;
        ValueListener viewModel = this.listener;
        boolean viewModelNonNil = (viewModel != null);
        if (viewModelNonNil) {
            viewModel.onValue(alarm);
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, then works only from the copy, so bits that a
     * setter sets during this pass stay pending for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlarmDetailsModel alarm = this.alarm;
        // Bit 1 (new alarm) or bit 4 (invalidate) means the alarm fields must be read again; 5 is
        // the mask of the two.
        long dirtyFlagsAlarm = dirtyFlags & 5L;
        String alarmVehicleNumber;
        String alarmAlarmType;
        String alarmAlarmDateTime;
        boolean alarmVehicleNumberNonNill;
        boolean alarmAlarmTypeNonNill;
        String alarmIntAsString;
        boolean alarmAlarmDateTimeNull;
        boolean alarmIntAsStringNonNill;
        if (dirtyFlagsAlarm != 0L) {
            Date alarmDateTime;
            int alarmSpeed;
            // A null alarm reads as no data: null strings and speed 0, so the speed still appears
            // as "0" through the speed format.
            if (alarm != null) {
                alarmDateTime = alarm.getAlarmDateTime();
                alarmVehicleNumber = alarm.getVehicleNumber();
                alarmAlarmType = alarm.getAlarmType();
                alarmSpeed = alarm.getSpeed();
            } else {
                alarmSpeed = 0;
                alarmDateTime = null;
                alarmVehicleNumber = null;
                alarmAlarmType = null;
            }
            alarmAlarmDateTime = AppUtils.formatDateTime(alarmDateTime);
            alarmVehicleNumberNonNill = StringUtils.isNotEmpty(alarmVehicleNumber);
            alarmAlarmTypeNonNill = StringUtils.isNotEmpty(alarmAlarmType);
            // Example: speed 60 becomes "60", and a String.valueOf result is never empty, so bit
            // 16 is set below and the speed resource is formatted with "60".
            alarmIntAsString = String.valueOf(alarmSpeed);
            if (dirtyFlagsAlarm != 0L) {
                dirtyFlags |= alarmVehicleNumberNonNill ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= alarmAlarmTypeNonNill ? 1024L : 512L;
            }
            // Only a null formatted date falls back to not-available; an empty but non-null result
            // would be shown as it is.
            alarmAlarmDateTimeNull = alarmAlarmDateTime == null;
            alarmIntAsStringNonNill = StringUtils.isNotEmpty(alarmIntAsString);
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= alarmAlarmDateTimeNull ? 256L : 128L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                // Bit 16 marks a non-empty speed text and bit 8 an empty one; bit 16 decides below
                // whether the speed format is applied.
                dirtyFlags |= alarmIntAsStringNonNill ? 16L : 8L;
            }
        } else {
            alarmIntAsString = null;
            alarmAlarmDateTimeNull = false;
            alarmIntAsStringNonNill = false;
            alarmAlarmDateTime = null;
            alarmVehicleNumber = null;
            alarmAlarmType = null;
            alarmVehicleNumberNonNill = false;
            alarmAlarmTypeNonNill = false;
        }
        long dirtyFlagsText = dirtyFlags & 5L;
        String alarmVehicleNumberOrNotAvailable;
        String alarmAlarmTypeOrNotAvailable;
        // Display values are built only for bit 1 or bit 4; otherwise they stay null and no text
        // view is written.
        if (dirtyFlagsText != 0L) {
            // Example: an empty vehicle number shows the not-available string, while "V-7" is
            // shown unchanged.
            alarmVehicleNumberOrNotAvailable = alarmVehicleNumberNonNill
                    ? alarmVehicleNumber : detailText.getResources().getString(R.string.not_available);
            if (alarmAlarmDateTimeNull) {
                alarmAlarmDateTime = valueText.getResources().getString(R.string.not_available);
            }
            alarmAlarmTypeOrNotAvailable = !alarmAlarmTypeNonNill
                    ? titleText.getResources().getString(R.string.not_available) : alarmAlarmType;
        } else {
            alarmAlarmTypeOrNotAvailable = null;
            alarmVehicleNumberOrNotAvailable = null;
            alarmAlarmDateTime = null;
        }
        // flag 16 is set when the speed text is present
        String alarmSpeedText = (dirtyFlags & 16L) != 0L
                ? subtitleText.getResources().getString(R.string.speed, alarmIntAsString) : null;
        // An empty speed text would show not-available; otherwise the label gets the speed text
        // formatted above under bit 16.
        String alarmSpeedOrNotAvailable = dirtyFlagsText != 0L
                ? (!alarmIntAsStringNonNill ? subtitleText.getResources().getString(R.string.not_available) : alarmSpeedText)
                : null;
        // Bit 4 comes only from invalidateAll, which the constructor calls, so the click listener
        // is attached at creation and again on any later full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        // All four texts are written together, even when only one of the values changed.
        if (dirtyFlagsText != 0L) {
            TextViewBindingAdapter.setText(this.titleText, alarmAlarmTypeOrNotAvailable);
            TextViewBindingAdapter.setText(this.valueText, alarmAlarmDateTime);
            TextViewBindingAdapter.setText(this.subtitleText, alarmSpeedOrNotAvailable);
            TextViewBindingAdapter.setText(this.detailText, alarmVehicleNumberOrNotAvailable);
        }
    }

    /**
     * Any set bit counts, including bit 2 alone, even though a pass for that bit rewrites nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Replaces the flags rather than adding to them: bit 4 alone falls inside mask 5, so every
     * text is recomputed, and it also attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

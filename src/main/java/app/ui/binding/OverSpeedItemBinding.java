/*
 * Binds one over-speed report row. executeBindings writes the speed, the formatted time and the
 * vehicle number from an OverSpeedReportModel into three text views, each with a not-available
 * fallback. setReport and setHandler set dirty bits and request a rebind. executeBindings clears
 * the bits under the lock and redraws text only when the report changed or everything was
 * invalidated. A click on the card reaches onItemClick, which passes the current report to the
 * handler's onValue.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.util.time.AppUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.OverSpeedReportModel;

import java.util.Date;

public class OverSpeedItemBinding extends OverSpeedReportItemBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Attached to the card on a full rebind. Its source id 1 is ignored in onItemClick, since the
     * row has a single click target.
     */
    public final View.OnClickListener mCallback;

    // Dirty bits: 0x1 report, 0x2 handler, 0x4 full rebind
    public long dirtyFlags = -1;

    // Views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {

        // Slots 4 to 9 are found by id; slots 0 to 3, the card and the three data text views, are
        // found by tag.
        VIEW_IDS.put(R.id.ivVehicleNumber, 4);
        VIEW_IDS.put(R.id.tvVehicleNumberTitle, 5);
        VIEW_IDS.put(R.id.ivSpeed, 6);
        VIEW_IDS.put(R.id.tvSpeedTitle, 7);
        VIEW_IDS.put(R.id.ivTime, 8);
        VIEW_IDS.put(R.id.tvTimeTitle, 9);
    }

    public OverSpeedItemBinding(DataBindingComponent bindingComponent, View v) {
        // Ten slots, indexes 0 to 9.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 10, null, VIEW_IDS));
    }

    private OverSpeedItemBinding(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[5]);
        this.cardView.setTag(null);
        this.speedText.setTag(null);
        this.timeText.setTag(null);
        this.vehicleNumberText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        v.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickPositionListener(this, 1);
        // Sets dirtyFlags to 4, so the first pass attaches the card listener and fills all three
        // texts.
        invalidateAll();
    }

    /**
     * Bit 2 lies outside both masks that executeBindings tests, so a new handler changes no view;
     * onItemClick reads it at the next click.
     */
    @Override
    public void setHandler(ValueListener handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }


    /**
     * Bit 1 is inside the 0x5 mask, so the next pass redraws the three texts without touching the
     * listener.
     */
    @Override
    public void setReport(OverSpeedReportModel report) {
        this.report = report;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Does nothing while no handler is set; when a handler exists, a null report is still passed
     * to it.
     */
    @Override
    public final void onItemClick(int sourceId, View v) {
        OverSpeedReportModel report = this.report;
        ValueListener handler = this.handler;
        if (handler != null) {
            handler.onValue(report);
        }
    }

    @Override
    public void executeBindings() {
        // Takes and zeroes the flags under the lock, so a setter that runs meanwhile schedules a
        // fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OverSpeedReportModel report = this.report;
        boolean overSpeedTimeBoolean = false;
        java.lang.String overSpeedTimeString = null;
        boolean vehicleNumberBoolean = false;
        java.lang.String vehicleNumber = null;
        boolean speedBoolean = false;
        java.lang.String speedString = null;

        if ((dirtyFlags & 0x5L) != 0) {
            Date overSpeedTime = null;
            // Without a report the speed stays 0, so speedString becomes "0" rather than null.
            int speed = 0;
            if (report != null) {
                overSpeedTime = report.getOverSpeedTime();
                speed = report.getSpeed();
                vehicleNumber = report.getVehicleNumber();
            }

            overSpeedTimeString = AppUtils.formatDateTime(overSpeedTime);
            speedString = String.valueOf(speed);
            vehicleNumberBoolean = StringUtils.hasValue(vehicleNumber);

            // Extra bits record which branch each conditional expression took
            if ((dirtyFlags & 0x5L) != 0) {
                if (vehicleNumberBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (overSpeedTimeString == null) {
                overSpeedTimeBoolean = true;
            }
            // Example: speed 72 gives speedString "72". If hasValue accepts it, bit 0x10 is set
            // below, and the R.string.speed resource is formatted with "72".
            speedBoolean = StringUtils.hasValue(speedString);
            if ((dirtyFlags & 0x5L) != 0) {
                if (overSpeedTimeBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (speedBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Bit 0x10 is set above only when speedBoolean is true, so formattedSpeed is built only in
        // the case where speedDisplay uses it.
        java.lang.String formattedSpeed = (dirtyFlags & 0x10L) != 0 ? this.speedText.getResources().getString(R.string.speed, speedString) : null;
        java.lang.String speedDisplay = null;
        if ((dirtyFlags & 0x5L) != 0) {
            if (overSpeedTimeBoolean) {
                // A null time string is replaced by the not-available text, and a vehicle number
                // that hasValue rejects gets the same replacement; the replaced locals then go to
                // the views.
                overSpeedTimeString = this.timeText.getResources().getString(R.string.not_available);
            }
            if (!vehicleNumberBoolean) {
                vehicleNumber = this.vehicleNumberText.getResources().getString(R.string.not_available);
            }
        } else {
            vehicleNumber = null;
            overSpeedTimeString = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            speedDisplay = speedBoolean ? formattedSpeed : this.speedText.getResources().getString(R.string.not_available);
        }

        // The listener is set only on a full rebind, because it is a fixed object created in the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.speedText, speedDisplay);
            TextViewBindingAdapter.setText(this.timeText, overSpeedTimeString);
            TextViewBindingAdapter.setText(this.vehicleNumberText, vehicleNumber);
        }
    }

}

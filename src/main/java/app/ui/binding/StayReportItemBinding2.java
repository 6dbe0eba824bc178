/*
 * Binds one stay report row. executeBindings fills the start time, end time, total duration and
 * vehicle number from a StayReportModel, and uses the not-available string for each value that is
 * missing. Here bit 1 marks the handler, bit 2 the report and bit 4 a full rebind, so the text
 * mask is 0x6. Setters record bits and request a rebind, and executeBindings takes and clears them
 * under the lock. A card click reaches onItemClick, which passes the current report to the
 * handler.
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
import com.dorrimex.elvadex.models.StayReportModel;

import java.util.Date;

public class StayReportItemBinding2 extends StayReportItemBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Attached to the card on a full rebind. Its source id 1 is not read, since the card is the
     * only click target.
     */
    public final android.view.View.OnClickListener mCallback;
    // Dirty bits: 0x1 handler, 0x2 report, 0x4 full rebind
    public long dirtyFlags = -1;

    // Views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {

        // Slots 5 to 12 are found by id; slots 0 to 4, the card and the four data text views, are
        // found by tag.
        VIEW_IDS.put(R.id.ivVehicleNumber, 5);
        VIEW_IDS.put(R.id.tvVehicleNumberTitle, 6);
        VIEW_IDS.put(R.id.ivStayStart, 7);
        VIEW_IDS.put(R.id.tvStayStartTitle, 8);
        VIEW_IDS.put(R.id.ivStayEnd, 9);
        VIEW_IDS.put(R.id.tvStayEndTitle, 10);
        VIEW_IDS.put(R.id.ivStayPeriod, 11);
        VIEW_IDS.put(R.id.tvStayPeriodTitle, 12);
    }

    public StayReportItemBinding2(DataBindingComponent bindingComponent, View v) {
        // Thirteen slots, indexes 0 to 12.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 13, null, VIEW_IDS));
    }

    private StayReportItemBinding2(DataBindingComponent bindingComponent, View v, Object[] bindings) {
        super(bindingComponent, v, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[6]);
        this.cardView.setTag(null);
        this.endText.setTag(null);
        this.durationText.setTag(null);
        this.startText.setTag(null);
        this.vehicleNumberText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        v.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    /**
     * Example: setHandler alone leaves dirtyFlags at 1. Both 1 & 0x6 and 1 & 0x4 are zero, so the
     * next pass writes nothing, and the new handler is read only when the card is clicked.
     */
    @Override
    public void setHandler(ValueListener handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }


    /**
     * Bit 2 falls inside 0x6, so the four texts are rewritten but the card listener is not
     * attached again.
     */
    @Override
    public void setReport(StayReportModel report) {
        this.report = report;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(141);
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

    /**
     * Sets dirtyFlags to 4, which is covered by both the 0x4 listener test and the 0x6 text test.
     */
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
        ValueListener handler = this.handler;
        StayReportModel report = this.report;
        if (handler != null) {
            handler.onValue(report);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StayReportModel report = this.report;
        boolean totalStayTimeBoolean = false;
        java.lang.String totalStayTime = null;
        boolean stayTimeBoolean = false;
        java.lang.String stayTimeString = null;
        boolean vehicleNumberBoolean = false;
        java.lang.String vehicleNumber = null;
        boolean stayEndTimeBoolean = false;
        java.lang.String stayEndTimeString = null;

        // Mask 0x6 means the report changed (bit 2) or a full rebind was asked for (bit 4); a
        // handler-only change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            Date stayTime = null;
            Date stayEndTime = null;
            if (report != null) {
                totalStayTime = report.getTotalStayTime();
                stayTime = report.getStayTime();
                vehicleNumber = report.getVehicleNumber();
                stayEndTime = report.getStayEndTime();
            }

            // The duration is already a string and is tested with hasValue. The two dates are
            // formatted first, and only a null result selects the fallback.
            totalStayTimeBoolean = StringUtils.hasValue(totalStayTime);
            stayTimeString = AppUtils.formatDateTime(stayTime);
            vehicleNumberBoolean = StringUtils.hasValue(vehicleNumber);
            stayEndTimeString = AppUtils.formatDateTime(stayEndTime);

            // Extra bits record which branch each conditional expression took
            if ((dirtyFlags & 0x6L) != 0) {
                if (totalStayTimeBoolean) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (vehicleNumberBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (stayTimeString == null) {
                stayTimeBoolean = true;
            }
            if (stayEndTimeString == null) {
                stayEndTimeBoolean = true;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (stayTimeBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (stayEndTimeBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        java.lang.String stayTimeString2 = null;
        java.lang.String stayEndTimeString2 = null;
        java.lang.String vehicleNumberString = null;
        java.lang.String totalStayTimeString = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Each choice takes the not-available text from its own view's resources when its test
            // failed: a null formatted date, or a duration or vehicle number that hasValue
            // rejects.
            stayTimeString2 = stayTimeBoolean ? this.startText.getResources().getString(R.string.not_available) : stayTimeString;
            stayEndTimeString2 = stayEndTimeBoolean ? this.endText.getResources().getString(R.string.not_available) : stayEndTimeString;
            vehicleNumberString = vehicleNumberBoolean ? vehicleNumber : this.vehicleNumberText.getResources().getString(R.string.not_available);
            totalStayTimeString = totalStayTimeBoolean ? totalStayTime : this.durationText.getResources().getString(R.string.not_available);
        }

        // The listener is set only on a full rebind, because it is a fixed object created in the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }
        // The texts are written only when the report changed or everything was invalidated, so
        // handler-only passes leave the views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.endText, stayEndTimeString2);
            TextViewBindingAdapter.setText(this.durationText, totalStayTimeString);
            TextViewBindingAdapter.setText(this.startText, stayTimeString2);
            TextViewBindingAdapter.setText(this.vehicleNumberText, vehicleNumberString);
        }
    }

}

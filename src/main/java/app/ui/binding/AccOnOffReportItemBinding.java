/*
 * Binds one AccOnOffReportModel entry to a card. setAccOnOffReport and setViewModel store their
 * value, set a dirty bit and request a rebind. executeBindings later reads those bits and
 * refreshes the card's five text views, putting the not_available string in place of any missing
 * value. A ClickPositionListener built with this binding as its callback goes on the card, and
 * onItemClick passes the current report to the view model. Setting the view model alone never
 * changes what is displayed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AccOnOffReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccOnOffReportItemBinding extends AccOnOffBindingBase  implements ClickPositionListener.ItemClickCallback {
    
    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slots 6 to 15 are these
     * static icons and titles, which go to the base class but are never updated here. Slots 0 to 5
     * are the bound views, which mapBindings finds without this map.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivVehicleNumber, 6);
        viewIndexes.put(R.id.tvVehicleNumberTitle, 7);
        viewIndexes.put(R.id.ivOnTime, 8);
        viewIndexes.put(R.id.tvOnTimeTitle, 9);
        viewIndexes.put(R.id.ivOffTime, 10);
        viewIndexes.put(R.id.tvOffTimeTitle, 11);
        viewIndexes.put(R.id.ivOnPeriod, 12);
        viewIndexes.put(R.id.tvOnPeriodTitle, 13);
        viewIndexes.put(R.id.ivOffPeriod, 14);
        viewIndexes.put(R.id.tvOffPeriodTitle, 15);
    }

    /**
     * Pending-change bits: 1 is view model set, 2 is report set, 4 is full invalidate. The
     * starting all-ones value is replaced by invalidateAll in the constructor, and every read and
     * write is synchronized on this binding.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;

    public AccOnOffReportItemBinding(DataBindingComponent bindingComponent, View view) {
        // Sixteen slots hold the six bound views plus the ten entries of viewIndexes. There are no
        // included layouts, so null is passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, viewIndexes));
    }

    // The views are mapped once and then handed to the base binding
    private AccOnOffReportItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 tells the base binding there are no observed local fields, which is why
        // onFieldChange has nothing to handle. Slot indexes here must match viewIndexes and the
        // layout, or a cast fails or views are swapped.
        super(bindingComponent, view, 0, (CardView) bindings[0], 
                (ImageView) bindings[14], (ImageView) bindings[10], 
                (ImageView) bindings[12], (ImageView) bindings[8], 
                (ImageView) bindings[6], (CustomTextView) bindings[5], 
                (CustomTextView) bindings[15], (CustomTextView) bindings[3], 
                (CustomTextView) bindings[11], (CustomTextView) bindings[4], 
                (CustomTextView) bindings[13], (CustomTextView) bindings[2], 
                (CustomTextView) bindings[9], (CustomTextView) bindings[1], 
                (CustomTextView) bindings[7]);
        // Clears the tags that mapBindings used to find these views, so no leftover tag values
        // stay on them.
        cardView.setTag(null);
        titleText.setTag(null);
        valueText.setTag(null);
        unitText.setTag(null);
        labelText.setTag(null);
        footerText.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding can return it from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // Built once with this binding as its callback; executeBindings attaches it to the card
        // only on a full invalidate.
        clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setAccOnOffReport(AccOnOffReportModel accOnOffReport) {
        this.accOnOffReport = accOnOffReport;
        synchronized(this) {
            // Bit 2 lies inside the mask 6 that executeBindings tests, so a new report refreshes
            // all five texts on the next pass.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setViewModel(ValueListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 1 lies outside every mask executeBindings tests: no view depends on the view
            // model, because onItemClick reads it at click time.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read when the click happens, so the latest values are used. A null
        // report is still passed to onValue, and a null view model makes the click do nothing.
        ValueListener viewModel = this.viewModel;
        AccOnOffReportModel accOnOffReport = this.accOnOffReport;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) { viewModel.onValue(accOnOffReport); }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter that runs while the views are
        // being updated sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccOnOffReportModel accOnOffReport = this.accOnOffReport;
        // Mask 6 joins report changed (2) and full invalidate (4). Example: after
        // setAccOnOffReport the flags are 2, 2 & 6 = 2, so every value is read again; with only
        // bit 1 set, nothing below is recomputed or written.
        long reportFlags = dirtyFlags & 6L;
        boolean hasOnPeriod = false;
        String offPeriodText = null;
        String accOffPeriod;
        String vehicleNumber;
        String accOnPeriod;
        boolean hasOffPeriod;
        String onTimeText;
        boolean hasVehicleNumber;
        String offTimeText;
        boolean onTimeMissing;
        boolean offTimeMissing;
        if (reportFlags != 0L) {
            Date accOnTime;
            Date accOffTime;
            if (accOnOffReport != null) {
                accOffPeriod = accOnOffReport.getAccOffPeriod();
                accOnTime = accOnOffReport.getAccOnTime();
                vehicleNumber = accOnOffReport.getVehicleNumber();
                accOffTime = accOnOffReport.getAccOffTime();
                accOnPeriod = accOnOffReport.getAccOnPeriod();
            } else {
                accOnPeriod = null;
                accOffPeriod = null;
                accOnTime = null;
                vehicleNumber = null;
                accOffTime = null;
            }
            hasOffPeriod = StringUtils.hasText(accOffPeriod);
            onTimeText = AppUtils.formatDateTime(accOnTime);
            hasVehicleNumber = StringUtils.hasText(vehicleNumber);
            offTimeText = AppUtils.formatDateTime(accOffTime);
            hasOnPeriod = StringUtils.hasText(accOnPeriod);
            if (reportFlags != 0L) {
                // These higher bits record which side of each fallback was chosen, but only in the
                // local copy.
                dirtyFlags |= hasOffPeriod ? 1024L : 512L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasVehicleNumber ? 256L : 128L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= hasOnPeriod ? 16L : 8L;
            }
            // A time counts as missing only when its formatted text is null, while the periods and
            // the vehicle number are judged by hasText.
            onTimeMissing = onTimeText == null;
            offTimeMissing = offTimeText == null;
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= onTimeMissing ? 4096L : 2048L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= offTimeMissing ? 64L : 32L;
            }
        } else {
            accOnPeriod = null;
            accOffPeriod = null;
            onTimeText = null;
            vehicleNumber = null;
            offTimeText = null;
            offTimeMissing = false;
            onTimeMissing = false;
            hasOffPeriod = false;
            hasVehicleNumber = false;
        }
        long bindFlags = 6L & dirtyFlags;
        String vehicleNumberText;
        String onTimeDisplay;
        if (bindFlags != 0L) {
            if (!hasOnPeriod) {
                // Each fallback is looked up through the resources of the view that will show it.
                // Example: if hasText rejects accOnPeriod, unitText shows not_available.
                accOnPeriod = unitText.getResources().getString(R.string.not_available);
            }
            if (offTimeMissing) {
                offTimeText = valueText.getResources().getString(R.string.not_available);
            }
            vehicleNumberText = hasVehicleNumber ? vehicleNumber : footerText.getResources().getString(R.string.not_available);
            offPeriodText = hasOffPeriod ? accOffPeriod : titleText.getResources().getString(R.string.not_available);
            onTimeDisplay = onTimeMissing ? labelText.getResources().getString(R.string.not_available) : onTimeText;
        } else {
            accOnPeriod = null;
            onTimeDisplay = null;
            vehicleNumberText = null;
            offTimeText = null;
        }
        // Only invalidateAll sets bit 4, so the listener is attached after construction and after
        // each full invalidate, never on a plain data change.
        if ((dirtyFlags & 4L) != 0L) {
            cardView.setOnClickListener(clickListener);
        }
        if (bindFlags != 0L) {
            // titleText gets the off period, valueText the off time, unitText the on period,
            // labelText the on time and footerText the vehicle number.
            TextViewBindingAdapter.setText(titleText, offPeriodText);
            TextViewBindingAdapter.setText(valueText, offTimeText);
            TextViewBindingAdapter.setText(unitText, accOnPeriod);
            TextViewBindingAdapter.setText(labelText, onTimeDisplay);
            TextViewBindingAdapter.setText(footerText, vehicleNumberText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, so bits 1 and 2 are dropped; bit 4 alone still recomputes
        // every text, since it lies inside mask 6.
        synchronized(this) { dirtyFlags = 4L; }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

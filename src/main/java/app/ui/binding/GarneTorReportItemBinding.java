/*
 * Binds one speed report card showing an alarm's time, speed and vehicle number, and forwards a
 * tap on the card to a value listener. setReportModel() sets bit 0x1, setViewModel() sets bit 0x2,
 * and invalidateAll() replaces the flags with the first-pass bit 0x4. executeBindings() rewrites
 * the three texts on bit 0x1 or 0x4 and attaches the card listener only on 0x4, while
 * onItemClick() reads both fields when the card is tapped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.GarneTorReportModel;

import java.util.Date;

import app.alarm.listeners.ValueListener;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GarneTorReportItemBinding extends GarneTorReportBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener onClickListener;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 4);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 5);
        sViewsWithIds.put(R.id.ivDate, 6);
        sViewsWithIds.put(R.id.tvDateTitle, 7);
        sViewsWithIds.put(R.id.ivSpeed, 8);
        sViewsWithIds.put(R.id.tvSpeedTitle, 9);
    }

    public GarneTorReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the card, 1 to 3 the bound texts and 4 to 9 the id-only icons and
        // titles.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the fields
    private GarneTorReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[4], (CustomTextView) bindings[2], (CustomTextView) bindings[7], (CustomTextView) bindings[3], (CustomTextView) bindings[9], (CustomTextView) bindings[1], (CustomTextView) bindings[5]);
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        onClickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GarneTorReportModel reportModel = this.reportModel;
        String reportModelVehicleNumber = null;
        String reportModelAlarmDateTimeDateFormat = null;
        Date reportModelAlarmDateTime = null;
        boolean reportModelAlarmDateTimeDateFormatNull = false;
        String valueTextResourcesGetStringValueSpeedReportModelSpeed = null;
        String titleTextResourcesGetStringNotAvailableReportModelAlarmDateTimeDateFormat = null;
        String reportModelSpeed = null;
        String stringValueReportModelSpeed = null;

        // Mask 0x5 means a report model change or the first pass; a listener change alone (0x2)
        // needs no text update because the listener is read only on tap.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null model leaves all three inputs null and still goes through the formatting
            // below.
            if (reportModel != null) {
                reportModelVehicleNumber = reportModel.getVehicleNumber();
                reportModelSpeed = reportModel.getSpeed();
                reportModelAlarmDateTime = reportModel.getAlarmDateTime();
            }


            // String.valueOf turns a missing speed into the text "null", so the speed string
            // always gets a non-null argument; for a speed of "42" the text is the speed resource
            // with "42" filled in.
            stringValueReportModelSpeed = String.valueOf(reportModelSpeed);


            reportModelAlarmDateTimeDateFormat = AppUtils.formatDateTime(reportModelAlarmDateTime);


            valueTextResourcesGetStringValueSpeedReportModelSpeed = valueText.getResources().getString(R.string.speed, stringValueReportModelSpeed);


            // When formatting yields null the title falls back to the not_available string; bits
            // 0x8 and 0x10 only record that choice on the local copy.
            reportModelAlarmDateTimeDateFormatNull = (reportModelAlarmDateTimeDateFormat) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (reportModelAlarmDateTimeDateFormatNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            titleTextResourcesGetStringNotAvailableReportModelAlarmDateTimeDateFormat = reportModelAlarmDateTimeDateFormatNull ? titleText.getResources().getString(R.string.not_available) : reportModelAlarmDateTimeDateFormat;
        }

        // Bit 0x4 comes only from invalidateAll(), so the card listener is attached once, on the
        // first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // titleText gets the time, valueText the speed and unitText the vehicle number.
            TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetStringNotAvailableReportModelAlarmDateTimeDateFormat);
            TextViewBindingAdapter.setText(this.valueText, valueTextResourcesGetStringValueSpeedReportModelSpeed);
            TextViewBindingAdapter.setText(this.unitText, reportModelVehicleNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x4 is enough for a full refresh, since both checks in
            // executeBindings() include that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setReportModel(GarneTorReportModel reportModel) {
        this.reportModel = reportModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ValueListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewID, View v) {
        // The tap is dropped when no listener is set; the model is passed as it stands, so the
        // listener receives null if no report model was set.
        GarneTorReportModel reportModel = this.reportModel;
        ValueListener viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onValue(reportModel);
        }
    }
}

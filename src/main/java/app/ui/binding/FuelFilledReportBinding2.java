/*
 * Binds a fuel-filled report model and a point callback onto a card showing the date, vehicle
 * number and litres filled, plus a delete button. setFuelFilledReport sets dirty bit 0,
 * setViewModel sets bit 1 and invalidateAll sets bit 2. executeBindings refreshes the texts only
 * when bit 0 or 2 is set, and attaches the click listener only on bit 2. Missing values fall back
 * to the not_available string. The button carries a ClickPositionListener built with this binding
 * as its callback; onItemClick reads both variables at click time and passes the report's
 * coordinates to the callback.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelFilledReportModel;

import java.util.Date;

import app.reports.callback.PointCallback;

public class FuelFilledReportBinding2 extends FuelFilledReportBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Six views that receive no values are reached through slots 5 to 10 by id. The five views
     * whose tags the constructor clears fill slots 0 to 4 and are found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDate, 5);
        sViewsWithIds.put(R.id.tvDateTitle, 6);
        sViewsWithIds.put(R.id.ivVehicleNumber, 7);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 8);
        sViewsWithIds.put(R.id.ivFuelFilledLtr, 9);
        sViewsWithIds.put(R.id.tvFuelFilledLtrTitle, 10);
    }
    // bit 0: fuelFilledReport, bit 1: viewModel, bit 2: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to ivDelete on the full rebind. It is built
     * with this binding as its ItemClickCallback and the value 1.
     */
    public final View.OnClickListener mCallback2;

    public FuelFilledReportBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FuelFilledReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[5], (ImageView) bindings[9],
                (ImageButton) bindings[2], (ImageView) bindings[7], (CustomTextView) bindings[1],
                (CustomTextView) bindings[6], (CustomTextView) bindings[4], (CustomTextView) bindings[10],
                (CustomTextView) bindings[3], (CustomTextView) bindings[8]);
        this.cardView.setTag(null);
        this.ivDelete.setTag(null);
        this.tvDate.setTag(null);
        this.tvFuelFilledLtr.setTag(null);
        this.tvVehicleNumber.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Must be assigned before invalidateAll queues the first rebind, since that rebind (bit 2)
        // is what installs it on ivDelete.
        mCallback2 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, yet both guards in executeBindings include it (0x4 and 0x5), so a
            // full rebind refreshes the texts and re-attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(PointCallback viewModel) {
        // Sets bit 1, which neither guard in executeBindings tests, so no view changes. The new
        // callback still takes effect because onItemClick reads mViewModel when the button is
        // tapped.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void setFuelFilledReport(FuelFilledReportModel fuelFilledReport) {
        // Bit 0 falls inside mask 0x5, so the next pass recomputes all three texts from this
        // model; the click listener is left as it is.
        this.mFuelFilledReport = fuelFilledReport;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null report leaves all three source values null before they reach the checks below.
        FuelFilledReportModel fuelFilledReport = mFuelFilledReport;
        java.lang.String fuelFilledText = null;
        java.lang.String dateText = null;
        java.lang.String vehicleNumberText = null;
        java.lang.String fuelFilledReportFuelFilled = null;
        java.lang.String fuelFilledReportDateFormatted = null;
        boolean fuelFilledReportDateNull = false;
        boolean fuelFilledReportFuelFilledNotEmpty = false;
        java.lang.String fuelFilledReportVehicleNumber = null;
        Date fuelFilledReportDate = null;
        boolean fuelFilledReportVehicleNumberNotEmpty = false;

        if ((dirtyFlags & 0x5L) != 0) {
            if (fuelFilledReport != null) {
                // read fuelFilledReport.fuelFilled
                fuelFilledReportFuelFilled = fuelFilledReport.getFuelFilled();
                // read fuelFilledReport.vehicleNumber
                fuelFilledReportVehicleNumber = fuelFilledReport.getVehicleNumber();
                // read fuelFilledReport.date
                fuelFilledReportDate = fuelFilledReport.getDate();
            }

            // Example: fuelFilled "" fails the check and the litres text becomes not_available,
            // while "25" is shown as "25". Vehicle number follows the same rule.
            fuelFilledReportFuelFilledNotEmpty = StringUtils.isNotEmpty(fuelFilledReportFuelFilled);
            fuelFilledReportVehicleNumberNotEmpty = StringUtils.isNotEmpty(fuelFilledReportVehicleNumber);
            // read AppUtils.formatDateTime(fuelFilledReport.date)
            fuelFilledReportDateFormatted = AppUtils.formatDateTime(fuelFilledReportDate);
            if ((dirtyFlags & 0x5L) != 0) {
                if (fuelFilledReportFuelFilledNotEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (fuelFilledReportVehicleNumberNotEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read AppUtils.formatDateTime(fuelFilledReport.date) == null
            fuelFilledReportDateNull = (fuelFilledReportDateFormatted) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (fuelFilledReportDateNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // Each fallback string is loaded from the resources of the view it is shown in.
            fuelFilledText = ((fuelFilledReportFuelFilledNotEmpty) ? (fuelFilledReportFuelFilled) : (tvFuelFilledLtr.getResources().getString(R.string.not_available)));
            dateText = ((fuelFilledReportDateNull) ? (tvDate.getResources().getString(R.string.not_available)) : (fuelFilledReportDateFormatted));
            vehicleNumberText = ((fuelFilledReportVehicleNumberNotEmpty) ? (fuelFilledReportVehicleNumber) : (tvVehicleNumber.getResources().getString(R.string.not_available)));
        }

        // The click listener is attached only on a full rebind; setting either variable never
        // re-attaches it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivDelete.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvDate, dateText);
            TextViewBindingAdapter.setText(this.tvFuelFilledLtr, fuelFilledText);
            TextViewBindingAdapter.setText(this.tvVehicleNumber, vehicleNumberText);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Both variables are read at click time, so the latest values set before the tap are used,
        // even if no rebind has run since.
        FuelFilledReportModel fuelFilledReport = mFuelFilledReport;
        PointCallback viewModel = mViewModel;

        // A tap with either variable unset does nothing.
        if (viewModel != null && fuelFilledReport != null) {
            viewModel.onPointSelected(fuelFilledReport.getLatitude(), fuelFilledReport.getLongitude());
        }
    }
}

/*
 * Binds a FuelTheftModifyReportModel to a card showing its formatted date and time, fuel theft
 * amount and vehicle number, and wires a button that opens the report's location in a map. Setters
 * store the model or the callback, raise a flag and ask for a rebind. executeBindings copies and
 * clears the flags under the lock, writes the texts when a model change or full invalidation is
 * pending, and attaches the click listener only on a full invalidation. A button press reaches
 * onItemClick, which reads the model and callback held at that moment rather than any values
 * captured at bind time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melvedex.FuelTheftReportFragment;
import app.reports.callback.ReportFilterCallback;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelTheftModifyReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements ItemClickCallback so that the ClickPositionListener created in the constructor can
 * route button clicks to onItemClick.
 */
public class FuelTheftModifyReportBinding2 extends FuelTheftModifyReportBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 5 to 10 are views found by ID, and slots 0 to 4 are the tagged views cleared in the
     * constructor, which is why mapBindings is asked for 11 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDate, 5);
        sViewsWithIds.put(R.id.tvDateTitle, 6);
        sViewsWithIds.put(R.id.ivVehicleNumber, 7);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 8);
        sViewsWithIds.put(R.id.ivFuelTheftLtr, 9);
        sViewsWithIds.put(R.id.tvFuelTheftLtrTitle, 10);
    }
    /**
     * Created once per binding with source id 1 and reused on every pass; onItemClick does not
     * look at the id.
     */
    public final View.OnClickListener clickListener;

    public FuelTheftModifyReportBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FuelTheftModifyReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[10]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
            );
        this.cardView.setTag(null);
        this.button.setTag(null);
        this.tvDate.setTag(null);
        this.tvFuelTheftLtr.setTag(null);
        this.tvVehicleNumber.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so that the first pass, driven by flag 0x4, has a listener
        // to attach to the button.
        clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag that attaches the click listener, so the button is wired on
                // the first pass and after later invalidateAll calls, but not on model changes.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setFuelTheftViewModel(@Nullable ReportFilterCallback FuelTheftViewModel) {
        this.mFuelTheftViewModel = FuelTheftViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setFuelTheftModifyReport(@Nullable FuelTheftModifyReportModel FuelTheftModifyReport) {
        this.mFuelTheftModifyReport = FuelTheftModifyReport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        FuelTheftModifyReportModel fuelTheftModifyReport = mFuelTheftModifyReport;
        ReportFilterCallback fuelTheftViewModel = mFuelTheftViewModel;
        if (fuelTheftViewModel != null && fuelTheftModifyReport != null) {
            Double latitude = fuelTheftModifyReport.getLatitude();
            Double longitude = fuelTheftModifyReport.getLongitude();
            AppUtils.openLocationInMap(((FuelTheftReportFragment) fuelTheftViewModel).getActivity(), latitude, longitude);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FuelTheftModifyReportModel fuelTheftModifyReport = mFuelTheftModifyReport;
        String fuelTheftModifyReportVehicleNumber = null;
        String fuelTheftModifyReportFuelTheft = null;
        String AppUtilsFormatDateTimeFuelTheftModifyReportDate = null;
        Date fuelTheftModifyReportDate = null;

        // Mask 0x5 covers a new model (0x1) or a full invalidation (0x4). With a null model the
        // three fields stay null and formatDateTime receives null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (fuelTheftModifyReport != null) {
                    // read fuelTheftModifyReport.date
                    fuelTheftModifyReportDate = fuelTheftModifyReport.getDate();
                    // read fuelTheftModifyReport.fuelTheft
                    fuelTheftModifyReportFuelTheft = fuelTheftModifyReport.getFuelTheft();
                    // read fuelTheftModifyReport.vehicleNumber
                    fuelTheftModifyReportVehicleNumber = fuelTheftModifyReport.getVehicleNumber();
                }

                // read AppUtils.formatDateTime(fuelTheftModifyReport.date)
                AppUtilsFormatDateTimeFuelTheftModifyReportDate = AppUtils.formatDateTime(fuelTheftModifyReportDate);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvDate, AppUtilsFormatDateTimeFuelTheftModifyReportDate);
            TextViewBindingAdapter.setText(this.tvFuelTheftLtr, fuelTheftModifyReportFuelTheft);
            TextViewBindingAdapter.setText(this.tvVehicleNumber, fuelTheftModifyReportVehicleNumber);
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the value with 0x4. Bit
     * 0x1 marks a new model, 0x2 a new callback and 0x4 a full invalidation, and every method here
     * accesses the field under synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fuelTheftModifyReport
        flag 1 (0x2L): fuelTheftViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

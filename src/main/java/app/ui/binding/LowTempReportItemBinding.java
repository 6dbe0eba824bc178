/*
 * Binds one low-temperature sensor report card. executeBindings copies six report fields into
 * labelOne to labelSix, replacing each value that StringUtils.isNotEmpty rejects, and each date
 * that formatDateTime returns null for, with the not-available string. It also wires actionButton
 * to a click listener. The setters store the report or the RefreshCallback, OR a bit into
 * mDirtyFlags (0x1 callback, 0x2 report, 0x4 full rebind) and request a rebind, and
 * executeBindings later consumes those bits under the same lock. A click on actionButton reaches
 * onItemClick, which opens the current report's coordinates on a map through the callback's
 * activity.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.LowTempSensorReportModel;

import java.util.Date;

import app.export.StringUtils;
import app.melvedex.LowTempSensorReportFragment;
import app.reports.callback.RefreshCallback;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

public class LowTempReportItemBinding extends LowTempSensorReportBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the layout ids of views with no binding expressions to slots 8 to 19 of the 20-slot
     * array that mapBindings fills. Slots 0 to 7 hold the bound views, so these indices must not
     * overlap them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-work bits, read and written only under this object's lock: 0x1 callback changed, 0x2
     * report changed, 0x4 everything must be rebound. The constructor's invalidateAll replaces the
     * starting -1 with 0x4.
     */
    public long mDirtyFlags = -1;
    /**
     * The one listener for actionButton. It is created once with id 1 and attached only on a full
     * rebind.
     */
    public final View.OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.ivVehicleNumber, 8);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 9);
        sViewsWithIds.put(R.id.ivSensorNumber, 10);
        sViewsWithIds.put(R.id.tvSensorNumberTitle, 11);
        sViewsWithIds.put(R.id.ivTempValue, 12);
        sViewsWithIds.put(R.id.tvTempValueTitle, 13);
        sViewsWithIds.put(R.id.ivLowTemp, 14);
        sViewsWithIds.put(R.id.tvLowTempTitle, 15);
        sViewsWithIds.put(R.id.ivDate, 16);
        sViewsWithIds.put(R.id.tvDateTitle, 17);
        sViewsWithIds.put(R.id.ivSpeed, 18);
        sViewsWithIds.put(R.id.tvSpeedTitle, 19);
    }

    /**
     * Finds the layout's views by tag and id, puts them into a 20-element array and hands that
     * array to the private constructor.
     */
    public LowTempReportItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private LowTempReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts decide which array slot feeds each parent field, so the slot numbers here, in
        // sViewsWithIds and in the layout must agree.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[16], (ImageButton) bindings[3],
                (ImageView) bindings[14], (ImageView) bindings[10], (ImageView) bindings[18], (ImageView) bindings[12],
                (ImageView) bindings[8], (CustomTextView) bindings[6], (CustomTextView) bindings[17],
                (CustomTextView) bindings[5], (CustomTextView) bindings[15], (CustomTextView) bindings[2],
                (CustomTextView) bindings[11], (CustomTextView) bindings[7], (CustomTextView) bindings[19],
                (CustomTextView) bindings[4], (CustomTextView) bindings[13], (CustomTextView) bindings[1],
                (CustomTextView) bindings[9]);
        // Clears the tags that mapBindings used to find these views.
        this.cardView.setTag(null);
        this.actionButton.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the position value that this listener hands back to onItemClick.
        this.mCallback1 = new ClickPositionListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings fills every label and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one left by a setter that has not been bound yet, means a rebind
        // is due.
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
            // Assigns rather than ORs, because 0x4 alone passes both the 0x6 and 0x4 tests in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setViewModel(RefreshCallback viewModel) {
        // Only bit 0x1 is set, and executeBindings never tests it. onItemClick reads mViewModel at
        // click time, so a new callback takes effect without redrawing any label.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLowTempSensorReport(LowTempSensorReportModel lowTempSensorReport) {
        // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings re-reads every field of
        // the new report.
        this.mLowTempSensorReport = lowTempSensorReport;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reads and clears the bits in one locked step. A setter that runs during the bind leaves
        // its bit for another pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LowTempSensorReportModel lowTempSensorReport = mLowTempSensorReport;
        // Nonzero when the report changed (0x2) or on a full rebind (0x4). A change to the
        // callback alone (0x1) leaves every label as it is.
        long reportDirtyFlags = dirtyFlags & 0x6L;
        boolean lowTempSensorReportSpeedNotEmpty = false;
        String lastUpdatedText = null;
        String lowTempSensorReportVehicleNumber;
        String lowTempSensorReportTempValue;
        String lowTempSensorReportLowTempValue;
        String lowTempSensorReportSensorNumber;
        String lowTempSensorReportSpeed;
        boolean lowTempSensorReportVehicleNumberNotEmpty;
        boolean lowTempSensorReportTempValueNotEmpty;
        boolean lowTempSensorReportLowTempValueNotEmpty;
        String appUtilsFormatDateTimeLowTempSensorReportLastUpdated;
        boolean lowTempSensorReportSensorNumberNotEmpty;
        boolean lastUpdatedMissing;

        if (reportDirtyFlags != 0) {
            Date lowTempSensorReportLastUpdated;
            // With a null report, every source value becomes null and goes through the same
            // emptiness checks and date formatting as a field that is missing.
            if (lowTempSensorReport != null) {
                lowTempSensorReportVehicleNumber = lowTempSensorReport.getVehicleNumber();
                lowTempSensorReportTempValue = lowTempSensorReport.getTempValue();
                lowTempSensorReportLowTempValue = lowTempSensorReport.getLowTempValue();
                lowTempSensorReportLastUpdated = lowTempSensorReport.getLastUpdated();
                lowTempSensorReportSensorNumber = lowTempSensorReport.getSensorNumber();
                lowTempSensorReportSpeed = lowTempSensorReport.getSpeed();
            } else {
                lowTempSensorReportSpeed = null;
                lowTempSensorReportVehicleNumber = null;
                lowTempSensorReportTempValue = null;
                lowTempSensorReportLowTempValue = null;
                lowTempSensorReportLastUpdated = null;
                lowTempSensorReportSensorNumber = null;
            }

            // Each emptiness result picks the label text below. The date instead counts as missing
            // when formatDateTime returns null.
            lowTempSensorReportVehicleNumberNotEmpty = StringUtils.isNotEmpty(lowTempSensorReportVehicleNumber);
            lowTempSensorReportTempValueNotEmpty = StringUtils.isNotEmpty(lowTempSensorReportTempValue);
            lowTempSensorReportLowTempValueNotEmpty = StringUtils.isNotEmpty(lowTempSensorReportLowTempValue);
            appUtilsFormatDateTimeLowTempSensorReportLastUpdated = AppUtils.formatDateTime(lowTempSensorReportLastUpdated);
            lowTempSensorReportSensorNumberNotEmpty = StringUtils.isNotEmpty(lowTempSensorReportSensorNumber);
            lowTempSensorReportSpeedNotEmpty = StringUtils.isNotEmpty(lowTempSensorReportSpeed);
            // These bits go only into the local copy and record which branch each field took.
            // mDirtyFlags is not touched.
            if (reportDirtyFlags != 0) {
                if (lowTempSensorReportVehicleNumberNotEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (lowTempSensorReportTempValueNotEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (lowTempSensorReportLowTempValueNotEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (lowTempSensorReportSensorNumberNotEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (lowTempSensorReportSpeedNotEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            lastUpdatedMissing = appUtilsFormatDateTimeLowTempSensorReportLastUpdated == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if (lastUpdatedMissing) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            // Nothing to rebind. These defaults are never shown, because the setText calls below
            // are skipped under the same condition.
            lowTempSensorReportSpeed = null;
            lowTempSensorReportVehicleNumber = null;
            lowTempSensorReportTempValue = null;
            lowTempSensorReportLowTempValue = null;
            appUtilsFormatDateTimeLowTempSensorReportLastUpdated = null;
            lowTempSensorReportSensorNumber = null;
            lastUpdatedMissing = false;
            lowTempSensorReportVehicleNumberNotEmpty = false;
            lowTempSensorReportTempValueNotEmpty = false;
            lowTempSensorReportLowTempValueNotEmpty = false;
            lowTempSensorReportSensorNumberNotEmpty = false;
        }

        // Same 0x6 mask as reportDirtyFlags. The branch bits added above lie outside it and do not
        // change the result.
        long bindingDirtyFlags = dirtyFlags & 0x6L;
        String sensorNumberText;
        String speedText;
        String vehicleNumberText;
        String tempValueText;
        String lowTempValueText;
        // Missing values fall back to the "not available" text
        if (bindingDirtyFlags != 0) {
            // Each label takes the not-available string from its own view's resources. Example: if
            // isNotEmpty(speed) is false, labelFour shows that string; if it is true, labelFour
            // shows the speed text unchanged.
            speedText = !lowTempSensorReportSpeedNotEmpty ? labelFour.getResources().getString(R.string.not_available) : lowTempSensorReportSpeed;
            sensorNumberText = lowTempSensorReportSensorNumberNotEmpty ? lowTempSensorReportSensorNumber : labelThree.getResources().getString(R.string.not_available);
            vehicleNumberText = lowTempSensorReportVehicleNumberNotEmpty ? lowTempSensorReportVehicleNumber : labelSix.getResources().getString(R.string.not_available);
            lastUpdatedText = lastUpdatedMissing ? labelOne.getResources().getString(R.string.not_available) : appUtilsFormatDateTimeLowTempSensorReportLastUpdated;
            tempValueText = lowTempSensorReportTempValueNotEmpty ? lowTempSensorReportTempValue : labelFive.getResources().getString(R.string.not_available);
            lowTempValueText = lowTempSensorReportLowTempValueNotEmpty ? lowTempSensorReportLowTempValue : labelTwo.getResources().getString(R.string.not_available);
        } else {
            sensorNumberText = null;
            speedText = null;
            lowTempValueText = null;
            tempValueText = null;
            vehicleNumberText = null;
        }
        // The listener is attached only on a full rebind because mCallback1 is final and never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        // Label mapping: labelOne last-updated date, labelTwo low-temperature value, labelThree
        // sensor number, labelFour speed, labelFive temperature value, labelSix vehicle number.
        if (bindingDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.labelOne, lastUpdatedText);
            TextViewBindingAdapter.setText(this.labelTwo, lowTempValueText);
            TextViewBindingAdapter.setText(this.labelThree, sensorNumberText);
            TextViewBindingAdapter.setText(this.labelFour, speedText);
            TextViewBindingAdapter.setText(this.labelFive, tempValueText);
            TextViewBindingAdapter.setText(this.labelSix, vehicleNumberText);
        }
    }

    @Override
    public final void onItemClick(int position, View listenerView) {
        // Both fields are read at click time, so the latest setter values are used even if no
        // rebind has run yet.
        RefreshCallback viewModel = mViewModel;
        LowTempSensorReportModel lowTempSensorReport = mLowTempSensorReport;
        // A click does nothing unless both the callback and the report are set.
        if (viewModel != null) {
            if (lowTempSensorReport != null) {
                Double lowTempSensorReportLatitude = lowTempSensorReport.getLatitude();
                Double lowTempSensorReportLongitude = lowTempSensorReport.getLongitude();
                // The callback must be a LowTempSensorReportFragment. Its activity opens the
                // report's latitude and longitude.
                AppUtils.openMapLocation(((LowTempSensorReportFragment) viewModel).getActivity(), lowTempSensorReportLatitude, lowTempSensorReportLongitude);
            }
        }
    }
}

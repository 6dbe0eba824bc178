/*
 * Binds one trip model onto a card. setTripModel stores the model and marks it dirty, and
 * executeBindings reads the distance, actual distance, vehicle name, route name and from and to
 * dates, formats them and writes six text views. Any empty or missing value is replaced by the
 * not_available string. The two distances are also wrapped in the formatted_distance string, and
 * that choice is driven by branch bits 0x20 and 0x8. mDirtyFlags, guarded by synchronizing on
 * this, carries dirty state from the setter and invalidateAll into executeBindings, which takes a
 * snapshot and clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.ViewTripModel;

import java.util.Date;

public class TripItemBinding2 extends ViewTripBinding4 {

    /**
     * Slots 7 to 18 come from this table. Slots 0 to 6 are absent, so mapBindings finds those
     * views through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: trip model changed, bit 1: invalidate all; higher bits record the branch taken per view
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivVehicleNumber, 7);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvVehicleNumberTitle, 8);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivRouteName, 9);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvRouteNameTitle, 10);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivFromDate, 11);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvFromDateTitle, 12);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivToDate, 13);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvToDateTitle, 14);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivEstimatedDistance, 15);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvEstimatedDistanceTitle, 16);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.ivActualDistance, 17);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvActualDistanceTitle, 18);
    }

    public TripItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private TripItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the slot its view was mapped to; the arguments follow the superclass
        // parameter order, not slot order.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[17] // ivActualDistance
                , (ImageView) bindings[15] // ivEstimatedDistance
                , (ImageView) bindings[11] // ivFromDate
                , (ImageView) bindings[9] // ivRouteName
                , (ImageView) bindings[13] // ivToDate
                , (ImageView) bindings[7] // ivVehicleNumber
                , (CustomTextView) bindings[6] // tvActualDistance
                , (CustomTextView) bindings[18] // tvActualDistanceTitle
                , (CustomTextView) bindings[5] // tvEstimatedDistance
                , (CustomTextView) bindings[16] // tvEstimatedDistanceTitle
                , (CustomTextView) bindings[3] // tvFromDate
                , (CustomTextView) bindings[12] // tvFromDateTitle
                , (CustomTextView) bindings[2] // tvRouteName
                , (CustomTextView) bindings[10] // tvRouteNameTitle
                , (CustomTextView) bindings[4] // tvToDate
                , (CustomTextView) bindings[14] // tvToDateTitle
                , (CustomTextView) bindings[1] // tvVehicleNumber
                , (CustomTextView) bindings[8] // tvVehicleNumberTitle
        );
        // Clears the tags of the card and of the six views that executeBindings writes.
        this.cardView.setTag(null);
        this.nameView.setTag(null);
        this.startView.setTag(null);
        this.endView.setTag(null);
        this.distanceView.setTag(null);
        this.speedView.setTag(null);
        this.durationView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, then forces a first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTripModel(ViewTripModel tripModel) {
        // The model is stored before the flag is set. Listeners then hear property id 179, and the
        // rebind is scheduled rather than run here.
        this.mTripModel = tripModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags in one locked step, so a model set during this pass triggers
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewTripModel tripModel = this.mTripModel;
        // 0x1 from setTripModel or 0x2 from invalidateAll means the model must be re-read.
        long tripModelDirty = dirtyFlags & 0x3L;
        String tripModelDistance;
        String tripModelActualDistance;
        boolean tripModelHasDistance;
        boolean tripModelHasVehicleName;
        boolean tripModelHasRouteName;
        boolean tripModelHasActualDistance;
        String tripModelToDateText;
        boolean tripModelFromDateMissing;
        boolean tripModelToDateMissing;
        String tripModelVehicleName;
        String tripModelRouteName;
        String tripModelFromDateText;

        if (tripModelDirty != 0) {
            Date tripModelFromDate;
            Date tripModelToDate;
            // A null model leaves every field null, so every view shows not_available.
            if (tripModel != null) {
                // read tripModel.distance
                tripModelDistance = tripModel.getDistance();
                // read tripModel.vehicleName
                tripModelVehicleName = tripModel.getVehicleName();
                // read tripModel.routeName
                tripModelRouteName = tripModel.getRouteName();
                // read tripModel.actualDistance
                tripModelActualDistance = tripModel.getActualDistance();
                // read tripModel.fromDate
                tripModelFromDate = tripModel.getFromDate();
                // read tripModel.toDate
                tripModelToDate = tripModel.getToDate();
            } else {
                tripModelToDate = null;
                tripModelDistance = null;
                tripModelVehicleName = null;
                tripModelRouteName = null;
                tripModelActualDistance = null;
                tripModelFromDate = null;
            }

            tripModelHasDistance = StringUtils.isNotEmpty(tripModelDistance);
            tripModelHasVehicleName = StringUtils.isNotEmpty(tripModelVehicleName);
            tripModelHasRouteName = StringUtils.isNotEmpty(tripModelRouteName);
            tripModelHasActualDistance = StringUtils.isNotEmpty(tripModelActualDistance);
            // Dates go through AppUtils.formatDateTime. Only a null result counts as missing
            // below, so an empty result would be shown as is.
            tripModelFromDateText = AppUtils.formatDateTime(tripModelFromDate);
            tripModelToDateText = AppUtils.formatDateTime(tripModelToDate);
            if (tripModelDirty != 0) {
                // Bit 0x20 marks a nonempty distance and 0x8 a nonempty actual distance. Unlike
                // the other branch bits, these two are read below to decide whether to build the
                // formatted distance strings.
                if (tripModelHasDistance) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tripModelHasVehicleName ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tripModelHasRouteName ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (tripModelHasActualDistance) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            tripModelFromDateMissing = tripModelFromDateText == null;
            tripModelToDateMissing = tripModelToDateText == null;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tripModelFromDateMissing ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= tripModelToDateMissing ? 0x2000L : 0x1000L;
            }
        } else {
            // Placeholder values only, to satisfy definite assignment; nothing dirty means no view
            // is written.
            tripModelToDateText = null;
            tripModelDistance = null;
            tripModelVehicleName = null;
            tripModelRouteName = null;
            tripModelActualDistance = null;
            tripModelFromDateText = null;
            tripModelFromDateMissing = false;
            tripModelToDateMissing = false;
            tripModelHasDistance = false;
            tripModelHasVehicleName = false;
            tripModelHasRouteName = false;
            tripModelHasActualDistance = false;
        }

        // formatted actual distance, only built when the actual distance is present
        String actualDistanceFormatted = (dirtyFlags & 0x8L) != 0 ? nameView.getResources().getString(R.string.formatted_distance, tripModelActualDistance) : null;
        // Bits 0x8 and 0x20 are set only inside the dirty block, and mDirtyFlags was cleared on
        // entry. So a formatted string is built only on a dirty pass with a nonempty value. For
        // example, an empty actual distance sets 0x4 instead, leaves actualDistanceFormatted null,
        // and nameView shows not_available.
        long bindingsDirty = dirtyFlags & 0x3L;
        if (bindingsDirty != 0) {
            // Each empty or null route name, vehicle name, or null date text is swapped for the
            // not_available string.
            if (!tripModelHasRouteName) {
                tripModelRouteName = distanceView.getResources().getString(R.string.not_available);
            }
            if (tripModelFromDateMissing) {
                tripModelFromDateText = endView.getResources().getString(R.string.not_available);
            }
            if (!tripModelHasVehicleName) {
                tripModelVehicleName = durationView.getResources().getString(R.string.not_available);
            }
            if (tripModelToDateMissing) {
                tripModelToDateText = speedView.getResources().getString(R.string.not_available);
            }
        } else {
            tripModelToDateText = null;
            tripModelVehicleName = null;
            tripModelRouteName = null;
            tripModelFromDateText = null;
        }
        // formatted estimated distance, only built when the distance is present
        String distanceFormatted = (dirtyFlags & 0x20L) != 0 ? startView.getResources().getString(R.string.formatted_distance, tripModelDistance) : null;
        // A present distance shows its formatted_distance form, and an absent one shows
        // not_available. For example, a distance of 12 yields formatted_distance built with 12,
        // while a null distance yields not_available.
        String actualDistanceText;
        String distanceText;
        if (bindingsDirty != 0) {
            actualDistanceText = tripModelHasActualDistance ? actualDistanceFormatted : nameView.getResources().getString(R.string.not_available);
            distanceText = !tripModelHasDistance ? startView.getResources().getString(R.string.not_available) : distanceFormatted;
        } else {
            actualDistanceText = null;
            distanceText = null;
        }
        if (bindingsDirty != 0) {
            // Writes all six texts in one pass. nameView gets the actual distance, startView the
            // distance, endView the from date, distanceView the route name, speedView the to date
            // and durationView the vehicle name.
            TextViewBindingAdapter.setText(this.nameView, actualDistanceText);
            TextViewBindingAdapter.setText(this.startView, distanceText);
            TextViewBindingAdapter.setText(this.endView, tripModelFromDateText);
            TextViewBindingAdapter.setText(this.distanceView, tripModelRouteName);
            TextViewBindingAdapter.setText(this.speedView, tripModelToDateText);
            TextViewBindingAdapter.setText(this.durationView, tripModelVehicleName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the -1 start value that the constructor's
        // invalidateAll replaces.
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
            // Replaces the flags rather than ORing them in; 0x2 alone makes every guarded block
            // run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; new data arrives only through setTripModel.
        return false;
    }
}

/*
 * Fills a trip card from a ViewTripModel. The driver, vehicle, route, both dates, estimated
 * distance, actual distance, cost per km and total cost each go to one text view, and any value
 * that is empty or missing shows the not-available text instead. Distances and amounts are wrapped
 * in format strings only when present. setViewTrip sets bit 1 and invalidateAll sets bit 2;
 * executeBindings snapshots and clears them, then uses extra branch bits in its local copy to
 * decide which formatted strings to build before writing every view in one pass. No observed
 * objects or click handling are involved.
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

public class ViewTripBinding3 extends ViewTripBinding2 {

    /**
     * Assigned in the static block at the end of the class, which runs when the class is
     * initialised, before any constructor calls mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 1 for the trip and 2 for a full rebind. Bits from 4 to 524288 record which branch
     * each value took, in executeBindings' local copy only.
     */
    public long mDirtyFlags;

    public ViewTripBinding3(DataBindingComponent component, View view) {
        // Asks mapBindings for 28 slots, matching the highest index, 27, used in the casts below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, null, sViewsWithIds));
    }

    private ViewTripBinding3(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (CardView) bindings[0],
                (ImageView) bindings[22],
                (ImageView) bindings[24],
                (ImageView) bindings[18],
                (ImageView) bindings[20],
                (ImageView) bindings[14],
                (ImageView) bindings[12],
                (ImageView) bindings[16],
                (ImageView) bindings[26],
                (ImageView) bindings[10],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[23],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[25],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[19],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[21],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[27],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[11]);
        // Set after super returns because the field has no initializer. The value -1 marks
        // everything pending until invalidateAll narrows it to 2.
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.sourceText.setTag(null);
        this.destinationText.setTag(null);
        this.distanceText.setTag(null);
        this.durationText.setTag(null);
        this.statusText.setTag(null);
        this.averageText.setTag(null);
        this.maxSpeedText.setTag(null);
        // Registers the binding on the root view, then schedules the first full bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setViewTrip(ViewTripModel viewTrip) {
        this.viewTrip = viewTrip;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean isCostPerKm = false;
        boolean isCost = false;
        boolean isDistance = false;
        boolean isActualDistance = false;
        boolean isToDate = false;
        boolean isFromDate = false;
        boolean isRouteName = false;
        boolean isVehicleName = false;
        boolean isDriverName = false;
        String formatted_actual_distance = null;
        String formatted_distance = null;
        String formatted_cost_per_km = null;
        String formatted_cost = null;
        String actual_distance_text = null;
        String cost_per_km_text = null;
        String cost_text = null;
        String driverName = null;
        String vehicleName = null;
        String routeName = null;
        String distance = null;
        String costPerKm = null;
        String cost = null;
        String actualDistance = null;
        String fromDate = null;
        String toDate = null;
        ViewTripModel viewTrip = this.viewTrip;
        Date startTime = null;
        Date endTime = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Mask 3 means a new trip or a full rebind; without one of these the whole pass is
        // skipped. With a null trip every string value falls back to the not-available text. The
        // dates fall back too only if formatDateTime returns null for a null date.
        if ((dirtyFlags & 3) != 0) {

            if (viewTrip != null) {
                costPerKm = viewTrip.getCostPerKm();
                driverName = viewTrip.getDriverName();
                cost = viewTrip.getCost();
                distance = viewTrip.getDistance();
                vehicleName = viewTrip.getVehicleName();
                routeName = viewTrip.getRouteName();
                actualDistance = viewTrip.getActualDistance();
                startTime = viewTrip.getFromDate();
                endTime = viewTrip.getToDate();
            }

            isCostPerKm = StringUtils.isNotEmpty(costPerKm);
            isDriverName = StringUtils.isNotEmpty(driverName);
            isCost = StringUtils.isNotEmpty(cost);
            isDistance = StringUtils.isNotEmpty(distance);
            isVehicleName = StringUtils.isNotEmpty(vehicleName);
            isRouteName = StringUtils.isNotEmpty(routeName);
            isActualDistance = StringUtils.isNotEmpty(actualDistance);
            fromDate = AppUtils.formatDateTime(startTime);
            toDate = AppUtils.formatDateTime(endTime);

            // The higher bit of each pair is set when its test is true: 4/8 actual distance, 16/32
            // cost per km, 64/128 distance, 256/512 route name, 1024/2048 from date, 4096/8192
            // vehicle, 16384/32768 driver, 65536/131072 to date and 262144/524288 cost.
            if ((dirtyFlags & 3) != 0) {
                if (isCostPerKm) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (isDriverName) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (isCost) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (isDistance) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (isVehicleName) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (isRouteName) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (isActualDistance) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // A date counts as missing when its formatted text is null, not when it is empty.
            if (fromDate == null) {
                isFromDate = true;
            }

            if (toDate == null) {
                isToDate = true;
            }

            if ((dirtyFlags & 3) != 0) {
                if (isFromDate) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }

            if ((dirtyFlags & 3) != 0) {
                if (isToDate) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
        }

        // Bit 8 is set only when the actual distance is non-empty, so the format string is built
        // only for a real value; for example, "12" goes through R.string.formatted_distance.
        if ((dirtyFlags & 8) != 0) {
            formatted_actual_distance = this.titleText.getResources().getString(R.string.formatted_distance, actualDistance);
        }

        // Plain strings and dates fall back to the not-available text here. Values that need
        // formatting are resolved further down.
        if ((dirtyFlags & 3) != 0) {
            if (isRouteName) {
                routeName = routeName;
            } else {
                routeName = this.durationText.getResources().getString(R.string.not_available);
            }
            if (isFromDate) {
                fromDate = this.distanceText.getResources().getString(R.string.not_available);
            } else {
                fromDate = fromDate;
            }

            if (isVehicleName) {
                vehicleName = vehicleName;
            } else {
                vehicleName = this.maxSpeedText.getResources().getString(R.string.not_available);
            }

            if (isDriverName) {
                driverName = driverName;
            } else {
                driverName = this.sourceText.getResources().getString(R.string.not_available);
            }

            if (isToDate) {
                toDate = this.statusText.getResources().getString(R.string.not_available);
            } else {
                toDate = toDate;
            }
        }

        // Bits 128, 32 and 524288 gate the formatting of the estimated distance, the cost per km
        // and the total cost in the same way.
        if ((dirtyFlags & 128) != 0) {
            formatted_distance = this.destinationText.getResources().getString(R.string.formatted_distance, distance);
        }
        if ((dirtyFlags & 32) != 0) {
            formatted_cost_per_km = this.dateText.getResources().getString(R.string.amount_format, costPerKm);
        }

        if ((dirtyFlags & 524288) != 0) {
            formatted_cost = this.averageText.getResources().getString(R.string.amount_format, cost);
        }

        // Each formatted value is used only when its test passed, so the null left by a skipped
        // formatting step is never shown.
        if ((dirtyFlags & 3) != 0) {
            if (isActualDistance) {
                actual_distance_text = formatted_actual_distance;
            } else {
                actual_distance_text = this.titleText.getResources().getString(R.string.not_available);
            }
            if (isCostPerKm) {
                cost_per_km_text = formatted_cost_per_km;
            } else {
                cost_per_km_text = this.dateText.getResources().getString(R.string.not_available);
            }

            if (isDistance) {
                formatted_distance = formatted_distance;
            } else {
                formatted_distance = this.destinationText.getResources().getString(R.string.not_available);
            }

            if (isCost) {
                cost_text = formatted_cost;
            } else {
                cost_text = this.averageText.getResources().getString(R.string.not_available);
            }
        }
        // As bound here, titleText shows the actual distance, dateText the cost per km, sourceText
        // the driver, destinationText the estimated distance, distanceText the from date,
        // durationText the route name, statusText the to date, averageText the total cost and
        // maxSpeedText the vehicle name.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, actual_distance_text);
            TextViewBindingAdapter.setText(this.dateText, cost_per_km_text);
            TextViewBindingAdapter.setText(this.sourceText, driverName);
            TextViewBindingAdapter.setText(this.destinationText, formatted_distance);
            TextViewBindingAdapter.setText(this.distanceText, fromDate);
            TextViewBindingAdapter.setText(this.durationText, routeName);
            TextViewBindingAdapter.setText(this.statusText, toDate);
            TextViewBindingAdapter.setText(this.averageText, cost_text);
            TextViewBindingAdapter.setText(this.maxSpeedText, vehicleName);
        }
    }

    static {
        // Maps the icon and title view ids to slots 10 to 27 of the mapBindings array. Slots 0 to
        // 9 are the card and bound text views that the constructor also reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 10);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 11);
        sViewsWithIds.put(R.id.ivRouteName, 12);
        sViewsWithIds.put(R.id.tvRouteNameTitle, 13);
        sViewsWithIds.put(R.id.ivFromDate, 14);
        sViewsWithIds.put(R.id.tvFromDateTitle, 15);
        sViewsWithIds.put(R.id.ivToDate, 16);
        sViewsWithIds.put(R.id.tvToDateTitle, 17);
        sViewsWithIds.put(R.id.ivDriver, 18);
        sViewsWithIds.put(R.id.tvDriverTitle, 19);
        sViewsWithIds.put(R.id.ivEstimatedDistance, 20);
        sViewsWithIds.put(R.id.tvEstimatedDistanceTitle, 21);
        sViewsWithIds.put(R.id.ivActualDistance, 22);
        sViewsWithIds.put(R.id.tvActualDistanceTitle, 23);
        sViewsWithIds.put(R.id.ivCostPerKm, 24);
        sViewsWithIds.put(R.id.tvCostPerKmTitle, 25);
        sViewsWithIds.put(R.id.ivTotalCost, 26);
        sViewsWithIds.put(R.id.tvTotalCostTitle, 27);
    }
}

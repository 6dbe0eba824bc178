/*
 * Shows one vehicle's live status. setLocation and setOnline store a VehicleLocationModel and a
 * Boolean, mark a dirty bit and request a rebind; executeBindings then derives texts and
 * visibilities from both. Location data fills the battery, fuel, speed, stay time, vehicle number
 * and last-packet views, while the online flag hides iconImage and speedText and picks tracker or
 * vehicle wording for the last-active text. Each view group is written only when its dirty mask
 * matches, so a lone online change leaves the location texts untouched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleLocationModel;

import iam.thevoid.batteryview.BatteryView;

import java.util.Date;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a vehicle status row. Bit 1 is location, bit 2 is online and bit 4 is the initial bind.
 * Higher bits record branch outcomes inside executeBindings().
 */
public class VehicleStatusItemBinding extends VehicleLocationBinding {


    /**
     * Only the four views that receive no value are listed, at slots 9 to 12; the bound views at
     * slots 1 to 8 and the root at slot 0 are resolved by mapBindings without this map.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.rlTitle, 9);
        viewIdToIndex.put(R.id.batteryMeterView, 10);
        viewIdToIndex.put(R.id.ivSpeed, 11);
        viewIdToIndex.put(R.id.viewTitle, 12);
    }

    /**
     * Starts with every bit set, so a pending bind is reported until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;

    /**
     * The superclass call takes no view for slot 0, so the root RelativeLayout is held in this
     * class instead.
     */
    public final RelativeLayout rootLayout;

    public VehicleStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdToIndex));
    }

    private VehicleStatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BatteryView) bindings[10],
                (ImageView) bindings[3],
                (ImageView) bindings[11],
                (LinearLayout) bindings[9],
                (TextView) bindings[2],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[1],
                (View) bindings[12]);
        this.iconImage.setTag(null);
        // A subclass field can only be assigned after super returns, so the root is read from
        // bindings here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.addressText.setTag(null);
        this.speedText.setTag(null);
        this.timeText.setTag(null);
        this.ignitionText.setTag(null);
        this.fuelText.setTag(null);
        this.odometerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setOnline(Boolean Online) {
        // The field is written before bit 2 is set, so a bind that sees the bit also sees the new
        // value.
        this.online = Online;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLocation(VehicleLocationModel Location) {
        // The field is written before bit 1 is set, so a bind that sees the bit also sees the new
        // location.
        this.location = Location;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces pending bits with 4, which lies in masks 5, 6 and 7, so a full
            // invalidation rewrites every bound view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock; a setter that runs during the rest
            // of this pass sets its bit again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VehicleLocationModel location = this.location;
        java.lang.Boolean online = this.online;

        // Mask 5 matches a location change (bit 1) or a full invalidation (bit 4).
        long locationDirtyFlags = dirtyFlags & 5L;
        int locationGetSpeed;
        boolean speedIsZero;
        java.lang.String stayTimeText;
        int deviceLastActiveVisibility;
        java.lang.String deviceLastActiveText;
        int stayTimeVisibility;
        java.lang.String locationGetCurrentFuelLit;
        java.lang.String locationGetInternalBatteryPercent;
        java.lang.String locationGetVehicleNumber;
        if (locationDirtyFlags != 0L) {
            Date locationGetLastPacketReceivedTime;
            java.lang.String stayTime;
            // With a null location the speed is 0, so the speed text becomes static_vehicle, and
            // the null packet time and stay time hide addressText and ignitionText.
            if (location != null) {
                locationGetSpeed = location.getSpeed();
                locationGetCurrentFuelLit = location.getCurrentFuelLit();
                locationGetInternalBatteryPercent = location.getInternalBatteryPercent();
                locationGetVehicleNumber = location.getVehicleNumber();
                locationGetLastPacketReceivedTime = location.getLastPacketReceivedTime();
                stayTime = location.getStayTime();
            } else {
                locationGetSpeed = 0;
                locationGetCurrentFuelLit = null;
                locationGetInternalBatteryPercent = null;
                locationGetVehicleNumber = null;
                locationGetLastPacketReceivedTime = null;
                stayTime = null;
            }
            speedIsZero = locationGetSpeed == 0;
            boolean lastPacketMissing = locationGetLastPacketReceivedTime == null;
            // The packet time is formatted even when it is null; in that case addressText is
            // hidden by the visibility set below.
            java.lang.String lastPacketReceivedTimeText = AppUtils.formatDate(locationGetLastPacketReceivedTime);
            boolean stringIsNotEmptyLocationGetStayTime = StringUtils.isNotEmpty(stayTime);
            // The stay time is formatted even when empty; ignitionText is then hidden by
            // stayTimeVisibility.
            stayTimeText = ignitionText.getResources().getString(R.string.formatted_stay_time, stayTime);
            if (locationDirtyFlags != 0L) {
                if (speedIsZero) {
                    // 0x1000 marks zero speed and 0x800 a non-zero speed; only 0x800 is read
                    // later, to decide whether the speed must be formatted.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= lastPacketMissing ? 256L : 128L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= stringIsNotEmptyLocationGetStayTime ? 16L : 8L;
            }
            // The last-active line hides
            // when no packet time exists.
            deviceLastActiveVisibility = lastPacketMissing ? View.GONE : View.VISIBLE;
            deviceLastActiveText = addressText.getResources().getString(R.string.formatted_device_last_active_time, lastPacketReceivedTimeText);
            stayTimeVisibility = stringIsNotEmptyLocationGetStayTime ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to views, because the location-bound views are set
            // only when textDirtyFlags is non-zero.
            stayTimeText = null;
            deviceLastActiveVisibility = View.VISIBLE;
            deviceLastActiveText = null;
            stayTimeVisibility = View.VISIBLE;
            locationGetCurrentFuelLit = null;
            locationGetInternalBatteryPercent = null;
            locationGetSpeed = 0;
            speedIsZero = false;
            locationGetVehicleNumber = null;
        }

        // Mask 7 matches any of the three bits, so a location change also recomputes the
        // online-based last-active text.
        long onlineDirtyFlags = dirtyFlags & 7L;
        boolean onlineValue;
        int onlineVisibility;
        if (onlineDirtyFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unknown online state is treated as
            // offline.
            onlineValue = ViewDataBinding.safeUnbox(online);
            if (onlineDirtyFlags != 0L) {
                if (onlineValue) {
                    // 0x40 marks online and 0x20 offline; one of them is always set when this
                    // block runs, which makes the 0x60 check below pass.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= onlineValue ? 1024L : 512L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                // Online hides iconImage and speedText; offline or unknown shows them. The
                // visibility is applied only under mask 6, so a location change alone leaves it as
                // it was.
                onlineVisibility = onlineValue ? View.GONE : View.VISIBLE;
            } else {
                onlineVisibility = View.VISIBLE;
            }
        } else {
            onlineValue = false;
            onlineVisibility = View.VISIBLE;
        }

        java.lang.String vehicleLastActiveText;
        java.lang.String lastActiveText;
        if ((dirtyFlags & 0x60L) != 0L) {
            // Both wordings use the GPS-received date; with a null location formatDate receives
            // null.
            java.lang.String gpsDataReceivedText = AppUtils.formatDate(location != null ? location.getDateOfGPSDataReceived() : null);
            // Example: online true sets 0x40, so lastActiveText uses
            // formatted_tracker_last_active_time and vehicleLastActiveText stays null; online
            // false or null does the reverse.
            vehicleLastActiveText = (dirtyFlags & 0x20L) != 0L ? fuelText.getResources().getString(R.string.formatted_vehicle_last_active_time, gpsDataReceivedText) : null;
            lastActiveText = (dirtyFlags & 0x40L) != 0L ? fuelText.getResources().getString(R.string.formatted_tracker_last_active_time, gpsDataReceivedText) : null;
        } else {
            lastActiveText = null;
            vehicleLastActiveText = null;
        }
        java.lang.String formattedSpeed;
        // The speed is formatted only when it is non-zero; for example a speed of 42 passes "42"
        // into the speed string resource.
        if ((0x800L & dirtyFlags) != 0L) {
            java.lang.String valueOfLocationGetSpeed = String.valueOf(locationGetSpeed);
            formattedSpeed = timeText.getResources().getString(R.string.speed, valueOfLocationGetSpeed);
        } else {
            formattedSpeed = null;
        }
        long lastActiveDirtyFlags = dirtyFlags & 7L;
        // Offline, including a null online value, swaps in the vehicle wording; since mask 7
        // matches on every setter call, fuelText is rewritten after either setter.
        if (lastActiveDirtyFlags != 0L) {
            if (!onlineValue) {
                lastActiveText = vehicleLastActiveText;
            }
        } else {
            lastActiveText = null;
        }
        long textDirtyFlags = dirtyFlags & 5L;
        // A zero speed shows the static_vehicle string; any other speed shows formattedSpeed.
        java.lang.String speedDisplayText = textDirtyFlags != 0L
                ? speedIsZero ? timeText.getResources().getString(R.string.static_vehicle) : formattedSpeed
                : null;
        // Mask 6 limits these visibility writes to an online change or a full invalidation.
        if ((dirtyFlags & 6L) != 0L) {

            this.iconImage.setVisibility(onlineVisibility);
            this.speedText.setVisibility(onlineVisibility);
        }
        if (textDirtyFlags != 0L) {

            // statusText receives the battery percentage, speedText the fuel value, timeText the
            // speed display and odometerText the vehicle number.
            TextViewBindingAdapter.setText(this.statusText, locationGetInternalBatteryPercent);
            TextViewBindingAdapter.setText(this.addressText, deviceLastActiveText);
            this.addressText.setVisibility(deviceLastActiveVisibility);
            TextViewBindingAdapter.setText(this.speedText, locationGetCurrentFuelLit);
            TextViewBindingAdapter.setText(this.timeText, speedDisplayText);
            TextViewBindingAdapter.setText(this.ignitionText, stayTimeText);
            this.ignitionText.setVisibility(stayTimeVisibility);
            TextViewBindingAdapter.setText(this.odometerText, locationGetVehicleNumber);
        }
        if (lastActiveDirtyFlags != 0L) {

            // fuelText shows the tracker or vehicle last-active text chosen above.
            TextViewBindingAdapter.setText(this.fuelText, lastActiveText);
        }
    }
}

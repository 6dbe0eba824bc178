/*
 * Holds one tracked asset's state (identity, position string, service status, last packet time,
 * battery and fuel readings, permission flags) and passes it between Android components as a
 * Parcelable. Lombok supplies the no-argument constructor and most accessors. writeToParcel and
 * the Parcel constructor are a matched pair: one writes every field in a fixed order, the other
 * reads them back in that same order. CREATOR sends unparcelling through that constructor.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class AssetTrackerModel implements Parcelable {

    private Long trackerId;
    private String trackerName;
    private Long iconId;
    private String deviceId;
    private String state;
    private String target;
    private String targetName;
    private Integer serviceStatus;
    private String infoMessage;
    private Date lastPacketReceivedTime;
    private String latLng;
    private boolean chargingStatus;
    /**
     * Lombok accessors are switched off for both Boolean flags, and
     * getLiveTrackingAllowed/setLiveTrackingAllowed and getPlaybackAllowed/setPlaybackAllowed
     * below take their place, so callers use those names.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isLiveTrackingAllowed;
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isPlaybackAllowed;
    private String fuelValue;
    private Integer dir;
    private String internalBatteryPercent;
    private Integer internalBatteryPercentInt;

    /**
     * Reads must mirror writeToParcel one for one, because a Parcel carries no field names;
     * swapping or inserting a read shifts every later value and breaks the casts.
     */
    public AssetTrackerModel(Parcel in) {
        trackerId = (Long) in.readValue(Long.class.getClassLoader());
        trackerName = in.readString();
        state = in.readString();
        target = in.readString();
        targetName = in.readString();
        latLng = in.readString();
        isLiveTrackingAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isPlaybackAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        dir = (Integer) in.readValue(Integer.class.getClassLoader());
        iconId = (Long) in.readValue(Long.class.getClassLoader());
        serviceStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        infoMessage = in.readString();
        long tmpLastPacketReceivedTime = in.readLong();
        // writeToParcel stores a null date as -1, so -1 becomes null again here, while any other
        // value, e.g. 5000, becomes a Date five seconds after the epoch.
        lastPacketReceivedTime = tmpLastPacketReceivedTime == -1 ? null : new Date(tmpLastPacketReceivedTime);
        fuelValue = in.readString();
        deviceId = in.readString();
        // The primitive flag travels as a single byte written as 1 or 0, and any nonzero byte
        // reads back as true.
        chargingStatus = in.readByte() != 0;
        internalBatteryPercent = in.readString();
        internalBatteryPercentInt = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Boolean getLiveTrackingAllowed() {
        return isLiveTrackingAllowed;
    }

    public void setLiveTrackingAllowed(Boolean isLiveTrackingAllowed) {
        this.isLiveTrackingAllowed = isLiveTrackingAllowed;
    }

    public Boolean getPlaybackAllowed() {
        return isPlaybackAllowed;
    }

    public void setPlaybackAllowed(Boolean isPlaybackAllowed) {
        this.isPlaybackAllowed = isPlaybackAllowed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(trackerId);
        dest.writeString(trackerName);
        dest.writeString(state);
        dest.writeString(target);
        dest.writeString(targetName);
        dest.writeString(latLng);
        // writeValue tags each boxed value with its type and accepts null, which is why the
        // nullable wrappers use it while the primitive charging flag goes through writeByte.
        dest.writeValue(isLiveTrackingAllowed);
        dest.writeValue(isPlaybackAllowed);
        dest.writeValue(dir);
        dest.writeValue(iconId);
        dest.writeValue(serviceStatus);
        dest.writeString(infoMessage);
        dest.writeLong(lastPacketReceivedTime != null ? lastPacketReceivedTime.getTime() : -1L);
        dest.writeString(fuelValue);
        dest.writeString(deviceId);
        dest.writeByte((byte) (chargingStatus ? 1 : 0));
        dest.writeString(internalBatteryPercent);
        dest.writeValue(internalBatteryPercentInt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AssetTrackerModel> CREATOR = new Creator<AssetTrackerModel>() {
        @Override
        public AssetTrackerModel createFromParcel(Parcel in) {
            return new AssetTrackerModel(in);
        }

        @Override
        public AssetTrackerModel[] newArray(int size) {
            return new AssetTrackerModel[size];
        }
    };
}

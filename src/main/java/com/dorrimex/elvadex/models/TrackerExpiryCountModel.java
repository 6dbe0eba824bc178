/*
 * Holds two expiry counts, one for vehicles and one for trackers, and passes them between
 * components as a Parcelable.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackerExpiryCountModel implements Parcelable {
    /**
     * Boxed Integers let a count be absent, null, instead of zero. Callers must check for null
     * before unboxing.
     */
    private Integer vehicleExpCount;
    private Integer trackerExpCount;

    public TrackerExpiryCountModel() {
    }

    public TrackerExpiryCountModel(Parcel in) {
        // readValue restores null where null was written. The order, vehicle count then tracker
        // count, matches writeToParcel.
        vehicleExpCount = (Integer) in.readValue(Integer.class.getClassLoader());
        trackerExpCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<TrackerExpiryCountModel> CREATOR = new Creator<TrackerExpiryCountModel>() {
        @Override
        public TrackerExpiryCountModel createFromParcel(Parcel in) {
            return new TrackerExpiryCountModel(in);
        }

        @Override
        public TrackerExpiryCountModel[] newArray(int size) {
            return new TrackerExpiryCountModel[size];
        }
    };

    public Integer getTrackerExpCount() {
        return trackerExpCount;
    }

    public Integer getVehicleExpCount() {
        return vehicleExpCount;
    }

    public void setTrackerExpCount(Integer trackerExpCount) {
        this.trackerExpCount = trackerExpCount;
    }

    public void setVehicleExpCount(Integer vehicleExpCount) {
        this.vehicleExpCount = vehicleExpCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value's type, which is what lets a null count round-trip.
        dest.writeValue(vehicleExpCount);
        dest.writeValue(trackerExpCount);
    }
}

/*
 * Holds the feature access granted for one vehicle or tracker: an id, the vehicle and tracker ids,
 * and a set of integer access codes. The set keeps each code only once. The set is written to the
 * Parcel by Java serialization, while the ids go in as typed values that allow null.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;

public class SubUserFeatureAccessModel implements Parcelable {

    private Long id;
    private Long vehicleId;
    private Long trackerId;
    private HashSet<Integer> accessList;

    /**
     * Starts with an empty access set. trackerId is left alone and stays null by field default.
     */
    public SubUserFeatureAccessModel() {
        this.id = null;
        this.vehicleId = null;
        this.accessList = new HashSet<>();
    }

    public HashSet<Integer> getAccessList() {
        return accessList;
    }

    public Long getId() {
        return id;
    }

    public Long getTrackerId() {
        return trackerId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setAccessList(HashSet<Integer> accessList) {
        this.accessList = accessList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.vehicleId);
        dest.writeValue(this.trackerId);
        // writeSerializable works here because HashSet and Integer are both Serializable. The
        // reader casts the result back to HashSet of Integer.
        dest.writeSerializable(this.accessList);
    }

    public SubUserFeatureAccessModel(Parcel in) {
        // Reads the three Longs in the order they were written, and each of them may be null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.trackerId = (Long) in.readValue(Long.class.getClassLoader());
        this.accessList = (HashSet<Integer>) in.readSerializable();
    }

    public static final Creator<SubUserFeatureAccessModel> CREATOR = new Creator<SubUserFeatureAccessModel>() {
        @Override
        public SubUserFeatureAccessModel createFromParcel(Parcel source) {
            return new SubUserFeatureAccessModel(source);
        }

        @Override
        public SubUserFeatureAccessModel[] newArray(int size) {
            return new SubUserFeatureAccessModel[size];
        }
    };
}

/*
 * Represents a named vehicle group (id, owning user, requester ids, vehicle id list and count)
 * that Gson can map and Android can pass between components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleGroupModel implements Parcelable {

    public static final Parcelable.Creator<VehicleGroupModel> CREATOR = new Parcelable.Creator<VehicleGroupModel>() {
        @Override
        public VehicleGroupModel createFromParcel(Parcel source) {
            return new VehicleGroupModel(source);
        }

        @Override
        public VehicleGroupModel[] newArray(int size) {
            return new VehicleGroupModel[size];
        }
    };

    /**
     * A new group gets a null id, an empty name, an empty mutable list and -1 for the user and
     * requester ids, while vehicleCount stays 0. Gson uses this constructor, so keys missing from
     * a payload keep these values.
     */
    public VehicleGroupModel(){
        groupId = null;
        groupName = "";
        userId = -1L;
        vehicleList = new ArrayList<>();
        requestedBy = -1L;
        requestedById = -1L;
    }

    /**
     * Groups are equal when their ids are equal. A null id on the other model never matches.
     * Any other type throws ClassCastException. hashCode is not overridden.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        VehicleGroupModel model = (VehicleGroupModel)obj;

        if(model.getGroupId() != null && model.getGroupId().equals(groupId))
            return  true;
        else {
            return false;
        }
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public Long getRequestedBy() {
        return requestedBy;
    }

    public Long getRequestedById() {
        return requestedById;
    }

    public Long getUserId() {
        return userId;
    }

    public int getVehicleCount() {
        return vehicleCount;
    }

    /**
     * This returns the stored list itself, so changes a caller makes to it are seen by this model
     * and written on the next parcel.
     */
    public ArrayList<Long> getVehicleList() {
        return vehicleList;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * userId, requestedBy and requestedById are primitive long fields behind Long setters, so a
     * null argument throws NullPointerException on unboxing.
     */
    public void setRequestedBy(Long requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(Long requestedById) {
        this.requestedById = requestedById;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public void setVehicleList(ArrayList<Long> vehicleList) {
        this.vehicleList = vehicleList;
    }

    private Long groupId;
    private String groupName;
    /**
     * Gson exchanges userId under the key mainUserId and vehicleList under vehicles.
     */
    @SerializedName("mainUserId")
    private long userId;
    private int vehicleCount;
    @SerializedName("vehicles")
    private ArrayList<Long> vehicleList;

    private long requestedBy;
    private long requestedById;

    @Override
    public String toString() {
        // This returns the group name, which is empty by default and null if the parcel held null.
        return groupName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // groupId goes through writeValue because it may be null, which writeLong cannot carry.
        // The remaining writes must stay in the order the Parcel constructor reads them, or every
        // later field is read misaligned.
        dest.writeValue(this.groupId);
        dest.writeString(groupName);
        dest.writeLong(this.userId);
        dest.writeList(this.vehicleList);
        dest.writeLong(requestedBy);
        dest.writeLong(requestedById);
        dest.writeInt(this.vehicleCount);
    }

    public VehicleGroupModel(Parcel in) {
        this.groupId = (Long) in.readValue(Long.class.getClassLoader());
        this.groupName = in.readString();
        this.userId = in.readLong();
        // readList fills an existing list, so a new ArrayList is created first, and Long's class
        // loader is used to rebuild the boxed elements.
        this.vehicleList = new ArrayList<>();
        in.readList(this.vehicleList, Long.class.getClassLoader());
        requestedBy = in.readLong();
        requestedById = in.readLong();
        this.vehicleCount = in.readInt();
    }



}

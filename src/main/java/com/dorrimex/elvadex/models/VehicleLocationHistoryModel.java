/*
 * Describes one shared live-location link for a vehicle (row number, ids, vehicle number, status
 * text and id, share link, creation and expiry times) and carries it between Android components as
 * a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. On the way out the dates become epoch milliseconds, and on the way in they become new Date
 * objects.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class VehicleLocationHistoryModel implements Parcelable {

    /**
     * srNo and statusId are primitive ints, so they default to 0 and are parcelled with writeInt.
     */
    private int srNo;

    /**
     * Both ids are Longs and are parcelled with writeValue, so a null value is
     * kept as null.
     */
    private Long vehicleLiveLocationSharingId;

    private Long vehicleId;

    private String vehicleNumber;

    private String status;

    /**
     * Date is mutable and the getters return the stored object, so a caller that changes a
     * returned Date changes this model.
     */
    private Date linkCreateTime;

    private Date linkExpireTime;

    private String shareLink;

    private int statusId;

    public Date getLinkCreateTime() {
        return linkCreateTime;
    }

    public Date getLinkExpireTime() {
        return linkExpireTime;
    }

    public String getShareLink() {
        return shareLink;
    }

    public int getSrNo() {
        return srNo;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public Long getVehicleLiveLocationSharingId() {
        return vehicleLiveLocationSharingId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setLinkCreateTime(Date linkCreateTime) {
        this.linkCreateTime = linkCreateTime;
    }

    public void setLinkExpireTime(Date linkExpireTime) {
        this.linkExpireTime = linkExpireTime;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setSrNo(int srNo) {
        this.srNo = srNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleLiveLocationSharingId(Long vehicleLiveLocationSharingId) {
        this.vehicleLiveLocationSharingId = vehicleLiveLocationSharingId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must match a read in the Parcel constructor in type and position, so a
        // new field has to be added at the same place in both.
        dest.writeInt(this.srNo);
        dest.writeValue(this.vehicleLiveLocationSharingId);
        dest.writeValue(this.vehicleId);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.status);
        // -1 marks a missing date
        dest.writeLong(this.linkCreateTime != null ? this.linkCreateTime.getTime() : -1);
        dest.writeLong(this.linkExpireTime != null ? this.linkExpireTime.getTime() : -1);
        dest.writeString(this.shareLink);
        dest.writeInt(this.statusId);
    }

    /**
     * This leaves every field at its Java default: null for the objects and 0 for both ints.
     */
    public VehicleLocationHistoryModel() {
    }

    public VehicleLocationHistoryModel(Parcel in) {
        this.srNo = in.readInt();
        this.vehicleLiveLocationSharingId = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleNumber = in.readString();
        this.status = in.readString();
        // A stored -1 becomes null, and any other value, for example 1000, becomes new Date(1000).
        // As a result, a Date whose getTime() is exactly -1 reads back as null.
        long tmpLinkCreateTime = in.readLong();
        this.linkCreateTime = tmpLinkCreateTime == -1 ? null : new Date(tmpLinkCreateTime);
        long tmpLinkExpireTime = in.readLong();
        this.linkExpireTime = tmpLinkExpireTime == -1 ? null : new Date(tmpLinkExpireTime);
        this.shareLink = in.readString();
        this.statusId = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcelable contract requires. It rebuilds instances through
     * the Parcel constructor and creates sized arrays for typed array reads.
     */
    public static final Creator<VehicleLocationHistoryModel> CREATOR = new Creator<VehicleLocationHistoryModel>() {
        @Override
        public VehicleLocationHistoryModel createFromParcel(Parcel source) {
            return new VehicleLocationHistoryModel(source);
        }

        @Override
        public VehicleLocationHistoryModel[] newArray(int size) {
            return new VehicleLocationHistoryModel[size];
        }
    };
}

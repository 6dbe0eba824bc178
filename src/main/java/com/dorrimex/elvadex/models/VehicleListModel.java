/*
 * Pairs a vehicle id with its registration number and owner name, and carries the three between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor use the same order:
 * owner name, registration number, then id.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * This class extends BaseObservable, but no setter raises a change event.
 */
public class VehicleListModel extends BaseObservable implements Parcelable{
    private String ownerName;
    private String registrationNo;
    private Long vehicleId;


    public String getOwnerName() {
        return ownerName;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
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
        dest.writeString(this.ownerName);
        dest.writeString(this.registrationNo);
        // writeValue keeps a null vehicleId as null, which writeLong could not do.
        dest.writeValue(this.vehicleId);
    }

    public VehicleListModel(){}

    /**
     * All three fields are stored as given, and null arguments survive parcelling, since both
     * strings and the id are written null-tolerantly.
     */
    public VehicleListModel(String ownerName, String registrationNo, Long vehicleId){
        this.ownerName = ownerName;
        this.registrationNo = registrationNo;
        this.vehicleId = vehicleId;
    }

    public VehicleListModel(Parcel in) {
        this.ownerName = in.readString();
        this.registrationNo = in.readString();
        // readValue returns the boxed Long or null, matching the writeValue call, and needs Long's
        // class loader to rebuild it.
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<VehicleListModel> CREATOR = new Creator<VehicleListModel>() {
        @Override
        public VehicleListModel createFromParcel(Parcel source) {
            return new VehicleListModel(source);
        }

        @Override
        public VehicleListModel[] newArray(int size) {
            return new VehicleListModel[size];
        }
    };
}

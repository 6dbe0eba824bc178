/*
 * Holds a vehicle's id and number with a list of integer access entries. It is filled through
 * setters and moves between components as a Parcelable. writeToParcel writes the id, the number
 * and the list, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VehicleAccessListModel implements Parcelable {
    private Long vehicleId;
    private String vehicleNumber;
    /**
     * Starts as an empty list in both constructors; setAccessList can replace it, including with
     * null.
     */
    private ArrayList<Integer> accessList;

    public VehicleAccessListModel() {
        this.vehicleId = null;
        this.vehicleNumber = null;
        this.accessList = new ArrayList<>();
    }

    public ArrayList<Integer> getAccessList() {
        return accessList;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setAccessList(ArrayList<Integer> accessList) {
        this.accessList = accessList;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The id goes through writeValue so a null id survives; the number and the list follow in the
     * order the constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.vehicleId);
        dest.writeString(this.vehicleNumber);
        // writeList writes each element with a type tag, so the reader needs a class loader for
        // Integer.
        dest.writeList(this.accessList);
    }

    /**
     * Rebuilds the three fields in write order. A null vehicleId comes back as null through
     * readValue.
     */
    public VehicleAccessListModel(Parcel in) {
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleNumber = in.readString();
        // readList adds into the list it is given rather than returning a new one, so the list
        // must be created before the call.
        this.accessList = new ArrayList<Integer>();
        in.readList(this.accessList, Integer.class.getClassLoader());
    }

    public static final Creator<VehicleAccessListModel> CREATOR = new Creator<VehicleAccessListModel>() {
        @Override
        public VehicleAccessListModel createFromParcel(Parcel source) {
            return new VehicleAccessListModel(source);
        }

        @Override
        public VehicleAccessListModel[] newArray(int size) {
            return new VehicleAccessListModel[size];
        }
    };
}

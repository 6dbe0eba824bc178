package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * List item for a vehicle; equality is by vehicleId only, so name and checked state do not affect
 * equals.
 */
public class VehicleModel implements Parcelable, Cloneable {
    /**
     * Maps to the "entityId" and "entityValue" keys of incoming data rather than the field names.
     */
    @SerializedName("entityId")
    private Long vehicleId;
    @SerializedName("entityValue")
    private String vehicleName;
    private boolean isChecked;
    private String infoMessage;

    public VehicleModel() {
        this.vehicleId = null;
        this.vehicleName = "";
        this.isChecked = false;
    }

    // This constructor is used when a VehicleModel has to be deserialised
    public VehicleModel(Parcel in) {
        // readValue keeps a null id as null, which a plain readLong could not.
        vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        vehicleName = in.readString();
        isChecked = in.readByte() != 0;
        infoMessage = in.readString();
    }

    public static final Creator<VehicleModel> CREATOR = new Creator<VehicleModel>() {
        @Override
        public VehicleModel createFromParcel(Parcel in) {
            return new VehicleModel(in);
        }

        @Override
        public VehicleModel[] newArray(int size) {
            return new VehicleModel[size];
        }
    };

    /**
     * Two vehicles are equal when they are the same object or obj has a non-null id equal to this
     * one; two distinct models with null ids are never equal. A non-VehicleModel is never equal.
     * hashCode is derived from the id, so hash-based collections match equal vehicles.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof VehicleModel)) {
            return false;
        } else {
            VehicleModel vehicle = (VehicleModel) obj;
            return (vehicle.getVehicleId() != null) && (vehicle.getVehicleId().equals(vehicleId));
        }
    }

    @Override
    public int hashCode() {
        return vehicleId == null ? 0 : vehicleId.hashCode();
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setInfoMessage(String _infoMessage) {
        infoMessage = _infoMessage;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    /**
     * Returns the name so adapters that call toString show it directly; this is null if the name
     * was set to null.
     */
    @Override
    public String toString() {
        return vehicleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vehicleId);
        dest.writeString(vehicleName);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeString(infoMessage);
    }

    /**
     * Shallow copy; all fields are immutable or primitive, so the clone shares nothing mutable.
     */
    @Override
    public VehicleModel clone() throws CloneNotSupportedException {
        return (VehicleModel) super.clone();
    }
}

/*
 * Describes a fuel sensor fitted to a vehicle, with its thresholds and identifiers. Gson builds it
 * from JSON, and it passes between Android components through a Parcel. Gson fills the fields
 * directly, using the @SerializedName keys where present and the field names elsewhere under its
 * default naming. writeToParcel and the Parcel constructor handle all fourteen fields in the same
 * fixed order. Strings go through writeString, and the boxed Long and Integer go through
 * writeValue so that nulls are preserved.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SelbeViaDetailsModel implements Parcelable {
    /**
     * The JSON key id maps to sensorId; renaming the field keeps this mapping, but changing the
     * annotation value breaks it.
     */
    @SerializedName("id")
    private String sensorId;
    /**
     * The annotation value equals the field name, which pins the JSON key even if the field is
     * renamed.
     */
    @SerializedName("vehicleId")
    private Long vehicleId;
    /**
     * Tank capacity and the fuel thresholds arrive as strings and stay strings; no parsing happens
     * in this model.
     */
    private String tankCap;
    private String highFuel;
    private String lowFuel;
    private String theftPeriod;
    private String theftChangeValue;
    private String fuelType;
    /**
     * Boxed so an absent JSON value stays null instead of becoming 0.
     */
    private Integer fuelTypeId;
    private String sensorName;
    private String sensorType;
    private String userId;
    private String requestedBy;
    private String requestedById;

    /**
     * The no-argument constructor gives Gson and plain callers an empty object in which every
     * field starts null.
     */
    public SelbeViaDetailsModel() {

    }

    public String getFuelType() {
        return fuelType;
    }

    public Integer getFuelTypeId() {
        return fuelTypeId;
    }

    public String getHighFuel() {
        return highFuel;
    }

    public String getLowFuel() {
        return lowFuel;
    }

    public String getRequestedBy() {
        return requestedBy;
    }

    public String getRequestedById() {
        return requestedById;
    }

    public String getSensorId() {
        return sensorId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public String getSensorType() {
        return sensorType;
    }

    public String getTankCap() {
        return tankCap;
    }

    public String getTheftChangeValue() {
        return theftChangeValue;
    }

    public String getTheftPeriod() {
        return theftPeriod;
    }

    public String getUserId() {
        return userId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setFuelTypeId(Integer fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
    }

    public void setHighFuel(String highFuel) {
        this.highFuel = highFuel;
    }

    public void setLowFuel(String lowFuel) {
        this.lowFuel = lowFuel;
    }

    public void setRequestedBy(String requestedBy) {
        this.requestedBy = requestedBy;
    }

    public void setRequestedById(String requestedById) {
        this.requestedById = requestedById;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public void setTankCap(String tankCap) {
        this.tankCap = tankCap;
    }

    public void setTheftChangeValue(String theftChangeValue) {
        this.theftChangeValue = theftChangeValue;
    }

    public void setTheftPeriod(String theftPeriod) {
        this.theftPeriod = theftPeriod;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(sensorId);
        // writeValue tags the type and records null, which writeLong could not do for a missing
        // vehicleId.
        out.writeValue(vehicleId);
        out.writeString(tankCap);
        out.writeString(highFuel);
        out.writeString(lowFuel);
        out.writeString(theftPeriod);
        out.writeString(theftChangeValue);
        out.writeString(fuelType);
        // The same tagging applies to the Integer fuelTypeId; the reader casts it back to Integer.
        out.writeValue(fuelTypeId);
        out.writeString(sensorName);
        out.writeString(sensorType);
        out.writeString(userId);
        out.writeString(requestedBy);
        out.writeString(requestedById);
    }

    public static final Parcelable.Creator<SelbeViaDetailsModel> CREATOR = new Parcelable.Creator<SelbeViaDetailsModel>() {
        public SelbeViaDetailsModel createFromParcel(Parcel in) {
            return new SelbeViaDetailsModel(in);
        }

        public SelbeViaDetailsModel[] newArray(int size) {
            return new SelbeViaDetailsModel[size];
        }
    };

    /**
     * Mirrors writeToParcel: a string, a tagged Long, six strings, a tagged Integer, then five
     * strings. Any change in either method's order corrupts every field after it.
     */
    public SelbeViaDetailsModel(Parcel in) {
        sensorId = in.readString();
        vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        tankCap = in.readString();
        highFuel = in.readString();
        lowFuel = in.readString();
        theftPeriod = in.readString();
        theftChangeValue = in.readString();
        fuelType = in.readString();
        fuelTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        sensorName = in.readString();
        sensorType = in.readString();
        userId = in.readString();
        requestedBy = in.readString();
        requestedById = in.readString();
    }
}

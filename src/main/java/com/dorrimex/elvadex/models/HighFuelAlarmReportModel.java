/*
 * Carries one high-fuel alarm row for a vehicle and lets Android pass it between components
 * through a Parcel. The Parcel stores no field names, so writeToParcel and the Parcel constructor
 * must handle the eight fields in the same order with matching read and write calls. CREATOR is
 * the entry point Android uses to rebuild instances.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class HighFuelAlarmReportModel implements Parcelable {

    private Long vehicleId;
    private String vehicleNumber;
    /**
     * Fuel readings and speed are kept as strings, so no numeric parsing or range check happens in
     * this class.
     */
    private String highFuelValue;
    private String fuelValue;
    private Date lastUpdated ;
    private Double latitude;
    private Double longitude;
    private String speed;

    public HighFuelAlarmReportModel(Long vehicleId, String vehicleNumber, String highFuelValue, String fuelValue, Date lastUpdated, Double latitude, Double longitude, String speed) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.highFuelValue = highFuelValue;
        this.fuelValue = fuelValue;
        this.lastUpdated = lastUpdated;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
    }

    public String getFuelValue() {
        return fuelValue;
    }

    public String getHighFuelValue() {
        return highFuelValue;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getSpeed() {
        return speed;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setFuelValue(String fuelValue) {
        this.fuelValue = fuelValue;
    }

    public void setHighFuelValue(String highFuelValue) {
        this.highFuelValue = highFuelValue;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public HighFuelAlarmReportModel() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Adding or moving a
     * field in one method without the other shifts every later read.
     */
    public HighFuelAlarmReportModel(Parcel in) {
        // readValue pairs with writeValue, which stores a type tag with the value. A null
        // vehicleId, latitude or longitude therefore survives the round trip as null.
        vehicleId = ((Long) in.readValue((Long.class.getClassLoader())));
        vehicleNumber = in.readString();
        highFuelValue = in.readString();
        fuelValue = in.readString();
        long tmpEcomDate = in.readLong();
        // -1 is the marker writeToParcel stores for a null date. A Date whose getTime() is exactly
        // -1 also comes back as null.
        lastUpdated = tmpEcomDate == -1 ? null : new Date(tmpEcomDate);
        latitude = ((Double) in.readValue((Double.class.getClassLoader())));
        longitude = ((Double) in.readValue((Double.class.getClassLoader())));
        speed = in.readString();
    }

    public static final Creator<HighFuelAlarmReportModel> CREATOR = new Creator<HighFuelAlarmReportModel>() {
        @Override
        public HighFuelAlarmReportModel createFromParcel(Parcel in) {
            return new HighFuelAlarmReportModel(in);
        }

        @Override
        public HighFuelAlarmReportModel[] newArray(int size) {
            return new HighFuelAlarmReportModel[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vehicleId);
        dest.writeString(vehicleNumber);
        dest.writeString(highFuelValue);
        dest.writeString(fuelValue);
        // Dates go out as epoch milliseconds, with -1 written when the date is null.
        dest.writeLong(lastUpdated != null ? lastUpdated.getTime() : -1);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(speed);
    }
}

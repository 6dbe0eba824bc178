/*
 * Carries one high-temperature sensor reading for a vehicle, naming the sensor by number and name,
 * and is Parcelable so Android can pass it between components. writeToParcel writes the ten fields
 * and the Parcel constructor reads them in one fixed order, with no field names stored, so both
 * methods must change together. CREATOR rebuilds single instances and typed arrays from a Parcel.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class HighTempSensorReportModel implements Parcelable {

    private Long vehicleId;
    private String vehicleNumber;
    private String sensorNumber;
    private String sensorName;
    /**
     * highTempValue and tempValue are plain strings, and this class does no numeric parsing or
     * comparison between them.
     */
    private String highTempValue;
    private String tempValue;
    private Date lastUpdated ;
    private Double latitude;
    private Double longitude;
    private String speed;

    public HighTempSensorReportModel(Long vehicleId, String vehicleNumber, String sensorNumber, String sensorName, String highTempValue, String tempValue, Date lastUpdated, Double latitude, Double longitude, String speed) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.sensorNumber = sensorNumber;
        this.sensorName = sensorName;
        this.highTempValue = highTempValue;
        this.tempValue = tempValue;
        this.lastUpdated = lastUpdated;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
    }

    public String getHighTempValue() {
        return highTempValue;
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

    public String getSensorName() {
        return sensorName;
    }

    public String getSensorNumber() {
        return sensorNumber;
    }

    public String getSpeed() {
        return speed;
    }

    public String getTempValue() {
        return tempValue;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setHighTempValue(String highTempValue) {
        this.highTempValue = highTempValue;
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

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public void setSensorNumber(String sensorNumber) {
        this.sensorNumber = sensorNumber;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setTempValue(String tempValue) {
        this.tempValue = tempValue;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Leaves every field null, which writeToParcel accepts: strings and boxed values are written
     * as null and the date as -1.
     */
    public HighTempSensorReportModel() {
    }

    /**
     * Mirrors writeToParcel step by step. Boxed Long and Double fields use readValue so nulls
     * round-trip, strings use readString, and the date uses readLong.
     */
    public HighTempSensorReportModel(Parcel in) {
        vehicleId = ((Long) in.readValue((Long.class.getClassLoader())));
        vehicleNumber = in.readString();
        sensorNumber = in.readString();
        sensorName = in.readString();
        highTempValue = in.readString();
        tempValue = in.readString();
        // A stored -1 becomes a null lastUpdated, and any other value, such as 5000, becomes new
        // Date(5000). -1 reads as null even if a Date with that exact time was written.
        long tmpEcomDate = in.readLong();
        lastUpdated = tmpEcomDate == -1 ? null : new Date(tmpEcomDate);
        latitude = ((Double) in.readValue((Double.class.getClassLoader())));
        longitude = ((Double) in.readValue((Double.class.getClassLoader())));
        speed = in.readString();
    }

    public static final Creator<HighTempSensorReportModel> CREATOR = new Creator<HighTempSensorReportModel>() {
        // Android calls this to rebuild an instance from a Parcel positioned at this object's
        // data.
        @Override
        public HighTempSensorReportModel createFromParcel(Parcel in) {
            return new HighTempSensorReportModel(in);
        }

        @Override
        public HighTempSensorReportModel[] newArray(int size) {
            return new HighTempSensorReportModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(vehicleId);
        dest.writeString(vehicleNumber);
        dest.writeString(sensorNumber);
        dest.writeString(sensorName);
        dest.writeString(highTempValue);
        dest.writeString(tempValue);
        // A null lastUpdated is written as -1 so the reader can tell it apart from a real time
        // using readLong alone.
        dest.writeLong(lastUpdated != null ? lastUpdated.getTime() : -1);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        // speed is written last, so the constructor must read it last.
        dest.writeString(speed);
    }
}

/*
 * Carries one low-temperature sensor alarm row and lets it pass between Android components as a
 * Parcelable. The row holds the vehicle id and number, the sensor number and name, the reading and
 * its threshold as text, the update time, the position and the speed. It is filled by setters or
 * the ten-argument constructor. writeToParcel writes the fields in a fixed order that the Parcel
 * constructor, called from CREATOR, reads back in the same sequence. The temperature values are
 * never parsed, so no check that the reading is below the threshold happens here.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class LowTempSensorReportModel implements Parcelable {

    /**
     * Nullable boxed id; writeValue and readValue keep a null intact across a parcel.
     */
    private Long vehicleId;
    private String vehicleNumber;
    /**
     * Sensor number is kept as text, so values such as leading-zero codes are preserved exactly as
     * received.
     */
    private String sensorNumber;
    private String sensorName;
    private String tempValue;
    private String lowTempValue;
    /**
     * Nullable; parcelled as milliseconds with -1 meaning no date.
     */
    private Date lastUpdated;
    /**
     * Nullable boxed coordinates with no range validation.
     */
    private Double latitude;
    private Double longitude;
    private String speed;

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getLowTempValue() {
        return lowTempValue;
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

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLowTempValue(String lowTempValue) {
        this.lowTempValue = lowTempValue;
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
     * Assigns every field directly. The Date reference is shared rather than copied, so mutating
     * it afterwards also changes this model.
     */
    public LowTempSensorReportModel(Long vehicleId, String vehicleNumber, String sensorNumber, String sensorName, String tempValue, String lowTempValue, Date lastUpdated, Double latitude, Double longitude, String speed) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.sensorNumber = sensorNumber;
        this.sensorName = sensorName;
        this.tempValue = tempValue;
        this.lowTempValue = lowTempValue;
        this.lastUpdated = lastUpdated;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
    }

    /**
     * All fields start null, so a model built this way and parcelled at once writes a null id,
     * null strings and -1 for the date.
     */
    public LowTempSensorReportModel() {
    }


    /***
     * Methods of Parcelable Interface
     **/
    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout. Reordering or inserting a field here without
        // the same change in the Parcel constructor shifts every later read.
        dest.writeValue(this.vehicleId);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.sensorNumber);
        dest.writeString(this.sensorName);
        dest.writeString(this.tempValue);
        dest.writeString(this.lowTempValue);
        // -1 marks a null date, so a Date whose getTime() is exactly -1 cannot survive the round
        // trip.
        dest.writeLong(this.lastUpdated != null ? this.lastUpdated.getTime() : -1);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.speed);
    }

    public LowTempSensorReportModel(Parcel in) {
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleNumber = in.readString();
        this.sensorNumber = in.readString();
        this.sensorName = in.readString();
        this.tempValue = in.readString();
        this.lowTempValue = in.readString();
        // The long is read into a local so the -1 marker can be tested before a Date is made.
        long tmpLastUpdated = in.readLong();
        this.lastUpdated = tmpLastUpdated == -1 ? null : new Date(tmpLastUpdated);
        // The casts assume the matching writeValue calls stored Doubles; a layout mismatch would
        // throw ClassCastException here.
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.speed = in.readString();
    }

    /**
     * Static factory the Parcelable contract requires; newArray only allocates, leaving the slots
     * null.
     */
    public static final Creator<LowTempSensorReportModel> CREATOR = new Creator<LowTempSensorReportModel>() {
        @Override
        public LowTempSensorReportModel createFromParcel(Parcel source) {
            return new LowTempSensorReportModel(source);
        }

        @Override
        public LowTempSensorReportModel[] newArray(int size) {
            return new LowTempSensorReportModel[size];
        }
    };
}

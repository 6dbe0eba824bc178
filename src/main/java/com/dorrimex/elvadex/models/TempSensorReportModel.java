/*
 * Carries one temperature sensor report row and passes it between Android components as a
 * Parcelable. The row holds vehicle and sensor labels, high, low and current readings kept as
 * strings, and the time of the last update. It can be built through the nine-argument constructor,
 * left empty and filled with setters, or rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor share one field order and one encoding for the nullable date.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TempSensorReportModel implements Parcelable {
    private Long vehicleId;
    private String vehicleNumber;
    private String sensorNumber;
    private String sensorName;
    /**
     * Readings are stored as text and nothing in this class parses or compares them.
     */
    private String highTempValue;
    private String lowTempValue;
    private Date lastUpdated;
    private String currentTempValue;

    private String sensorId;

    public TempSensorReportModel(Long vehicleId, String vehicleNumber, String sensorNumber, String sensorName, String highTempValue, String lowTempValue, Date lastUpdated, String currentTempValue, String sensorId) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.sensorNumber = sensorNumber;
        this.sensorName = sensorName;
        this.highTempValue = highTempValue;
        this.lowTempValue = lowTempValue;
        this.lastUpdated = lastUpdated;
        this.currentTempValue = currentTempValue;
        this.sensorId = sensorId;
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public TempSensorReportModel() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them, with vehicleId first and sensorId
     * last.
     */
    public TempSensorReportModel(Parcel in) {
        vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        vehicleNumber = in.readString();
        sensorNumber = in.readString();
        sensorName = in.readString();
        highTempValue = in.readString();
        lowTempValue = in.readString();
            // A stored -1 means the date was null. Any other value is milliseconds since the
            // epoch; for example, 1000 becomes new Date(1000).
            long tmpLastUpdated = in.readLong();
            lastUpdated = tmpLastUpdated == -1 ? null : new Date(tmpLastUpdated);
        currentTempValue = in.readString();
        sensorId = in.readString();

    }

    /**
     * Android uses this to rebuild reports from a Parcel.
     */
    public static final Creator<TempSensorReportModel> CREATOR = new Creator<TempSensorReportModel>() {
        @Override
        public TempSensorReportModel createFromParcel(Parcel in) {
            return new TempSensorReportModel(in);
        }

        @Override
        public TempSensorReportModel[] newArray(int size) {
            return new TempSensorReportModel[size];
        }
    };

    /**
     * Returns the same static CREATOR instance, not a new one.
     */
    public static Creator<TempSensorReportModel> getCREATOR() {
        return CREATOR;
    }

    public String getCurrentTempValue() {
        return currentTempValue;
    }

    public String getHighTempValue() {
        return highTempValue;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public String getLowTempValue() {
        return lowTempValue;
    }

    public String getSensorId() {
        return sensorId;
    }

    public String getSensorName() {
        return sensorName;
    }

    public String getSensorNumber() {
        return sensorNumber;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setCurrentTempValue(String currentTempValue) {
        this.currentTempValue = currentTempValue;
    }

    public void setHighTempValue(String highTempValue) {
        this.highTempValue = highTempValue;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLowTempValue(String lowTempValue) {
        this.lowTempValue = lowTempValue;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public void setSensorNumber(String sensorNumber) {
        this.sensorNumber = sensorNumber;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null vehicleId as null when read back.
        dest.writeValue(vehicleId);
        dest.writeString(vehicleNumber);
        dest.writeString(sensorNumber);
        dest.writeString(sensorName);
        dest.writeString(highTempValue);
        dest.writeString(lowTempValue);
            // writeLong cannot carry null, so a null date is written as -1 and the Parcel
            // constructor turns -1 back into null.
            dest.writeLong(lastUpdated != null ? lastUpdated.getTime() : -1);
        dest.writeString(currentTempValue);
        dest.writeString(sensorId);
    }
}

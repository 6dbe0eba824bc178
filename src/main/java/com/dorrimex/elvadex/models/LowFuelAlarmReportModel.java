/*
 * Holds one vehicle's low-fuel alarm row (vehicle id and number, threshold and current fuel as
 * text, last update time, position and speed) and lets it pass between Android components as a
 * Parcelable. Instances are filled either through the setters or the eight-argument constructor.
 * writeToParcel flattens the fields, and the Parcel constructor, reached through CREATOR, rebuilds
 * them. Those two methods must handle the same fields in the same order. Fuel values and speed
 * stay strings, so nothing here parses, compares or converts them.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class LowFuelAlarmReportModel implements Parcelable {

    /**
     * Boxed Long so it can be null; it is parcelled with writeValue, whose type tag lets a null
     * come back as null.
     */
    private Long vehicleId;
    private String vehicleNumber;
    private String lowFuelValue;
    private String fuelValue;
    /**
     * May be null; in a parcel it travels as epoch milliseconds, with -1 standing for null.
     */
    private Date lastUpdated;
    /**
     * Boxed Doubles, nullable like vehicleId, with no range check on latitude or longitude.
     */
    private Double latitude;
    private Double longitude;
    private String speed;

    public String getFuelValue() {
        return fuelValue;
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

    public String getLowFuelValue() {
        return lowFuelValue;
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

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLowFuelValue(String lowFuelValue) {
        this.lowFuelValue = lowFuelValue;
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

    /**
     * Leaves every field null, so callers must fill it through the setters.
     */
    public LowFuelAlarmReportModel(){

    }

    /**
     * Stores the references as given; the Date is not copied, so later changes to the caller's
     * Date show up here.
     */
    public LowFuelAlarmReportModel(Long vehicleId, String vehicleNumber, String lowFuelValue, String fuelValue, Date lastUpdated, Double latitude, Double longitude, String speed) {
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
        this.lowFuelValue = lowFuelValue;
        this.fuelValue = fuelValue;
        this.lastUpdated = lastUpdated;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the parcel format. A field added here must be read at the
        // same position in the Parcel constructor, or every later field is misread.
        dest.writeValue(this.vehicleId);
        dest.writeString(this.vehicleNumber);
        dest.writeString(this.lowFuelValue);
        dest.writeString(this.fuelValue);
        // A null date is written as -1, so a real Date whose getTime() is -1 would read back as
        // null.
        dest.writeLong(this.lastUpdated != null ? this.lastUpdated.getTime() : -1);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.speed);
    }

    public LowFuelAlarmReportModel(Parcel in) {
        this.vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        this.vehicleNumber = in.readString();
        this.lowFuelValue = in.readString();
        this.fuelValue = in.readString();
        // The raw long is read first so that the -1 marker can be turned back into null before any
        // Date is built.
        long tmpLastUpdated = in.readLong();
        this.lastUpdated = tmpLastUpdated == -1 ? null : new Date(tmpLastUpdated);
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.speed = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single objects and to allocate empty typed
     * arrays for parcelled arrays.
     */
    public static final Creator<LowFuelAlarmReportModel> CREATOR = new Creator<LowFuelAlarmReportModel>() {
        @Override
        public LowFuelAlarmReportModel createFromParcel(Parcel source) {
            return new LowFuelAlarmReportModel(source);
        }

        @Override
        public LowFuelAlarmReportModel[] newArray(int size) {
            return new LowFuelAlarmReportModel[size];
        }
    };
}

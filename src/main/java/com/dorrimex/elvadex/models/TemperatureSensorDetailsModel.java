/*
 * Holds one temperature sensor's settings for Gson JSON and for passing between components as a
 * Parcelable. The settings are the sensor id, vehicle id, high and low values as strings, the
 * sensor name and user and requester fields. Gson maps the key id to sensorId and sName to
 * sensorName, and the other fields use their own names as keys. The Parcel constructor reads in
 * the order writeToParcel writes.
 */
package com.dorrimex.elvadex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TemperatureSensorDetailsModel implements Parcelable {

    /**
     * The sensor id is a String here, while vehicleId is a nullable Long.
     */
    @SerializedName("id")
    private String sensorId;

    @SerializedName("vehicleId")
    private Long vehicleId;

    /**
     * High and low values are kept as strings with no parsing or range check in this class.
     */
    private String highTemp;
    private String lowTemp;

    @SerializedName("sName")
    private String sensorName;

    private String userId;

    private String requestedBy;
    private String requestedById;

    /**
     * Gson or callers fill the fields afterwards; until then all are null.
     */
    public TemperatureSensorDetailsModel() {
    }

    /**
     * The read order must match writeToParcel exactly: sensorId, vehicleId, highTemp, lowTemp,
     * sensorName, userId, requestedBy, requestedById.
     */
    public TemperatureSensorDetailsModel(Parcel in) {
        sensorId = in.readString();
        // readValue gives back null if a null vehicleId was written.
        vehicleId = (Long) in.readValue(Long.class.getClassLoader());
        highTemp = in.readString();
        lowTemp = in.readString();
        sensorName = in.readString();
        userId = in.readString();
        requestedBy = in.readString();
        requestedById = in.readString();
    }

    public static final Creator<TemperatureSensorDetailsModel> CREATOR = new Creator<TemperatureSensorDetailsModel>() {
        @Override
        public TemperatureSensorDetailsModel createFromParcel(Parcel in) {
            return new TemperatureSensorDetailsModel(in);
        }

        @Override
        public TemperatureSensorDetailsModel[] newArray(int size) {
            return new TemperatureSensorDetailsModel[size];
        }
    };

    public String getHighTemp() {
        return highTemp;
    }

    public String getLowTemp() {
        return lowTemp;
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

    public String getUserId() {
        return userId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setHighTemp(String highTemp) {
        this.highTemp = highTemp;
    }

    public void setLowTemp(String lowTemp) {
        this.lowTemp = lowTemp;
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sensorId);
        // writeValue is used so a null Long survives; writeLong would need a primitive.
        dest.writeValue(vehicleId);
        dest.writeString(highTemp);
        dest.writeString(lowTemp);
        dest.writeString(sensorName);
        dest.writeString(userId);
        dest.writeString(requestedBy);
        dest.writeString(requestedById);
    }
}

/*
 * Describes one over-speed event for a vehicle, filled from JSON through the @SerializedName keys,
 * including the key spelled "lattitude". A short constructor sets only speed, time and vehicle
 * number. A no-argument constructor marks unknown numbers with -1 and unknown text with empty
 * strings. Equality and hashing look only at the vehicle number, so in a set or map two reports
 * for the same vehicle count as one.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class OverSpeedReportModel {
    private String id;

    @SerializedName("speed")
    private int speed;

    @SerializedName("lattitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("overspeedTime")
    private Date overSpeedTime;

    @SerializedName("dir")
    private float direction;

    @SerializedName("vId")
    private int vehicleId;

    @SerializedName("vehicleNumber")
    private String vehicleNumber;


    /**
     * Here location, direction and vehicleId stay at 0 and id stays null, not the -1 and
     * empty-string markers that the no-argument constructor sets.
     */
    public OverSpeedReportModel(int speed, Date overSpeedTime, String VehicleNumber) {
        this.speed = speed;
        this.overSpeedTime = overSpeedTime;
        this.vehicleNumber = VehicleNumber;
    }

    public OverSpeedReportModel() {
        speed = -1;
        latitude = 0.0;
        longitude = 0.0;
        direction = -1;
        id = "";
        vehicleId = -1;
        vehicleNumber = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        OverSpeedReportModel model = (OverSpeedReportModel) obj;
        return this.getVehicleNumber().equals(model.getVehicleNumber());
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: both depend on vehicleNumber alone, and a null number hashes
        // to 0.
        return vehicleNumber == null ? 0 : vehicleNumber.hashCode();
    }

    public float getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Date getOverSpeedTime() {
        return overSpeedTime;
    }

    public int getSpeed() {
        return speed;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOverSpeedTime(Date overSpeedTime) {
        this.overSpeedTime = overSpeedTime;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}

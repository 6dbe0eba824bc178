/*
 * Gson-mapped record of one vehicle's mileage entry: its vehicle number, record date, distance and
 * a fuel value read from the JSON key fuel.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MileageReportModel {

    @SerializedName("fuel")
    private String fuelCoeff = "";
    private String vehicleNumber = "";
    private Date recordDate = null;
    /**
     * Starts at -1 rather than 0, so a record whose distance was never set by parsing or by a
     * setter can be told apart from a real zero distance.
     */
    private float distanceTravelled = -1;

    public float getDistanceTravelled() {
        return distanceTravelled;
    }

    public String getFuelCoeff() {
        return fuelCoeff;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setDistanceTravelled(float distanceTravelled) {
        this.distanceTravelled = distanceTravelled;
    }

    public void setFuelCoeff(String fuelCoeff) {
        this.fuelCoeff = fuelCoeff;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}

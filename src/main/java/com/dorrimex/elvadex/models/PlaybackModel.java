/*
 * Holds the route history for one vehicle: a list of location points, a travelled distance and an
 * optional info message, filled from JSON.
 */
package com.dorrimex.elvadex.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlaybackModel {
    private String vehicleNumber = "";
    /**
     * Has no setter, so apart from reflection-based filling it stays 0.
     */
    private float distance = 0;
    private String infoMessage;

    /**
     * Bound to the JSON key "list". It starts as an empty list and stays empty unless
     * deserialization or the setter replaces it.
     */
    @SerializedName("list")
    private ArrayList<VehicleLocationModel> locationDetailsList = new ArrayList<>();

    public float getDistance() {
        return distance;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public ArrayList<VehicleLocationModel> getLocationDetailsList() {
        return locationDetailsList;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setLocationDetailsList(ArrayList<VehicleLocationModel> locationDetailsList) {
        this.locationDetailsList = locationDetailsList;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}

/*
 * Holds a vehicle's automated-trip switch twice, as a boolean and as display text, with a setter
 * for each.
 */
package com.dorrimex.elvadex.models;

/**
 * Automated-trip switch of one vehicle. The list's load-more row is an instance with no vehicle
 * id.
 */
public class AutomatedTripSettingModel {
    private Long vehicleId;
    private boolean status;
    private String statusString;

    public AutomatedTripSettingModel() {
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public boolean isStatus() {
        return status;
    }

    public String getStatusString() {
        return statusString;
    }

    /**
     * Changes only the flag; statusString keeps its old text until setStatusString is also called.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }
}

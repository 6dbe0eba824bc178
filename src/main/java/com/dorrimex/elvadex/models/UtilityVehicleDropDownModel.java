/*
 * Holds one vehicle entry for a dropdown: a vehicle id, an optional elvadexVehicleId, the vehicle
 * number, a cost per km kept as text and an info message. toString supplies the label that a list
 * view shows, and equals matches entries by vehicleId.
 */
package com.dorrimex.elvadex.models;

public class UtilityVehicleDropDownModel {
    private String costPerKm;
    private String vehicleNumber;
    private long vehicleId;
    /**
     * A boxed Long, so it can be null; the no-arg constructor leaves it null.
     */
    private Long elvadexVehicleId;
    private String infoMessage;

    /**
     * vehicleId starts at -1, and elvadexVehicleId and infoMessage stay null.
     */
    public UtilityVehicleDropDownModel() {
        this.vehicleId = -1;
        this.vehicleNumber = null;
        this.costPerKm = null;
    }

    /**
     * Sets the four listed fields; infoMessage stays null until setInfoMessage is called.
     */
    public UtilityVehicleDropDownModel(long vehicleId, Long elvadexVehicleId, String vehicleNumber, String costPerKm) {
        this.vehicleId = vehicleId;
        this.elvadexVehicleId = elvadexVehicleId;
        this.vehicleNumber = vehicleNumber;
        this.costPerKm = costPerKm;
    }

    /**
     * Returns vehicleNumber, so a view that renders items with toString shows the number; after
     * the no-arg constructor it returns null.
     */
    @Override
    public String toString() {
        return vehicleNumber;
    }

    /**
     * Equality rests on vehicleId alone, and number, cost and elvadexVehicleId are ignored. Two
     * instances from the no-arg constructor are equal, since both hold -1.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UtilityVehicleDropDownModel) {
            UtilityVehicleDropDownModel vehicle = (UtilityVehicleDropDownModel) obj;
            // Compares the primitive ids with ==, so for example two entries both holding id 7 are
            // equal even when their numbers differ.
            return vehicle.vehicleId == vehicleId;
        } else return false;
    }

    public String getCostPerKm() {
        return costPerKm;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public Long getElvadexVehicleId() {
        return elvadexVehicleId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setCostPerKm(String costPerKm) {
        this.costPerKm = costPerKm;
    }

    public void setInfoMessage(String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setElvadexVehicleId(Long elvadexVehicleId) {
        this.elvadexVehicleId = elvadexVehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
